/*
 * Builds Android data binding objects for this app's layouts. getDataBinder takes a layout
 * resource id and looks it up in layoutIds to get a case number from 1 to 49. It then checks that
 * the root view's tag names that same layout and constructs the matching binding class.
 * getLayoutId works in reverse, turning a root view tag into a layout resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its name through
 * InnerBrLookup. All three tables are filled once in static initializers, and the shown code only
 * reads them after that. The case numbers and tag strings must stay in step across layoutIds, the
 * switch and InnerLayoutIdLookup.
 */
package co.torravel.nutrium;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.LanbeRoCartBinding;
import app.databinding.OrdersFooterBindingImpl;
import app.databinding.SessionActivityBindingImpl;
import app.databinding.LanbeRoCheckoutBindingImpl;
import app.databinding.WaterIntakeItemBindingImpl;
import app.databinding.LiquidContainerTypeBindingImpl;
import app.databinding.LanbeRoItemBindingImpl;
import app.databinding.AccountSessionBindingImpl;
import app.databinding.LanbeRoOrderSuccessBindingImpl;
import app.databinding.ProfessionalAppointmentItemBindingImpl;
import app.databinding.EditShoppingListBindingImpl;
import app.databinding.LanbeRoOrdersBindingImpl;
import app.databinding.ProfileCardBinding;
import app.databinding.FoodDiariesBindingImpl;
import app.databinding.AppointmentParticipantItemBinding;
import app.databinding.EditShoppingListItemBindingImpl;
import app.databinding.MeasurementCategoryBindingImpl;
import app.databinding.FoodSearchActivityBindingImpl;
import app.databinding.FragmentProfessionalAppointmentsBinding;
import app.databinding.ItemAppointmentsFooterBinding;
import app.databinding.MeasurementTypeDetailsBinding;
import app.databinding.MeasurementDetailsInfoBinding;
import app.databinding.PhysicalActivitiesBinding;
import app.databinding.FragmentProfessionalConversationsBinding;
import app.databinding.FragmentMeasurementTypesBinding;
import app.databinding.MeasurementTypeItemBindingImpl;
import app.databinding.ProfessionalConversationItemBinding;
import app.databinding.PhysicalActivityFitnessBinding;
import app.databinding.MeasurementsBinding;
import app.databinding.ShoppingListBinding;
import app.databinding.ConversationFooterBinding;
import app.databinding.PhysicalActivityRecordBindingImpl;
import app.databinding.NewShoppingListBindingImpl;
import app.databinding.NewMeasurementBindingImpl;
import app.databinding.ShoppingListsFragmentBinding;
import app.databinding.RecordWaterIntakeFragmentBinding;
import app.databinding.ItemShoppingListBindingImpl;
import app.databinding.NewShoppingListFragmentBindingImpl;
import app.databinding.ShoppingListItemBindingImpl;
import app.databinding.ActivityWaterIntakeBinding;
import app.databinding.NewShoppingListItemBindingImpl;
import app.databinding.ItemLanbeRoCheckoutBinding;
import app.databinding.TextItemBindingImpl;
import app.databinding.OrderItemBindingImpl;
import app.databinding.MeasurementPointBindingImpl;
import app.databinding.ApplicationReviewBindingImpl;
import app.databinding.FragmentLanbeRoAddressBinding;
import app.databinding.EmptyConversationsBindingImpl;
import app.databinding.LanbeRoOrderItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends DataBinderMapper so the data binding runtime can ask it for bindings. It holds no
 * instance state, so every instance answers the same way from the shared static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal index used by getDataBinder
  public static final SparseIntArray layoutIds = new SparseIntArray(49);

  static {
    // Each put links one layout resource id, taken from the co.torravel.ikarian R class, to a case
    // number. The numbers run from 1 to 49 without gaps, and each must equal the case in
    // getDataBinder that builds that layout's binding. No layout is given 0, because
    // SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0 as an unlisted
    // layout.
    layoutIds.put(co.torravel.ikarian.R.layout.activity_account_session, 1);
    layoutIds.put(co.torravel.ikarian.R.layout.activity_account_session_form, 2);
    layoutIds.put(co.torravel.ikarian.R.layout.activity_food_diaries, 3);
    layoutIds.put(co.torravel.ikarian.R.layout.activity_food_search, 4);
    layoutIds.put(co.torravel.ikarian.R.layout.activity_physical_activities, 5);
    layoutIds.put(co.torravel.ikarian.R.layout.activity_physical_activities_include_fitness_card, 6);
    layoutIds.put(co.torravel.ikarian.R.layout.activity_physical_activity_record, 7);
    // Case numbers follow the order of these puts, which is alphabetical by layout name. So
    // activity_record_water_intake gets 8 even though the binding class built for it in case 8 is
    // RecordWaterIntakeFragmentBinding.
    layoutIds.put(co.torravel.ikarian.R.layout.activity_record_water_intake, 8);
    layoutIds.put(co.torravel.ikarian.R.layout.activity_water_intake, 9);
    layoutIds.put(co.torravel.ikarian.R.layout.card_address_layout, 10);
    layoutIds.put(co.torravel.ikarian.R.layout.dialog_application_review, 11);
    layoutIds.put(co.torravel.ikarian.R.layout.field_water_intake, 12);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_edit_shopping_list, 13);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_edit_shopping_list_item, 14);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_measurement_type_details, 15);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_measurement_types, 16);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_measurements, 17);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_new_measurement, 18);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_new_shopping_list, 19);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_new_shopping_list_item, 20);
    // Entries 21 to 25 cover the fragment_product_prescription layouts, whose binding classes
    // carry LanbeRo names. When tracing one of these cases, search by the layout name rather than
    // the class name.
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_product_prescription_address, 21);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_product_prescription_cart, 22);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_product_prescription_checkout, 23);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_product_prescription_order_success, 24);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_product_prescription_orders, 25);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_professional_appointments, 26);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_professional_conversations, 27);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_shopping_list, 28);
    layoutIds.put(co.torravel.ikarian.R.layout.fragment_shopping_lists, 29);
    layoutIds.put(co.torravel.ikarian.R.layout.item_empty_professional_conversations, 30);
    layoutIds.put(co.torravel.ikarian.R.layout.item_liquid_container, 31);
    layoutIds.put(co.torravel.ikarian.R.layout.item_measurement, 32);
    layoutIds.put(co.torravel.ikarian.R.layout.item_measurement_category_with_last_measurements, 33);
    layoutIds.put(co.torravel.ikarian.R.layout.item_measurement_type_details_info, 34);
    layoutIds.put(co.torravel.ikarian.R.layout.item_measurement_type_with_last_measurement, 35);
    layoutIds.put(co.torravel.ikarian.R.layout.item_new_shopping_list_automatic_number_of_weeks, 36);
    layoutIds.put(co.torravel.ikarian.R.layout.item_product_prescription_checkout_product, 37);
    layoutIds.put(co.torravel.ikarian.R.layout.item_product_prescription_order, 38);
    layoutIds.put(co.torravel.ikarian.R.layout.item_product_prescription_order_product, 39);
    layoutIds.put(co.torravel.ikarian.R.layout.item_product_prescription_orders_footer, 40);
    layoutIds.put(co.torravel.ikarian.R.layout.item_product_prescription_product, 41);
    layoutIds.put(co.torravel.ikarian.R.layout.item_professional_appointment, 42);
    layoutIds.put(co.torravel.ikarian.R.layout.item_professional_appointment_separator, 43);
    layoutIds.put(co.torravel.ikarian.R.layout.item_professional_appointments_footer, 44);
    layoutIds.put(co.torravel.ikarian.R.layout.item_professional_conversation, 45);
    layoutIds.put(co.torravel.ikarian.R.layout.item_professional_conversations_footer, 46);
    layoutIds.put(co.torravel.ikarian.R.layout.item_shopping_list, 47);
    layoutIds.put(co.torravel.ikarian.R.layout.item_shopping_list_item, 48);
    // This is the last entry. A new layout would need case 50 here, a case 50 in getDataBinder and
    // a tag entry in InnerLayoutIdLookup. The 49 passed to the constructor only sizes the initial
    // storage and does not cap the number of entries.
    layoutIds.put(co.torravel.ikarian.R.layout.view_measurement_chart_point, 49);
  }

  /**
   * Returns one further mapper, the one in the androidx baseAdapters package, which the data
   * binding runtime can consult alongside this one. This class itself answers only for the layouts
   * listed in layoutIds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, so a caller that changes it does not affect later calls.
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh mapper is created on each call using its no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout whose root is a single view. For example, the resource id of
   * activity_food_search gives case 4. The view's tag must then equal
   * "layout/activity_food_search_0", and a new FoodSearchActivityBindingImpl is returned. Any
   * other tag on that view throws an IllegalArgumentException naming the layout and the tag that
   * was received.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in layoutIds gives 0. That skips the whole block and falls through to the
    // null return, so unlisted layouts get null rather than an exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to be listed. A view with no tag is
      // therefore tolerated for unlisted layouts but rejected for listed ones.
      final Object tag = view.getTag();
      if(tag == null) {
        // The two failures use different exception types: a RuntimeException here when the tag is
        // missing, and an IllegalArgumentException in the cases below when the tag belongs to the
        // wrong layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal with the tag as the argument, so a tag that is
      // not a String never matches and leads to the throw. The match is exact and case-sensitive.
      // For case 17, a tag of "layout/fragment_measurements_1" fails just as a tag from another
      // layout would.
      switch(localizedLayoutId) {
        // Case 1 gives a view inflated from activity_account_session a SessionActivityBindingImpl.
        // Every case has the same shape: one equality test, one constructor call, then a throw
        // that names the layout.
        case  1:
          if ("layout/activity_account_session_0".equals(tag)) {
            return new SessionActivityBindingImpl(component, view);
          }
          // Intrinsics.stringPlus appends the tag's string form to the message, so the exception
          // shows exactly which tag was found on the view.
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_account_session is invalid. Received: ", tag));
        case  2:
          if ("layout/activity_account_session_form_0".equals(tag)) {
            return new AccountSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_account_session_form is invalid. Received: ", tag));
        case  3:
          if ("layout/activity_food_diaries_0".equals(tag)) {
            return new FoodDiariesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_food_diaries is invalid. Received: ", tag));
        case  4:
          if ("layout/activity_food_search_0".equals(tag)) {
            return new FoodSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_food_search is invalid. Received: ", tag));
        case  5:
          if ("layout/activity_physical_activities_0".equals(tag)) {
            return new PhysicalActivitiesBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_physical_activities is invalid. Received: ", tag));
        case  6:
          if ("layout/activity_physical_activities_include_fitness_card_0".equals(tag)) {
            return new PhysicalActivityFitnessBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_physical_activities_include_fitness_card is invalid. Received: ", tag));
        case  7:
          if ("layout/activity_physical_activity_record_0".equals(tag)) {
            return new PhysicalActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_physical_activity_record is invalid. Received: ", tag));
        case  8:
          if ("layout/activity_record_water_intake_0".equals(tag)) {
            return new RecordWaterIntakeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_record_water_intake is invalid. Received: ", tag));
        case  9:
          if ("layout/activity_water_intake_0".equals(tag)) {
            return new ActivityWaterIntakeBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_water_intake is invalid. Received: ", tag));
        // The tag check and the binding type in this case are set separately. The string must name
        // card_address_layout while the object built is a TextItemBindingImpl, so giving this
        // layout a different binding class means changing only the constructor, not the tag.
        case  10:
          if ("layout/card_address_layout_0".equals(tag)) {
            return new TextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for card_address_layout is invalid. Received: ", tag));
        case  11:
          if ("layout/dialog_application_review_0".equals(tag)) {
            return new ApplicationReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_application_review is invalid. Received: ", tag));
        case  12:
          if ("layout/field_water_intake_0".equals(tag)) {
            return new WaterIntakeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for field_water_intake is invalid. Received: ", tag));
        case  13:
          if ("layout/fragment_edit_shopping_list_0".equals(tag)) {
            return new EditShoppingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_edit_shopping_list is invalid. Received: ", tag));
        case  14:
          if ("layout/fragment_edit_shopping_list_item_0".equals(tag)) {
            return new EditShoppingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_edit_shopping_list_item is invalid. Received: ", tag));
        case  15:
          if ("layout/fragment_measurement_type_details_0".equals(tag)) {
            return new MeasurementTypeDetailsBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_measurement_type_details is invalid. Received: ", tag));
        case  16:
          if ("layout/fragment_measurement_types_0".equals(tag)) {
            return new FragmentMeasurementTypesBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_measurement_types is invalid. Received: ", tag));
        case  17:
          if ("layout/fragment_measurements_0".equals(tag)) {
            return new MeasurementsBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_measurements is invalid. Received: ", tag));
        case  18:
          if ("layout/fragment_new_measurement_0".equals(tag)) {
            return new NewMeasurementBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_new_measurement is invalid. Received: ", tag));
        // Case 19 builds NewShoppingListFragmentBindingImpl for fragment_new_shopping_list. The
        // similarly named NewShoppingListBindingImpl belongs to case 36 and a different layout, so
        // the two must not be swapped.
        case  19:
          if ("layout/fragment_new_shopping_list_0".equals(tag)) {
            return new NewShoppingListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_new_shopping_list is invalid. Received: ", tag));
        case  20:
          if ("layout/fragment_new_shopping_list_item_0".equals(tag)) {
            return new NewShoppingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_new_shopping_list_item is invalid. Received: ", tag));
        case  21:
          if ("layout/fragment_product_prescription_address_0".equals(tag)) {
            return new FragmentLanbeRoAddressBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_product_prescription_address is invalid. Received: ", tag));
        case  22:
          if ("layout/fragment_product_prescription_cart_0".equals(tag)) {
            return new LanbeRoCartBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_product_prescription_cart is invalid. Received: ", tag));
        case  23:
          if ("layout/fragment_product_prescription_checkout_0".equals(tag)) {
            return new LanbeRoCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_product_prescription_checkout is invalid. Received: ", tag));
        case  24:
          if ("layout/fragment_product_prescription_order_success_0".equals(tag)) {
            return new LanbeRoOrderSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_product_prescription_order_success is invalid. Received: ", tag));
        case  25:
          if ("layout/fragment_product_prescription_orders_0".equals(tag)) {
            return new LanbeRoOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_product_prescription_orders is invalid. Received: ", tag));
        case  26:
          if ("layout/fragment_professional_appointments_0".equals(tag)) {
            return new FragmentProfessionalAppointmentsBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_professional_appointments is invalid. Received: ", tag));
        case  27:
          if ("layout/fragment_professional_conversations_0".equals(tag)) {
            return new FragmentProfessionalConversationsBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_professional_conversations is invalid. Received: ", tag));
        case  28:
          if ("layout/fragment_shopping_list_0".equals(tag)) {
            return new ShoppingListBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_shopping_list is invalid. Received: ", tag));
        case  29:
          if ("layout/fragment_shopping_lists_0".equals(tag)) {
            return new ShoppingListsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_shopping_lists is invalid. Received: ", tag));
        case  30:
          if ("layout/item_empty_professional_conversations_0".equals(tag)) {
            return new EmptyConversationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_empty_professional_conversations is invalid. Received: ", tag));
        case  31:
          if ("layout/item_liquid_container_0".equals(tag)) {
            return new LiquidContainerTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_liquid_container is invalid. Received: ", tag));
        // Case 32 builds a ProfileCardBinding for item_measurement. Which class is built depends
        // only on the case number, never on the class name.
        case  32:
          if ("layout/item_measurement_0".equals(tag)) {
            return new ProfileCardBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_measurement is invalid. Received: ", tag));
        case  33:
          if ("layout/item_measurement_category_with_last_measurements_0".equals(tag)) {
            return new MeasurementCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_measurement_category_with_last_measurements is invalid. Received: ", tag));
        case  34:
          if ("layout/item_measurement_type_details_info_0".equals(tag)) {
            return new MeasurementDetailsInfoBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_measurement_type_details_info is invalid. Received: ", tag));
        case  35:
          if ("layout/item_measurement_type_with_last_measurement_0".equals(tag)) {
            return new MeasurementTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_measurement_type_with_last_measurement is invalid. Received: ", tag));
        // Case 36 pairs item_new_shopping_list_automatic_number_of_weeks with
        // NewShoppingListBindingImpl. Keep it apart from case 19 when editing either case.
        case  36:
          if ("layout/item_new_shopping_list_automatic_number_of_weeks_0".equals(tag)) {
            return new NewShoppingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_new_shopping_list_automatic_number_of_weeks is invalid. Received: ", tag));
        case  37:
          if ("layout/item_product_prescription_checkout_product_0".equals(tag)) {
            return new ItemLanbeRoCheckoutBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_product_prescription_checkout_product is invalid. Received: ", tag));
        case  38:
          if ("layout/item_product_prescription_order_0".equals(tag)) {
            return new OrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_product_prescription_order is invalid. Received: ", tag));
        case  39:
          if ("layout/item_product_prescription_order_product_0".equals(tag)) {
            return new LanbeRoOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_product_prescription_order_product is invalid. Received: ", tag));
        case  40:
          if ("layout/item_product_prescription_orders_footer_0".equals(tag)) {
            return new OrdersFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_product_prescription_orders_footer is invalid. Received: ", tag));
        case  41:
          if ("layout/item_product_prescription_product_0".equals(tag)) {
            return new LanbeRoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_product_prescription_product is invalid. Received: ", tag));
        case  42:
          if ("layout/item_professional_appointment_0".equals(tag)) {
            return new ProfessionalAppointmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_professional_appointment is invalid. Received: ", tag));
        // The separator layout in case 43 is given an AppointmentParticipantItemBinding. Its tag
        // must still match the separator layout's own name.
        case  43:
          if ("layout/item_professional_appointment_separator_0".equals(tag)) {
            return new AppointmentParticipantItemBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_professional_appointment_separator is invalid. Received: ", tag));
        case  44:
          if ("layout/item_professional_appointments_footer_0".equals(tag)) {
            return new ItemAppointmentsFooterBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_professional_appointments_footer is invalid. Received: ", tag));
        case  45:
          if ("layout/item_professional_conversation_0".equals(tag)) {
            return new ProfessionalConversationItemBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_professional_conversation is invalid. Received: ", tag));
        case  46:
          if ("layout/item_professional_conversations_footer_0".equals(tag)) {
            return new ConversationFooterBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_professional_conversations_footer is invalid. Received: ", tag));
        case  47:
          if ("layout/item_shopping_list_0".equals(tag)) {
            return new ItemShoppingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_shopping_list is invalid. Received: ", tag));
        case  48:
          if ("layout/item_shopping_list_item_0".equals(tag)) {
            return new ShoppingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_shopping_list_item is invalid. Received: ", tag));
        // This is the last case. The numbers put into layoutIds in the static block run only from
        // 1 to 49, so the switch has no default branch, and a value outside that range would reach
        // the null return below.
        case  49:
          if ("layout/view_measurement_chart_point_0".equals(tag)) {
            return new MeasurementPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_measurement_chart_point is invalid. Received: ", tag));
      }
    }
    // Reached for layout ids that are not in layoutIds, so the caller receives null instead of a
    // binding.
    return null;
  }

  /**
   * Overload for a layout whose root is made of several views. An empty array returns null before
   * any lookup is done. Otherwise only views[0] supplies the tag, and for a listed layout a null
   * tag throws a RuntimeException, as in the single-view overload. After that check this method
   * builds no binding for any layout id, so it returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first stops views[0] below from throwing ArrayIndexOutOfBoundsException
    // on an empty array.
    if(views.length == 0) {
      return null;
    }
    // The lookup is the same as in the single-view overload: an unlisted id gives 0 and skips the
    // tag check entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the name stored for a binding variable id in InnerBrLookup. An id with no entry, such
   * as 2 or 3, gives null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverses the tag check in getDataBinder by mapping a root view tag to its layout resource id.
   * A null tag, or any string not in InnerLayoutIdLookup, gives 0. For example,
   * "layout/item_shopping_list_0" returns the resource id of item_shopping_list, while
   * "layout/item_shopping_list_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A view without a tag has no layout to report, so 0 is returned at once without consulting
    // the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers and gives null for an unknown tag. That null is turned into 0
    // here, because unboxing it directly for the int return would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names of the binding variable ids that the binding classes of this app use.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by variable id, with gaps between the keys, and holding 24 entries to match the
     * capacity hint. Several ids share a name: viewModel appears under 18, 27, 38 and 39, while
     * listener, title and subtitle each appear under two ids. So a name returned by
     * convertBrIdToString does not identify a single id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Id 0 is stored under the name _all, so convertBrIdToString(0) returns "_all" rather than
      // null.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(5, "archived");
      sKeys.put(9, "containerType");
      sKeys.put(10, "summary");
      sKeys.put(17, "fitnessDataViewModel");
      // This is the first of four ids that all return "viewModel". Code that turns a name back
      // into an id cannot rely on this table to choose between them.
      sKeys.put(18, "viewModel");
      sKeys.put(19, "subtitle");
      sKeys.put(20, "loading");
      sKeys.put(22, "eventHandler");
      sKeys.put(23, "listener");
      sKeys.put(24, "title");
      sKeys.put(25, "selectedValue");
      sKeys.put(27, "viewModel");
      sKeys.put(28, "viewState");
      sKeys.put(29, "clickHandler");
      sKeys.put(30, "listener");
      sKeys.put(33, "title");
      sKeys.put(34, "review");
      sKeys.put(35, "subtitle");
      sKeys.put(37, "item");
      sKeys.put(38, "viewModel");
      sKeys.put(39, "viewModel");
      // This is the highest id in the table, so convertBrIdToString returns null for 41 and above,
      // as well as for the gaps below it.
      sKeys.put(40, "intake");
    }
  }

  /**
   * Layout resource ids by the tag that data binding writes on each layout's root view.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and each maps to a
     * layout resource id that layoutIds also holds. With 49 entries, every layout listed in
     * layoutIds can be found from its tag. A tag added to a getDataBinder case but not here makes
     * getLayoutId return 0 for that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Entries follow the same order as layoutIds, so the nth put here belongs to case n in
      // getDataBinder. Keeping that order makes the three lists easy to check against one another.
      sKeys.put("layout/activity_account_session_0", co.torravel.ikarian.R.layout.activity_account_session);
      sKeys.put("layout/activity_account_session_form_0", co.torravel.ikarian.R.layout.activity_account_session_form);
      sKeys.put("layout/activity_food_diaries_0", co.torravel.ikarian.R.layout.activity_food_diaries);
      sKeys.put("layout/activity_food_search_0", co.torravel.ikarian.R.layout.activity_food_search);
      sKeys.put("layout/activity_physical_activities_0", co.torravel.ikarian.R.layout.activity_physical_activities);
      sKeys.put("layout/activity_physical_activities_include_fitness_card_0", co.torravel.ikarian.R.layout.activity_physical_activities_include_fitness_card);
      sKeys.put("layout/activity_physical_activity_record_0", co.torravel.ikarian.R.layout.activity_physical_activity_record);
      sKeys.put("layout/activity_record_water_intake_0", co.torravel.ikarian.R.layout.activity_record_water_intake);
      sKeys.put("layout/activity_water_intake_0", co.torravel.ikarian.R.layout.activity_water_intake);
      sKeys.put("layout/card_address_layout_0", co.torravel.ikarian.R.layout.card_address_layout);
      sKeys.put("layout/dialog_application_review_0", co.torravel.ikarian.R.layout.dialog_application_review);
      sKeys.put("layout/field_water_intake_0", co.torravel.ikarian.R.layout.field_water_intake);
      sKeys.put("layout/fragment_edit_shopping_list_0", co.torravel.ikarian.R.layout.fragment_edit_shopping_list);
      sKeys.put("layout/fragment_edit_shopping_list_item_0", co.torravel.ikarian.R.layout.fragment_edit_shopping_list_item);
      sKeys.put("layout/fragment_measurement_type_details_0", co.torravel.ikarian.R.layout.fragment_measurement_type_details);
      sKeys.put("layout/fragment_measurement_types_0", co.torravel.ikarian.R.layout.fragment_measurement_types);
      sKeys.put("layout/fragment_measurements_0", co.torravel.ikarian.R.layout.fragment_measurements);
      sKeys.put("layout/fragment_new_measurement_0", co.torravel.ikarian.R.layout.fragment_new_measurement);
      sKeys.put("layout/fragment_new_shopping_list_0", co.torravel.ikarian.R.layout.fragment_new_shopping_list);
      sKeys.put("layout/fragment_new_shopping_list_item_0", co.torravel.ikarian.R.layout.fragment_new_shopping_list_item);
      sKeys.put("layout/fragment_product_prescription_address_0", co.torravel.ikarian.R.layout.fragment_product_prescription_address);
      sKeys.put("layout/fragment_product_prescription_cart_0", co.torravel.ikarian.R.layout.fragment_product_prescription_cart);
      sKeys.put("layout/fragment_product_prescription_checkout_0", co.torravel.ikarian.R.layout.fragment_product_prescription_checkout);
      sKeys.put("layout/fragment_product_prescription_order_success_0", co.torravel.ikarian.R.layout.fragment_product_prescription_order_success);
      sKeys.put("layout/fragment_product_prescription_orders_0", co.torravel.ikarian.R.layout.fragment_product_prescription_orders);
      sKeys.put("layout/fragment_professional_appointments_0", co.torravel.ikarian.R.layout.fragment_professional_appointments);
      sKeys.put("layout/fragment_professional_conversations_0", co.torravel.ikarian.R.layout.fragment_professional_conversations);
      sKeys.put("layout/fragment_shopping_list_0", co.torravel.ikarian.R.layout.fragment_shopping_list);
      sKeys.put("layout/fragment_shopping_lists_0", co.torravel.ikarian.R.layout.fragment_shopping_lists);
      sKeys.put("layout/item_empty_professional_conversations_0", co.torravel.ikarian.R.layout.item_empty_professional_conversations);
      sKeys.put("layout/item_liquid_container_0", co.torravel.ikarian.R.layout.item_liquid_container);
      // item_measurement is found here under its own layout name, even though getDataBinder builds
      // a ProfileCardBinding for it. This table deals only in tags and resource ids, not binding
      // classes.
      sKeys.put("layout/item_measurement_0", co.torravel.ikarian.R.layout.item_measurement);
      sKeys.put("layout/item_measurement_category_with_last_measurements_0", co.torravel.ikarian.R.layout.item_measurement_category_with_last_measurements);
      sKeys.put("layout/item_measurement_type_details_info_0", co.torravel.ikarian.R.layout.item_measurement_type_details_info);
      sKeys.put("layout/item_measurement_type_with_last_measurement_0", co.torravel.ikarian.R.layout.item_measurement_type_with_last_measurement);
      sKeys.put("layout/item_new_shopping_list_automatic_number_of_weeks_0", co.torravel.ikarian.R.layout.item_new_shopping_list_automatic_number_of_weeks);
      sKeys.put("layout/item_product_prescription_checkout_product_0", co.torravel.ikarian.R.layout.item_product_prescription_checkout_product);
      sKeys.put("layout/item_product_prescription_order_0", co.torravel.ikarian.R.layout.item_product_prescription_order);
      sKeys.put("layout/item_product_prescription_order_product_0", co.torravel.ikarian.R.layout.item_product_prescription_order_product);
      sKeys.put("layout/item_product_prescription_orders_footer_0", co.torravel.ikarian.R.layout.item_product_prescription_orders_footer);
      sKeys.put("layout/item_product_prescription_product_0", co.torravel.ikarian.R.layout.item_product_prescription_product);
      sKeys.put("layout/item_professional_appointment_0", co.torravel.ikarian.R.layout.item_professional_appointment);
      sKeys.put("layout/item_professional_appointment_separator_0", co.torravel.ikarian.R.layout.item_professional_appointment_separator);
      sKeys.put("layout/item_professional_appointments_footer_0", co.torravel.ikarian.R.layout.item_professional_appointments_footer);
      sKeys.put("layout/item_professional_conversation_0", co.torravel.ikarian.R.layout.item_professional_conversation);
      sKeys.put("layout/item_professional_conversations_footer_0", co.torravel.ikarian.R.layout.item_professional_conversations_footer);
      sKeys.put("layout/item_shopping_list_0", co.torravel.ikarian.R.layout.item_shopping_list);
      sKeys.put("layout/item_shopping_list_item_0", co.torravel.ikarian.R.layout.item_shopping_list_item);
      // This is the last of the 49 tag entries, matching case 49 and the last put into layoutIds.
      sKeys.put("layout/view_measurement_chart_point_0", co.torravel.ikarian.R.layout.view_measurement_chart_point);
    }
  }
}
