/*
 * Maps each drawable resource name to the int ID that Android uses to fetch that drawable, for
 * example with ContextCompat.getDrawable, or to set it on a view with setImageResource or
 * setBackgroundResource. Every value starts with 0x7f08: the app package byte followed by this
 * type's byte, so only the low 16 bits tell entries apart. Each field is a static final int set to
 * a constant, so Java copies the number into every class that reads it when that class is
 * compiled. A changed value here reaches a caller only after the caller is compiled again.
 */
package co.torravel.nutrium;

/**
 * Holds nothing but static constants, so each value is read straight from the class without an
 * instance, and final stops a subclass from adding entries.
 */
public final class R$drawable {
    /**
     * Worked split of a value: 0x7f08001e is package byte 0x7f, type byte 0x08 and entry 0x001e,
     * which is entry 30 of the drawable type and the lowest value shown here.
     */
    public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f08001e;
    public static final int accounts_logo=0x7f080058;
    /**
     * The _white variant is its own resource with its own ID, 0x59 next to 0x58, so switching
     * between the two means passing a different constant.
     */
    public static final int accounts_logo_white=0x7f080059;
    /**
     * Entries are sorted by name and their IDs rise in the same order, so names that are
     * neighbours in the alphabet get neighbouring numbers, as 0x6e and then 0x6f do here.
     */
    public static final int card_archive_toggle_selected_color=0x7f08006e;
    public static final int card_archive_toggle_text_color=0x7f08006f;
    public static final int chat_message_container_border=0x7f08007f;
    public static final int chat_message_image_border=0x7f080080;
    /**
     * Each ID names a whole drawable file, so 0x81 through 0x84 are four independent resources;
     * views that pass the same constant share one file, and a change to that file reaches all of
     * them.
     */
    public static final int circle_button_background=0x7f080081;
    public static final int circle_indicator_grey=0x7f080082;
    public static final int circle_shape=0x7f080083;
    public static final int circle_with_border_background=0x7f080084;
    public static final int dashboard_gradient=0x7f080098;
    public static final int dashboard_logo=0x7f080099;
    public static final int default_dot=0x7f08009a;
    public static final int dialog_welcome_background=0x7f0800a0;
    public static final int dialog_welcome_inset=0x7f0800a1;
    public static final int dialogs_rounded_corners=0x7f0800a2;
    public static final int edit_text_box=0x7f0800a3;
    /**
     * These icons form the contiguous run 0xa4 to 0xa8; code that maps a case to one of them must
     * choose the constant itself, because nothing here links an entry to anything but its number.
     */
    public static final int external_app_applicate_icon=0x7f0800a4;
    public static final int external_app_elitefitness_icon=0x7f0800a5;
    public static final int external_app_hut_training_icon=0x7f0800a6;
    public static final int external_app_my_hut_icon=0x7f0800a7;
    public static final int external_app_trainingym_icon=0x7f0800a8;
    public static final int fb_avatar_patient=0x7f0800aa;
    public static final int fb_avatar_professional=0x7f0800ab;
    public static final int field_action=0x7f0800ac;
    public static final int field_border=0x7f0800ad;
    public static final int field_icon_border=0x7f0800ae;
    public static final int field_title=0x7f0800af;
    public static final int field_title_background=0x7f0800b0;
    public static final int field_value=0x7f0800b1;
    public static final int fragment_meals_meal_header_expand=0x7f0800b2;
    /**
     * From here the ic_ icons follow in name order; the ic_cmd_, ic_gmd_ and similar runs sit
     * together only because of the alphabetical sort, and the numbers carry no group marker of
     * their own.
     */
    public static final int ic_add_24px=0x7f0800b5;
    public static final int ic_arrow_forward=0x7f0800b7;
    public static final int ic_baseline_menu=0x7f0800b8;
    public static final int ic_baseline_search=0x7f0800b9;
    public static final int ic_bell_off_grey_24dp=0x7f0800ba;
    public static final int ic_btn_google_light_normal=0x7f0800bb;
    public static final int ic_camera_outline=0x7f0800bc;
    public static final int ic_chevron_right=0x7f0800bd;
    /**
     * 0x7f0800c0 starts the ic_cmd_ run at entry 192, and the run ends at 0xde, entry 222, which
     * makes 31 entries in all.
     */
    public static final int ic_cmd_account_multiple=0x7f0800c0;
    public static final int ic_cmd_arrow_left=0x7f0800c1;
    public static final int ic_cmd_bell=0x7f0800c2;
    public static final int ic_cmd_bell_off=0x7f0800c3;
    public static final int ic_cmd_bell_sleep=0x7f0800c4;
    public static final int ic_cmd_calendar=0x7f0800c5;
    public static final int ic_cmd_calendar_clock=0x7f0800c6;
    public static final int ic_cmd_clipboard_text=0x7f0800c7;
    public static final int ic_cmd_clock_outline=0x7f0800c8;
    public static final int ic_cmd_close=0x7f0800c9;
    public static final int ic_cmd_cup_water=0x7f0800ca;
    public static final int ic_cmd_email_outline=0x7f0800cb;
    public static final int ic_cmd_emoticon_happy_outline=0x7f0800cc;
    public static final int ic_cmd_emoticon_sad_outline=0x7f0800cd;
    public static final int ic_cmd_flag=0x7f0800ce;
    public static final int ic_cmd_food_apple=0x7f0800cf;
    public static final int ic_cmd_format_list_bulleted=0x7f0800d0;
    public static final int ic_cmd_gender_female=0x7f0800d1;
    public static final int ic_cmd_gender_male=0x7f0800d2;
    public static final int ic_cmd_gender_transgender=0x7f0800d3;
    public static final int ic_cmd_heart_half_full=0x7f0800d4;
    public static final int ic_cmd_help=0x7f0800d5;
    public static final int ic_cmd_home=0x7f0800d6;
    public static final int ic_cmd_message=0x7f0800d7;
    /**
     * A string lookup through Resources.getIdentifier("ic_cmd_nutritition", "drawable",
     * packageName) must spell the name exactly as this field does; otherwise getIdentifier returns
     * 0.
     */
    public static final int ic_cmd_nutritition=0x7f0800d8;
    public static final int ic_cmd_plus=0x7f0800d9;
    public static final int ic_cmd_run=0x7f0800da;
    public static final int ic_cmd_run_fast=0x7f0800db;
    public static final int ic_cmd_scale_bathroom=0x7f0800dc;
    public static final int ic_cmd_silverware=0x7f0800dd;
    public static final int ic_cmd_tag_outline=0x7f0800de;
    public static final int ic_cup_water_grey_24dp=0x7f0800df;
    public static final int ic_fa_professional=0x7f0800e8;
    public static final int ic_fa_solid_user=0x7f0800e9;
    public static final int ic_gmd_add_shopping_cart=0x7f0800ea;
    public static final int ic_gmd_assignment_ind=0x7f0800eb;
    public static final int ic_gmd_cake=0x7f0800ec;
    public static final int ic_gmd_call=0x7f0800ed;
    public static final int ic_gmd_camera_alt=0x7f0800ee;
    public static final int ic_gmd_local_hospital=0x7f0800ef;
    public static final int ic_gmd_location_on=0x7f0800f0;
    public static final int ic_gmd_mail=0x7f0800f1;
    public static final int ic_gmd_markunread_mailbox=0x7f0800f2;
    public static final int ic_gmd_person_search=0x7f0800f3;
    public static final int ic_gmd_receipt_long=0x7f0800f4;
    public static final int ic_gmd_shopping_basket_outline=0x7f0800f5;
    public static final int ic_inactive_step=0x7f0800f6;
    public static final int ic_keyboard_arrow_down=0x7f0800f8;
    public static final int ic_keyboard_arrow_up=0x7f0800f9;
    public static final int ic_launcher_foreground=0x7f0800fb;
    public static final int ic_liked_badge=0x7f0800fc;
    /**
     * ic_logotype also exists in the mipmap class as 0x7f100003; the type bytes 0x08 and 0x10
     * differ, so the two IDs name distinct files and the constant passed decides which one loads.
     */
    public static final int ic_logotype=0x7f0800fd;
    public static final int ic_md_check=0x7f080101;
    public static final int ic_mdi_checkbox_circle_outline=0x7f080102;
    public static final int ic_mdi_checkbox_marked_circle=0x7f080103;
    public static final int ic_minus=0x7f08010b;
    public static final int ic_order_confirmed=0x7f080116;
    public static final int ic_outline_thumb_down_white=0x7f080117;
    public static final int ic_outline_thumb_up_white=0x7f080118;
    public static final int ic_refresh_white_24dp=0x7f080119;
    public static final int ic_remove_24px=0x7f08011a;
    public static final int ic_send_image=0x7f08011c;
    public static final int ic_send_white_24dp=0x7f08011d;
    public static final int ic_star_border=0x7f08011e;
    public static final int ic_thumb_up_outline_white_24dp=0x7f080121;
    public static final int ic_videocam=0x7f080123;
    public static final int ic_water_large_bottle=0x7f080126;
    public static final int ic_water_medium_bottle=0x7f080127;
    public static final int ic_water_take_glass=0x7f080128;
    public static final int item_divider=0x7f080129;
    public static final int message_plus=0x7f080151;
    public static final int patient_field_info_border=0x7f08016a;
    public static final int preparation_step_item=0x7f08016b;
    public static final int preparation_step_item_background=0x7f08016c;
    public static final int product_prescription_bottom_summary_shadow=0x7f08016f;
    public static final int profile_header_background=0x7f080170;
    public static final int refresh=0x7f080174;
    public static final int rounded_corners=0x7f080175;
    public static final int rounded_corners_progress_bar=0x7f080176;
    public static final int selected_dot=0x7f080177;
    public static final int send=0x7f080178;
    public static final int shimmer_checkbox=0x7f080179;
    public static final int shopping_list_item_background=0x7f08017a;
    public static final int shopping_list_item_checkbox=0x7f08017b;
    public static final int tab_selector=0x7f0801d7;
    public static final int tag_border=0x7f0801d8;
    public static final int thumb_up_outline=0x7f0801db;
    public static final int upload_patient_photo_button_background=0x7f0801e3;
    public static final int upload_patient_photo_image_ripple_effect=0x7f0801e4;
    /**
     * 0x7f0801e5 is entry 485 (0x1e5), the highest value in this class, because the list ends
     * where the alphabet ends.
     */
    public static final int welcome_button_background=0x7f0801e5;
}
