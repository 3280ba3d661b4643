/*
 * Robolectric tests of the product prescription screens: cart, address form, checkout with payment
 * sheet, orders tab and the eligibility check. The helpers open the activity and find the current
 * page through nested fragments: the navigation host, then its primary navigation fragment, then
 * the tab fragments under it. Rows are reached by laying out the list and reading each row's data
 * binding, and clicks are followed by fixed idle time. StubServer's store lasts for the whole
 * process, so tests that delete or insert rows put them back in finally.
 */
package co.torravel.nutrium.lanbero.view;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.callbacks3.LanbeRoEligibilityPredicate;
import app.databinding.LanbeRoItemBinding;
import app.orders.ui.CartScreenState;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanbeRoActivityTest {

    /** Opens the product prescription as the dashboard does (a plain intent) and waits for the cart's products. */
    static LanbeRoActivity open() throws InterruptedException {
        // Started with a plain intent and no extras, so the activity has to load its cart from the
        // server.
        LanbeRoActivity activity = Robolectric.buildActivity(LanbeRoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LanbeRoActivity.class)).setup().get();
        // Waits for at least two cart items but does not assert it; callers see whatever loaded by
        // the timeout.
        AppStart.idleUntil(() -> cart(activity) != null && cart(activity).adapter.items.size() >= 2, 8000);
        return activity;
    }

    /** The page the navigation shows now. */
    static Fragment page(LanbeRoActivity activity) {
        // The primary navigation fragment of the host's child manager is the current destination;
        // a missing host fragment makes this throw.
        return activity.getSupportFragmentManager().findFragmentById(R.id.product_prescription_fcv)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Returns the first tab that is a CartScreenState with a created view, or null while
     * navigation has not reached the tabs; open() polls on that null.
     */
    static CartScreenState cart(LanbeRoActivity activity) {
        Fragment tabs = page(activity);
        if (tabs == null) {
            return null;
        }
        for (Fragment tab : tabs.getChildFragmentManager().getFragments()) {
            // The view check makes sure row() can find the cart's list inside it.
            if (tab instanceof CartScreenState && tab.getView() != null) {
                return (CartScreenState) tab;
            }
        }
        return null;
    }

    /** The shown row of the product at this position of the cart. */
    static LanbeRoItemBinding row(CartScreenState cart, int position) {
        // Measured 4000 pixels tall so that every cart row is laid out;
        // findViewHolderForAdapterPosition returns null for a row that is not, and getBinding
        // would then fail.
        RecyclerView list = cart.getView().findViewById(R.id.fragment_product_prescription_cart_rv_product_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static void click(View view) throws InterruptedException {
        view.performClick();
        // The 700 ms of idle time lets the click's view model update reach the row before the next
        // assertion.
        AppStart.idle(700);
    }

    @Test
    public void cartQuantitiesGoUpAndDown() throws Exception {
        AppStart.signInAsPatient();
        LanbeRoActivity activity = open();
        CartScreenState cart = cart(activity);
        assertEquals(2, cart.adapter.items.size());
        ProductCartItem item = cart.adapter.items.get(0);
        // The checks are relative to the starting quantity: with 1 at first, two increments give 3
        // and a decrement gives 2.
        int before = item.quantity;

        click(row(cart, 0).incrementButton);
        click(row(cart, 0).incrementButton);
        assertEquals(before + 2, item.quantity);
        assertEquals(String.valueOf(before + 2), row(cart, 0).quantityText.getText().toString());

        click(row(cart, 0).decrementButton);
        assertEquals(before + 1, item.quantity);
        assertEquals(String.valueOf(before + 1), row(cart, 0).quantityText.getText().toString());
    }

    @Test
    public void removedItemLeavesTheCartAndStaysOutOnASecondOpening() throws Exception {
        AppStart.signInAsPatient();
        LanbeRoActivity activity = open();
        CartScreenState cart = cart(activity);
        click(row(cart, 0).incrementButton);
        ProductCartItem item = cart.adapter.items.get(0);
        long productId = item.productId;

        // The removal goes through the view model directly, not through a row button.
        cart.viewModel.removeItem(item);
        AppStart.idle(700);
        assertFalse(cart.viewModel.getSelectedItems().contains(item));
        // The row stays in the list and shows 0, so removing an item sets it to none rather than
        // dropping its row.
        assertEquals("0", row(cart, 0).quantityText.getText().toString());
        activity.finish();

        CartScreenState again = cart(open());
        int index = 0;
        // Finds the product by id because its position can differ on the second opening; if the
        // product is missing the index runs past the list and throws.
        while (again.adapter.items.get(index).productId != productId) {
            index++;
        }
        assertEquals("0", row(again, index).quantityText.getText().toString());
    }

    @Test
    public void addressRefusesAnEmptyFirstName() throws Exception {
        AppStart.signInAsPatient();
        LanbeRoActivity activity = open();
        CartScreenState cart = cart(activity);
        click(row(cart, 0).incrementButton);
        // The load-more button is what moves the cart on to the address page.
        click(cart.binding.loadMoreButton);

        LanbeRoAddressFragment address = (LanbeRoAddressFragment) page(activity);
        // Focus is moved from the cleared name to the last name, because the empty-field error is
        // checked after the name field loses focus.
        address.binding.nameInput.requestFocus();
        address.binding.nameInput.setText("");
        address.binding.lastNameInput.requestFocus();
        AppStart.idle(300);
        assertEquals(activity.getString(R.string.fragment_product_prescription_address_empty_field),
                String.valueOf(address.binding.nameTextField.getError()));
    }

    /** The dashboard's eligibility check (WorkManagerScheduler.syncLanbeRoEligibility) answers whether the feature shows. */
    static boolean eligible() throws InterruptedException {
        // Builds the eligibility work, takes its LiveData before enqueueing, keeps the last
        // finished WorkInfo it sees, waits up to 8000 ms and applies the predicate to it.
        co.torravel.nutrium.Application application = (co.torravel.nutrium.Application) RuntimeEnvironment.getApplication();
        androidx.work.WorkContinuation check = application.getAppComponent().createBillingHelper().syncLanbeRoEligibility();
        LiveData<List<WorkInfo>> infos = check.getWorkInfosLiveData();
        check.enqueue();
        WorkInfo[] done = new WorkInfo[1];
        // observeForever needs no lifecycle owner; the observer stays registered after the call
        // returns.
        infos.observeForever(list -> {
            for (WorkInfo info : list) {
                // A finished state can be success, failure or cancelled; the predicate decides
                // which of these means eligible.
                if (info.getState().isFinished()) {
                    done[0] = info;
                }
            }
        });
        AppStart.idleUntil(() -> done[0] != null, 8000);
        assertNotNull(done[0]);
        return LanbeRoEligibilityPredicate.INSTANCE.test(done[0]);
    }

    @Test
    public void patientWithPrescribedProductsIsEligible() throws Exception {
        AppStart.signInAsPatient();
        assertTrue(eligible());
    }

    @Test
    public void patientWithoutPrescribedProductsIsNotEligible() throws Exception {
        AppStart.signInAsPatient();
        // All prescriptions are removed for this test; the finally block adds them back.
        stubserver.DataStore store = stubserver.StubServer.instance().store();
        List<com.google.gson.JsonObject> prescriptions = store.all("product_prescriptions");
        for (com.google.gson.JsonObject prescription : prescriptions) {
            store.delete("product_prescriptions", prescription.get("id").getAsLong());
        }
        try {
            assertFalse(eligible());
        } finally {
            for (com.google.gson.JsonObject prescription : prescriptions) {
                // The id is dropped so the store gives each row a new one on insert, so the
                // restored prescriptions do not keep their old ids.
                prescription.remove("id");
                store.insert("product_prescriptions", prescription);
            }
        }
    }

    /** Signs in, puts one product in the cart and goes on to the address page. */
    static LanbeRoAddressFragment openAddressPage() throws Exception {
        AppStart.signInAsPatient();
        LanbeRoActivity activity = open();
        click(row(cart(activity), 0).incrementButton);
        click(cart(activity).binding.loadMoreButton);
        return (LanbeRoAddressFragment) page(activity);
    }

    /** Types into the address field the layout labels with this id's text input layout. */
    static void type(LanbeRoAddressFragment address, int layoutId, int label, String text) {
        com.google.android.material.textfield.TextInputLayout field = address.requireView().findViewById(layoutId);
        assertEquals(address.getString(label), String.valueOf(field.getHint()));
        field.getEditText().setText(text);
    }

    /** Types a Portuguese address into the form: name, first line, postal code, city (when given), phone and tax number. */
    static void fillAddress(LanbeRoAddressFragment address, String city) throws InterruptedException {
        // The country goes first and gets idle time, because choosing it fills in the phone
        // field's dial code; the phone number typed later replaces that text.
        address.binding.countryInput.setText("PT");
        AppStart.idle(300);
        type(address, R.id.fragment_product_prescription_address_til_name, R.string.fragment_product_prescription_address_name, "Alice Moreira");
        type(address, R.id.fragment_product_prescription_address_til_address_line_1, R.string.fragment_product_prescription_address_address_line_1, "Rua das Flores 12");
        type(address, R.id.fragment_product_prescription_address_til_zip_code, R.string.fragment_product_prescription_address_zip_code, "4000-100");
        // A null city leaves the city field untouched, as used by the test of an address without a
        // city.
        if (city != null) {
            type(address, R.id.fragment_product_prescription_address_til_city, R.string.fragment_product_prescription_address_city, city);
        }
        type(address, R.id.fragment_product_prescription_address_til_phone_number, R.string.fragment_product_prescription_address_phone_number, "+351 910000002");
        type(address, R.id.fragment_product_prescription_address_til_vatin, R.string.fragment_product_prescription_address_vatin, "PT123456789");
        AppStart.idle(300);
    }

    static String text(LanbeRoAddressFragment address, int layoutId) {
        com.google.android.material.textfield.TextInputLayout field = address.requireView().findViewById(layoutId);
        return field.getEditText().getText().toString();
    }

    @Test
    public void addressReachesTheOrderInTheFieldsItWasTypedIn() throws Exception {
        LanbeRoAddressFragment address = openAddressPage();
        address.binding.countryInput.setText("PT");
        AppStart.idle(300);
        // The country's dial code starts the phone number, not the tax number.
        assertEquals("+351", text(address, R.id.fragment_product_prescription_address_til_phone_number));
        assertEquals("", text(address, R.id.fragment_product_prescription_address_til_vatin));
        type(address, R.id.fragment_product_prescription_address_til_address_line_1, R.string.fragment_product_prescription_address_address_line_1, "Rua das Flores 12");
        type(address, R.id.fragment_product_prescription_address_til_address_line_2, R.string.fragment_product_prescription_address_address_line_2, "2nd floor");
        type(address, R.id.fragment_product_prescription_address_til_zip_code, R.string.fragment_product_prescription_address_zip_code, "4000-100");
        type(address, R.id.fragment_product_prescription_address_til_city, R.string.fragment_product_prescription_address_city, "Porto");
        type(address, R.id.fragment_product_prescription_address_til_state, R.string.fragment_product_prescription_address_state, "Norte");
        type(address, R.id.fragment_product_prescription_address_til_phone_number, R.string.fragment_product_prescription_address_phone_number, "+351 910000002");
        type(address, R.id.fragment_product_prescription_address_til_vatin, R.string.fragment_product_prescription_address_vatin, "PT123456789");
        AppStart.idle(300);
        // Without a name the address can't be saved.
        assertFalse(address.binding.saveButton.isEnabled());

        type(address, R.id.fragment_product_prescription_address_til_name, R.string.fragment_product_prescription_address_name, "Alice Moreira");
        AppStart.idle(300);
        assertTrue(address.binding.saveButton.isEnabled());
        // The order count before saving lets the wait detect the new order.
        int before = stubserver.StubServer.instance().store().all("orders").size();
        click(address.binding.saveButton);

        assertTrue(AppStart.idleUntil(() -> stubserver.StubServer.instance().store().all("orders").size() > before, 8000));
        List<com.google.gson.JsonObject> orders = stubserver.StubServer.instance().store().all("orders");
        // The last order in the store is taken as the one this save created.
        com.google.gson.JsonObject sent = orders.get(orders.size() - 1).getAsJsonObject("shipping_address");
        assertEquals("Alice Moreira", sent.get("name").getAsString());
        assertEquals("Rua das Flores 12", sent.get("address_line_one").getAsString());
        assertEquals("2nd floor", sent.get("address_line_two").getAsString());
        assertEquals("4000-100", sent.get("zip_code").getAsString());
        assertEquals("Porto", sent.get("city").getAsString());
        assertEquals("Norte", sent.get("state").getAsString());
        assertEquals("+351 910000002", sent.get("phone_number").getAsString());
        assertEquals("PT123456789", sent.get("vatin").getAsString());
    }

    @Test
    public void unpaidOrderIsListedOnTheOrdersTabWhenTheScreenOpensAgain() throws Exception {
        LanbeRoAddressFragment address = openAddressPage();
        LanbeRoActivity activity = (LanbeRoActivity) address.requireActivity();
        fillAddress(address, "Porto");
        click(address.binding.saveButton);
        // A session id on the checkout page means the order was created and checkout has started.
        assertTrue(AppStart.idleUntil(() -> page(activity) instanceof LanbeRoCheckoutFragment
                && ((LanbeRoCheckoutFragment) page(activity)).viewModel.sessionId != null, 8000));
        List<com.google.gson.JsonObject> held = stubserver.StubServer.instance().store().all("orders");
        long orderId = held.get(held.size() - 1).get("id").getAsLong();
        activity.finish();

        // Opened again, the orders tab lists the order the server holds.
        LanbeRoTabsFragment tabs = (LanbeRoTabsFragment) page(open());
        // Tab index 1 is the orders tab.
        tabs.binding.tabs.getTabAt(1).select();
        // A one-element array so the lambda below can store the fragment it finds.
        app.orders.ui.LanbeRoOrdersFragment[] orders = new app.orders.ui.LanbeRoOrdersFragment[1];
        assertTrue(AppStart.idleUntil(() -> {
            for (Fragment tab : tabs.getChildFragmentManager().getFragments()) {
                if (tab instanceof app.orders.ui.LanbeRoOrdersFragment && tab.getView() != null) {
                    orders[0] = (app.orders.ui.LanbeRoOrdersFragment) tab;
                }
            }
            // The fragment is searched again on each poll, since the orders tab's view may be
            // created only after selection.
            return orders[0] != null && orders[0].ordersAdapter.getItemCount() > 0;
        }, 8000));
        // Every order the store holds is listed, including any left by earlier tests in the
        // process.
        assertEquals(held.size(), orders[0].ordersAdapter.getItemCount());
        // The first row is the last order the store holds, so the list puts the newest order
        // first.
        assertEquals(orderId, orders[0].ordersAdapter.snapshot().getItems().get(0).orderId);
        // The tab's list draws the order's row.
        RecyclerView list = orders[0].binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertNotNull(list.findViewHolderForAdapterPosition(0));
    }

    /** An amount of the order as the server holds it, with two decimals (47.10). */
    static String amount(com.google.gson.JsonObject order, String key) {
        // HALF_UP to two decimals: 47.1 gives "47.10" and 8.755 gives "8.76"; toPlainString keeps
        // the text free of exponents.
        return order.get(key).getAsBigDecimal().setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    @Test
    public void addressWithoutACitySavesAndReachesTheOrder() throws Exception {
        LanbeRoAddressFragment address = openAddressPage();
        LanbeRoActivity activity = (LanbeRoActivity) address.requireActivity();
        fillAddress(address, null);
        // Save is enabled with no city, so the city field is optional.
        assertTrue(address.binding.saveButton.isEnabled());
        int before = stubserver.StubServer.instance().store().all("orders").size();
        click(address.binding.saveButton);

        assertTrue(AppStart.idleUntil(() -> page(activity) instanceof LanbeRoCheckoutFragment
                && stubserver.StubServer.instance().store().all("orders").size() > before, 8000));
        List<com.google.gson.JsonObject> orders = stubserver.StubServer.instance().store().all("orders");
        com.google.gson.JsonObject sent = orders.get(orders.size() - 1).getAsJsonObject("shipping_address");
        assertEquals("Alice Moreira", sent.get("name").getAsString());
        assertEquals("PT123456789", sent.get("vatin").getAsString());
    }

    @Test
    public void aNameClearedAfterTypingItDisablesSaveAgain() throws Exception {
        LanbeRoAddressFragment address = openAddressPage();
        fillAddress(address, "Porto");
        assertTrue(address.binding.saveButton.isEnabled());
        type(address, R.id.fragment_product_prescription_address_til_name, R.string.fragment_product_prescription_address_name, "");
        AppStart.idle(300);
        assertFalse(address.binding.saveButton.isEnabled());
    }

    @Test
    public void saveAfterAFailedLoadLoadsTheAddressesAgain() throws Exception {
        LanbeRoAddressFragment address = openAddressPage();
        LanbeRoActivity activity = (LanbeRoActivity) address.requireActivity();
        app.model.EntityRecord saved = new app.model.EntityRecord();
        saved.parentId = 183L;
        saved.name = "Alice";
        saved.code = "4000-100";
        saved.type = "Moreira";
        saved.category = "Porto";
        saved.note = "910000002";
        saved.createdAt = new java.util.Date();
        saved.updatedAt = saved.createdAt;
        // blockingAwait waits until the repository has stored the record, before the error is
        // raised.
        address.viewModel.repository.setShippingAddress(saved).blockingAwait();
        // Feeding the view model an IOException is what sets reloadRequired, which the save click
        // must clear.
        address.viewModel.consumeErrorEvent(new java.io.IOException("offline"));
        AppStart.idle(300);

        // The save button reloads first (TaskCallback): the saved addresses fill the form.
        click(address.binding.saveButton);
        // The click reloads instead of moving on: reloadRequired is cleared, the page stays on the
        // address form and the form shows the stored name.
        assertFalse(address.viewModel.reloadRequired.getValue());
        assertTrue(page(activity) instanceof LanbeRoAddressFragment);
        assertEquals("Alice", address.binding.nameInput.getText().toString());
    }

    @Test
    public void savedAddressOpensCheckoutAndTheUnpaidSheetLeavesTheOrderWaiting() throws Exception {
        LanbeRoAddressFragment address = openAddressPage();
        LanbeRoActivity activity = (LanbeRoActivity) address.requireActivity();
        address.binding.countryInput.setText("PT");
        AppStart.idle(300);
        address.binding.nameInput.setText("Alice");
        address.binding.lastNameInput.setText("Moreira");
        address.binding.postalCodeInput.setText("4000-100");
        address.binding.cityInput.setText("Porto");
        address.binding.numberInput.setText("+351 910000002");
        address.binding.phoneInput.setText("910000002");
        AppStart.idle(300);
        click(address.binding.saveButton);

        AppStart.idleUntil(() -> page(activity) instanceof LanbeRoCheckoutFragment
                && ((LanbeRoCheckoutFragment) page(activity)).viewModel.sessionId != null, 8000);
        LanbeRoCheckoutFragment checkout = (LanbeRoCheckoutFragment) page(activity);
        assertNotNull(checkout.viewModel.sessionId);
        // Exactly one order is expected, since the order count is checked here rather than
        // compared with a count taken before saving.
        assertEquals(1, stubserver.StubServer.instance().store().all("orders").size());
        // The order's subtotal, shipping and total as the server computed them.
        com.google.gson.JsonObject order = stubserver.StubServer.instance().store().all("orders").get(0);
        // Waits until the total is shown, which means the order's amounts are bound to the page.
        assertTrue(AppStart.idleUntil(() -> checkout.binding.counterText.getText().length() > 0, 4000));
        // Each amount is formatted by amount() so the server's number matches the two-decimal text
        // on the page.
        assertTrue(checkout.binding.subtitleText.getText().toString().contains(amount(order, "product_amount")));
        assertTrue(checkout.binding.titleText.getText().toString().contains(amount(order, "shipping_amount")));
        assertTrue(checkout.binding.counterText.getText().toString().contains(amount(order, "amount")));

        // The pay button opens Stripe's sheet; the stand-in sheet answers cancelled.
        click(checkout.binding.retryButton);
        org.robolectric.shadows.ShadowActivity.IntentForResult sheet = shadowOf(activity).getNextStartedActivityForResult();
        com.stripe.android.paymentsheet.PaymentSheetActivity stripe = Robolectric.buildActivity(
                com.stripe.android.paymentsheet.PaymentSheetActivity.class, sheet.intent).create().get();
        shadowOf(activity).receiveResult(sheet.intent, shadowOf(stripe).getResultCode(), shadowOf(stripe).getResultIntent());
        AppStart.idle(500);

        // Unpaid: the checkout stays (no success page) and the order keeps waiting for its payment.
        assertTrue(page(activity) instanceof LanbeRoCheckoutFragment);
        // The order's first brand order still has the waiting-for-payment status the server routes
        // define.
        assertEquals(stubserver.routes.ProductPrescriptionRoutes.STATE_WAITING_PAYMENT, stubserver.StubServer.instance().store()
                .all("orders").get(0).getAsJsonArray("brand_orders").get(0).getAsJsonObject().get("brand_order_status_id").getAsInt());
    }

    @Test
    public void cartShowsItsSubtotalAsAPriceAndKeepsItsItemsOnASecondOpening() throws Exception {
        // The server starts before the data is seeded, so the new prescription is there when the
        // cart loads after sign-in.
        AppStart.startServer();
        stubserver.DataStore store = stubserver.StubServer.instance().store();
        com.google.gson.JsonObject product = new com.google.gson.JsonObject();
        product.addProperty("name", "Magnesium citrate");
        product.addProperty("price", 8.75);
        product.addProperty("currency_id", 1);
        product.addProperty("commercial_measure", "90 un");
        product.addProperty("brand_id", 1);
        product.addProperty("estimated_quantity", 3);
        com.google.gson.JsonObject prescription = new com.google.gson.JsonObject();
        prescription.addProperty("patient_id", 1);
        // insert returns the stored object with its new id, which links the prescription to the
        // product.
        prescription.addProperty("product_id", store.insert("products", product).get("id").getAsLong());
        long prescriptionId = store.insert("product_prescriptions", prescription).get("id").getAsLong();
        try {
            AppStart.signInAsPatient();
            LanbeRoActivity activity = open();
            CartScreenState cart = cart(activity);
            // Three items: the seeded product plus the two that open() waits for.
            assertEquals(3, cart.adapter.items.size());
            // Magnesium citrate x3, Oat flakes x2 and Omega 3 x1.
            for (int i = 0; i < 3; i++) {
                String name = cart.adapter.items.get(i).getProduct().name;
                // Clicks per product: 3 for Magnesium, 2 for Oat and 1 for any other product.
                for (int times = name.startsWith("Magnesium") ? 3 : name.startsWith("Oat") ? 2 : 1; times > 0; times--) {
                    click(row(cart, i).incrementButton);
                }
            }
            // The subtotal is shown as text with the currency sign and two decimals.
            assertEquals("\u20ac45.15", String.valueOf(cart.binding.emptyView.getText()));
            activity.finish();

            // Opened again, with no order placed, the cart holds the same products and quantities.
            CartScreenState again = cart(open());
            // Not asserted itself; the next line reports any mismatch with the expected text.
            AppStart.idleUntil(() -> "\u20ac45.15".equals(String.valueOf(again.binding.emptyView.getText())), 4000);
            assertEquals("\u20ac45.15", String.valueOf(again.binding.emptyView.getText()));
        } finally {
            // Only the prescription is deleted; the inserted product stays in the store.
            store.delete("product_prescriptions", prescriptionId);
        }
    }
}
