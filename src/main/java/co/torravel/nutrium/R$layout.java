package co.torravel.nutrium;

public final class R$layout {
    /**
     * Worked split of a value: 0x7f0e001c is package 0x7f, type 0x0e and entry 0x001c, which is
     * entry 28 of the layout type and the lowest value in this class.
     */
    public static final int activity_account_session=0x7f0e001c;
    /**
     * A name that extends another name, like this one, belongs to a separate layout file with its
     * own ID; inflating one ID never inflates another just because the two names share a prefix.
     */
    public static final int activity_account_session_form=0x7f0e001d;
    public static final int activity_account_session_logo=0x7f0e001e;
    public static final int activity_account_session_professional_select_login=0x7f0e001f;
    public static final int activity_appointments=0x7f0e0020;
    public static final int activity_conversation=0x7f0e0021;
    public static final int activity_create_food_diary_meal=0x7f0e0022;
    public static final int activity_dashboard_header=0x7f0e0023;
    public static final int activity_dashboard_logo=0x7f0e0024;
    public static final int activity_edit_food_diary_meal_component=0x7f0e0025;
    public static final int activity_food_diaries=0x7f0e0026;
    public static final int activity_food_search=0x7f0e0027;
    /**
     * activity_main is entry 40 (0x28) and falls in the middle of the activity_ run, purely
     * because of where "main" sorts among the other activity_ names.
     */
    public static final int activity_main=0x7f0e0028;
    public static final int activity_measurements=0x7f0e0029;
    public static final int activity_message_image=0x7f0e002a;
    public static final int activity_patient_dashboard=0x7f0e002b;
    public static final int activity_patient_profile=0x7f0e002c;
    public static final int activity_patient_profile_header=0x7f0e002d;
    public static final int activity_patient_profile_tabs=0x7f0e002e;
    public static final int activity_physical_activities=0x7f0e0030;
    public static final int activity_physical_activities_include_fitness_card=0x7f0e0031;
    public static final int activity_physical_activities_search=0x7f0e0032;
    public static final int activity_physical_activity_record=0x7f0e0033;
    public static final int activity_product_prescription=0x7f0e0034;
    public static final int activity_professional_dashboard=0x7f0e0035;
    public static final int activity_professional_dashboard_tabs=0x7f0e0036;
    public static final int activity_recipe=0x7f0e0037;
    public static final int activity_record_water_intake=0x7f0e0038;
    public static final int activity_record_weight=0x7f0e0039;
    public static final int activity_shopping_list=0x7f0e003a;
    public static final int activity_update_food_diary_meal=0x7f0e003b;
    public static final int activity_user_patient_profile=0x7f0e003c;
    public static final int activity_user_professional_profile=0x7f0e003d;
    public static final int activity_water_intake=0x7f0e003e;
    /**
     * bottom_container_card sorts before every card_ name because "b" comes before "c", so the
     * card_ run starts right after it at 0x52.
     */
    public static final int bottom_container_card=0x7f0e004f;
    public static final int card_address_layout=0x7f0e0052;
    public static final int card_appointment_component=0x7f0e0053;
    public static final int card_appointment_empty_layout=0x7f0e0054;
    public static final int card_appointment_with_actions_content=0x7f0e0055;
    public static final int card_appointment_with_actions_layout=0x7f0e0056;
    public static final int card_appointments=0x7f0e0057;
    public static final int card_appointments_content=0x7f0e0058;
    public static final int card_appointments_layout=0x7f0e0059;
    public static final int card_archive_toggle=0x7f0e005a;
    /**
     * All card_ layouts are ordinary layout IDs; one that is included inside another is referenced
     * from that layout's XML by name, and this number serves only code that inflates or looks it
     * up.
     */
    public static final int card_base_layout=0x7f0e005b;
    public static final int card_conversation=0x7f0e005f;
    public static final int card_empty_list=0x7f0e0060;
    public static final int card_food_diary_meal_choices_content=0x7f0e0061;
    public static final int card_food_diary_meal_choices_header=0x7f0e0062;
    public static final int card_food_diary_meal_choices_layout=0x7f0e0063;
    public static final int card_food_diary_meal_image_content=0x7f0e0064;
    public static final int card_food_diary_meal_observations_content=0x7f0e0065;
    public static final int card_header=0x7f0e0066;
    public static final int card_information=0x7f0e0067;
    public static final int card_information_content=0x7f0e0068;
    public static final int card_information_layout=0x7f0e0069;
    public static final int card_liquid_container_type=0x7f0e006c;
    public static final int card_patient=0x7f0e006f;
    public static final int card_physical_activity_goal=0x7f0e0070;
    public static final int card_physical_activity_goal_header=0x7f0e0071;
    public static final int card_physical_activity_goal_layout=0x7f0e0072;
    public static final int card_physical_activity_goals_content=0x7f0e0073;
    public static final int card_physical_activity_logs=0x7f0e0074;
    public static final int card_physical_activity_logs_empty_content=0x7f0e0075;
    public static final int card_physical_activity_logs_layout=0x7f0e0076;
    public static final int card_progress_bar=0x7f0e0077;
    public static final int card_recipe_information_content=0x7f0e0078;
    public static final int card_search_bar=0x7f0e0079;
    public static final int card_search_more=0x7f0e007a;
    public static final int card_summary=0x7f0e007b;
    public static final int card_summary_element=0x7f0e007c;
    public static final int card_summary_layout=0x7f0e007d;
    public static final int card_with_list=0x7f0e0082;
    public static final int card_with_list_item=0x7f0e0083;
    public static final int card_with_list_layout=0x7f0e0084;
    public static final int card_with_thumbnail=0x7f0e0085;
    public static final int card_with_thumbnail_content=0x7f0e0086;
    public static final int card_with_thumbnail_layout=0x7f0e0087;
    /**
     * cards comes after every card_ entry because the underscore (0x5f) sorts before "s" (0x73),
     * which is why it follows card_with_thumbnail_layout rather than standing beside
     * card_archive_toggle.
     */
    public static final int cards=0x7f0e0088;
    public static final int conversation_toolbar=0x7f0e0089;
    public static final int custom_spinner_dialog_item=0x7f0e008d;
    /**
     * A dialog_ layout is inflated like any other, for example with LayoutInflater.inflate(id,
     * null), and the resulting view is then handed to a dialog builder's setView.
     */
    public static final int dialog_application_review=0x7f0e009d;
    public static final int dialog_bottom=0x7f0e009e;
    public static final int dialog_default_liquid_container_picker=0x7f0e009f;
    public static final int dialog_header=0x7f0e00a1;
    public static final int dialog_image_upload_type=0x7f0e00a2;
    public static final int dialog_patient_consent_terms=0x7f0e00a4;
    public static final int dialog_privacy_policy=0x7f0e00a5;
    public static final int dialog_professional_review=0x7f0e00a6;
    public static final int dialog_professional_review_finish=0x7f0e00a7;
    public static final int dialog_time_range_picker=0x7f0e00a8;
    public static final int dialog_title=0x7f0e00a9;
    public static final int dialog_welcome=0x7f0e00ab;
    /**
     * field sorts ahead of field_empty_item_physical_activity because a name that is a prefix of
     * another always orders first, so it gets the smaller ID, 0xac.
     */
    public static final int field=0x7f0e00ac;
    public static final int field_empty_item_physical_activity=0x7f0e00ad;
    public static final int field_empty_water_intake=0x7f0e00ae;
    public static final int field_header_physical_activity=0x7f0e00af;
    public static final int field_physical_activity=0x7f0e00b0;
    public static final int field_physical_activity_no_results=0x7f0e00b1;
    public static final int field_quick_search_physical_activities=0x7f0e00b2;
    public static final int field_recipe=0x7f0e00b3;
    public static final int field_water_intake=0x7f0e00b4;
    public static final int food_search_item=0x7f0e00b5;
    /**
     * A fragment layout inflated in onCreateView should use inflater.inflate(id, container,
     * false); passing true attaches the view to the container, and the fragment manager's own
     * attach then fails because the view already has a parent.
     */
    public static final int fragment_avatar_notification=0x7f0e00b6;
    public static final int fragment_conversations=0x7f0e00b7;
    public static final int fragment_draft_meal_plan=0x7f0e00b8;
    public static final int fragment_edit_shopping_list=0x7f0e00b9;
    public static final int fragment_edit_shopping_list_item=0x7f0e00ba;
    public static final int fragment_fitness_data=0x7f0e00bb;
    public static final int fragment_food_diary=0x7f0e00bc;
    public static final int fragment_measurement_type_details=0x7f0e00bd;
    public static final int fragment_measurement_types=0x7f0e00be;
    public static final int fragment_measurements=0x7f0e00bf;
    public static final int fragment_new_measurement=0x7f0e00c0;
    public static final int fragment_new_shopping_list=0x7f0e00c1;
    public static final int fragment_new_shopping_list_item=0x7f0e00c2;
    public static final int fragment_patient_consent_step=0x7f0e00c3;
    public static final int fragment_patient_conversations=0x7f0e00c4;
    public static final int fragment_patient_dashboard_widgets=0x7f0e00c5;
    public static final int fragment_patient_info=0x7f0e00c6;
    public static final int fragment_patients=0x7f0e00c7;
    public static final int fragment_privacy_policy=0x7f0e00cc;
    /**
     * The six product_prescription fragments take the contiguous IDs 0xcd through 0xd2 only
     * because their names share a prefix and are sorted together.
     */
    public static final int fragment_product_prescription_address=0x7f0e00cd;
    public static final int fragment_product_prescription_cart=0x7f0e00ce;
    public static final int fragment_product_prescription_checkout=0x7f0e00cf;
    public static final int fragment_product_prescription_order_success=0x7f0e00d0;
    public static final int fragment_product_prescription_orders=0x7f0e00d1;
    public static final int fragment_product_prescription_tabs=0x7f0e00d2;
    public static final int fragment_professional_appointments=0x7f0e00d3;
    public static final int fragment_professional_conversations=0x7f0e00d4;
    public static final int fragment_progress_step=0x7f0e00d5;
    public static final int fragment_recommendations=0x7f0e00d6;
    public static final int fragment_shopping_list=0x7f0e00d7;
    public static final int fragment_shopping_lists=0x7f0e00d8;
    public static final int info_field_with_icon=0x7f0e00da;
    /**
     * The item_ run spans 0xdf to 0x108, which is 42 entries; any of these inflated as a
     * RecyclerView row in onCreateViewHolder takes the parent and false, since RecyclerView
     * attaches rows itself.
     */
    public static final int item_country=0x7f0e00df;
    /**
     * When different kinds of row share one list, such as a component item and its separator,
     * getItemViewType can return the layout ID itself; each ID is unique, so onCreateViewHolder
     * can inflate it directly without a lookup table.
     */
    public static final int item_current_or_next_meal_component_item=0x7f0e00e0;
    public static final int item_current_or_next_meal_component_separator=0x7f0e00e1;
    public static final int item_current_or_next_meal_patient_dashboard_widget=0x7f0e00e2;
    public static final int item_daily_fitness_patient_dashboard_widget=0x7f0e00e3;
    public static final int item_draft_meal=0x7f0e00e4;
    public static final int item_draft_meal_component_item=0x7f0e00e5;
    public static final int item_draft_meal_component_separator=0x7f0e00e6;
    public static final int item_dropdown=0x7f0e00e7;
    public static final int item_empty_professional_conversations=0x7f0e00e8;
    public static final int item_food_diary_meal_patient_dashboard_widget=0x7f0e00e9;
    public static final int item_food_diary_patient_dashboard_widget=0x7f0e00ea;
    public static final int item_forbidden_food=0x7f0e00eb;
    public static final int item_liquid_container=0x7f0e00ec;
    public static final int item_meal_component_wrapper=0x7f0e00ed;
    public static final int item_meal_information_field=0x7f0e00ee;
    public static final int item_meal_wrapper=0x7f0e00ef;
    public static final int item_measurement=0x7f0e00f0;
    public static final int item_measurement_category_with_last_measurements=0x7f0e00f1;
    public static final int item_measurement_type_details_info=0x7f0e00f2;
    public static final int item_measurement_type_with_last_measurement=0x7f0e00f3;
    public static final int item_new_feature_patient_dashboard_widget=0x7f0e00f4;
    public static final int item_new_shopping_list_automatic_number_of_weeks=0x7f0e00f5;
    public static final int item_next_appointment_patient_dashboard_widget=0x7f0e00f6;
    public static final int item_next_generic_goal_highlight=0x7f0e00f7;
    public static final int item_next_measurement_goal_highlight=0x7f0e00f8;
    public static final int item_patient_conversation=0x7f0e00f9;
    public static final int item_product_prescription_checkout_product=0x7f0e00fa;
    public static final int item_product_prescription_order=0x7f0e00fb;
    public static final int item_product_prescription_order_product=0x7f0e00fc;
    public static final int item_product_prescription_orders_footer=0x7f0e00fd;
    public static final int item_product_prescription_product=0x7f0e00fe;
    public static final int item_professional_appointment=0x7f0e00ff;
    public static final int item_professional_appointment_separator=0x7f0e0100;
    public static final int item_professional_appointments_footer=0x7f0e0101;
    public static final int item_professional_appointments_mode=0x7f0e0102;
    public static final int item_professional_conversation=0x7f0e0103;
    public static final int item_professional_conversations_footer=0x7f0e0104;
    public static final int item_professional_conversations_mode=0x7f0e0105;
    public static final int item_shopping_list=0x7f0e0106;
    public static final int item_shopping_list_item=0x7f0e0107;
    public static final int item_water_intake_patient_dashboard_widget=0x7f0e0108;
    public static final int list_item_grid_tag=0x7f0e0112;
    /**
     * The IDs jump from 0x112 to 0x157 between neighbouring names, so no arithmetic on a layout ID
     * can be used to reach the next layout.
     */
    public static final int message_summary_item=0x7f0e0157;
    public static final int physical_activity_completed_goal_dialog=0x7f0e01a1;
    public static final int physical_activity_goal_component_choice=0x7f0e01a2;
    public static final int physical_activity_log_item=0x7f0e01a3;
    public static final int preparation_fragment=0x7f0e01a4;
    /**
     * preparation_step and preparation_step_empty are separate files; code that shows the empty
     * form for a zero-length list has to choose this other constant explicitly.
     */
    public static final int preparation_step=0x7f0e01a5;
    public static final int preparation_step_empty=0x7f0e01a6;
    public static final int recipe_component=0x7f0e01a9;
    public static final int recipe_mvp_header=0x7f0e01aa;
    public static final int recipe_mvp_text_header=0x7f0e01ab;
    public static final int recipient_chat_message=0x7f0e01ac;
    public static final int search_bar_item=0x7f0e01ad;
    /**
     * This name matches a layout in the Android framework, but its package byte is 0x7f rather
     * than the framework's 0x01, so this field refers to the app's own file and android.R.layout
     * refers to the framework's.
     */
    public static final int select_dialog_multichoice=0x7f0e01af;
    /**
     * sender_chat_message and recipient_chat_message have different IDs, so a list that shows both
     * needs one view type for each.
     */
    public static final int sender_chat_message=0x7f0e01b2;
    public static final int shimmer_measurement=0x7f0e01b3;
    public static final int shimmer_shopping_list=0x7f0e01b4;
    public static final int shimmer_shopping_list_item=0x7f0e01b5;
    public static final int view_drawer_account_header=0x7f0e01e5;
    public static final int view_measurement_chart_point=0x7f0e01e7;
    /**
     * water_intake_toolbar is entry 492 (0x1ec) and the highest value here, because it sorts last
     * alphabetically.
     */
    public static final int water_intake_toolbar=0x7f0e01ec;
}
