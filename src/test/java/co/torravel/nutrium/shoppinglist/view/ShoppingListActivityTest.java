/*
 * Drives the shopping list screens end to end under Robolectric: each test signs a patient in,
 * reaches ShoppingListActivity through the dashboard drawer, then taps, types and navigates while
 * checking both the shown rows and the records in StubServer's store. The helpers build on one
 * another: open sets the activity field, shown reads the fragment now on the nav host, waitFor
 * idles until a fragment of a given type is shown, and listsShown and openList walk from the lists
 * screen into one list. Tests that need their own data seed the store with ownList or an insert
 * loop before listsShown, because open starts from sign-in and the screens load what the server
 * holds. Waits go through AppStart.idle and AppStart.idleUntil, whose boolean the tests assert to
 * tell a met condition from a timeout.
 */
package co.torravel.nutrium.shoppinglist.view;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.entity.DietEntry;
import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shoppinglist.ShoppingListItemAdapter;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The shopping list screens, opened after the patient's sign-in as the dashboard opens them. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListActivityTest {
    /**
     * Set only by open; shown, waitFor and every onSupportNavigateUp call read it, so open must
     * run first in each test.
     */
    private ShoppingListActivity activity;

    /**
     * Builds the screen from the very intent the drawer click started, not a hand-made one: sign
     * in, build the dashboard, open its drawer, click the shopping lists entry, then read back the
     * started intent.
     */
    private void open() throws Exception {
        Intent start = AppStart.signInAsPatient();
        assertNotNull(start);
        // The dashboard's drawer entry opens the screen.
        co.torravel.nutrium.dashboard.view.PatientDashboardActivity dashboard =
                Robolectric.buildActivity(co.torravel.nutrium.dashboard.view.PatientDashboardActivity.class, start).setup().get();
        AppStart.idle(1000);
        dashboard.drawer.openDrawer();
        AppStart.idle(300);
        int position = dashboard.drawer.getPosition(co.torravel.nutrium.enums.MenuItem.SHOPPING_LISTS.key);
        RecyclerView entries = dashboard.drawer.getRecyclerView();
        // findViewHolderForAdapterPosition answers null for a position with no laid-out view, so
        // the entry is scrolled to and the layout is given time before the holder is read.
        entries.scrollToPosition(position);
        AppStart.idle(200);
        entries.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppStart.idle(300);
        // Robolectric does not launch the next activity itself; the shadow hands back the intent
        // the dashboard asked to start, which is checked to target ShoppingListActivity and then
        // built.
        Intent intent = org.robolectric.Shadows.shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ShoppingListActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(ShoppingListActivity.class, intent).setup().get();
    }

    /**
     * The nav host in shopping_list_fcv holds its destinations as child fragments, and the primary
     * navigation fragment of its child manager is the one on screen; before any destination is set
     * this is null.
     */
    private Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.shopping_list_fcv);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T> T waitFor(Class<T> type) throws InterruptedException {
        // The failure message names what is shown instead, the nav controller's current
        // destination and the server's last requests, so a wrong screen can be told apart from an
        // answer that never came.
        assertTrue("no " + type.getSimpleName() + " but " + shown() + " at "
                        + androidx.navigation.Navigation.findNavController(activity, R.id.shopping_list_fcv).getCurrentDestination()
                        + " requests " + tail(StubServer.instance().requests()),
                AppStart.idleUntil(() -> type.isInstance(shown()), 15000));
        return type.cast(shown());
    }

    /**
     * Keeps at most the last six entries: with 4 requests max(0, 4 - 6) = 0 keeps all four, with
     * 10 it keeps indexes 4 to 9.
     */
    private static List<String> tail(List<String> requests) {
        return requests.subList(Math.max(0, requests.size() - 6), requests.size());
    }

    private ShoppingListsFragment listsShown() throws Exception {
        open();
        ShoppingListsFragment lists = waitFor(ShoppingListsFragment.class);
        // The wait for at least two rows is not asserted here, so a shorter list still goes back
        // to the caller; the first test asserts the count itself.
        AppStart.idleUntil(() -> lists.adapter.getItemCount() >= 2, 20000);
        return lists;
    }

    /**
     * Lists without a name are skipped, and of several with the same name the last in store order
     * is returned; null when none matches.
     */
    private static JsonObject serverList(String name) {
        List<JsonObject> found = StubServer.instance().store().where("shopping_lists",
                list -> list.has("name") && name.equals(list.get("name").getAsString()));
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private ShoppingListFragment openList(ShoppingListsFragment lists, String name) throws Exception {
        // the lists may still be coming in from the server: wait until the one named shows
        int[] found = {-1};
        AppStart.idleUntil(() -> {
            List<DietEntry> rows = lists.adapter.snapshot().getItems();
            for (int i = 0; i < rows.size(); i++) {
                if (name.equals(rows.get(i).description)) {
                    found[0] = i;
                }
            }
            return found[0] >= 0;
        }, 20000);
        int row = found[0];
        // If the wait ran out, found still holds -1 and this fails with the number of rows that
        // did come in.
        assertTrue(name + " not among " + lists.adapter.getItemCount() + " lists", row >= 0);
        // Scrolled and idled so the row has a laid-out holder to click.
        lists.binding.listView.scrollToPosition(row);
        AppStart.idle(200);
        RecyclerView.ViewHolder holder = lists.binding.listView.findViewHolderForAdapterPosition(row);
        holder.itemView.performClick();
        ShoppingListFragment list = waitFor(ShoppingListFragment.class);
        // The list fragment creates its adapter after its data arrives, so the wait checks for
        // null before counting; the extra idle lets the rows bind so the row helpers find attached
        // holders.
        AppStart.idleUntil(() -> list.adapter != null && list.adapter.getItemCount() > 0, 20000);
        AppStart.idle(300);
        return list;
    }

    /**
     * Counts only attached child views, so rows scrolled out of sight are not counted; each child
     * is cast to the shopping list item holder, which every row of this view must be.
     */
    private static int checkedRows(RecyclerView view, boolean checked) {
        int count = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            ShoppingListItemAdapter.ShoppingListItemViewHolder holder =
                    (ShoppingListItemAdapter.ShoppingListItemViewHolder) view.getChildViewHolder(view.getChildAt(i));
            if (holder.binding.checkBox.isChecked() == checked) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void listsFromTheServerShowAndOneOpensWithItsCheckedAndUncheckedItems() throws Exception {
        ShoppingListsFragment lists = listsShown();
        assertTrue(lists.adapter.getItemCount() >= 2);
        assertTrue(AppStart.idleUntil(() -> lists.binding.listView.getVisibility() == View.VISIBLE, 5000));

        ShoppingListFragment list = openList(lists, "Groceries for the week");
        // The server data for this list is expected to hold three items, one of them completed.
        assertEquals(3, list.adapter.getItemCount());
        assertEquals(1, checkedRows(list.binding.recyclerView, true));
        assertEquals(2, checkedRows(list.binding.recyclerView, false));
    }

    /** The shown row of the item of this name. */
    private static ShoppingListItemAdapter.ShoppingListItemViewHolder rowNamed(RecyclerView view, String name) {
        for (int i = 0; i < view.getChildCount(); i++) {
            ShoppingListItemAdapter.ShoppingListItemViewHolder holder =
                    (ShoppingListItemAdapter.ShoppingListItemViewHolder) view.getChildViewHolder(view.getChildAt(i));
            if (name.equals(holder.item.displayName())) {
                return holder;
            }
        }
        return null;
    }

    /**
     * Matches on the stored alias and returns the first hit, null when none; tick and the edit
     * test pass the same text to this and to rowNamed, so they rely on the item's display name
     * being its alias.
     */
    private static JsonObject serverItem(String alias) {
        List<JsonObject> found = StubServer.instance().store().where("shopping_list_items",
                item -> alias.equals(item.get("alias").getAsString()));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Taps the row of this item: the server holds it completed and the row shows ticked. */
    static void tick(ShoppingListFragment list, String name) throws InterruptedException {
        // The click goes to the row's root view, not to its checkbox.
        rowNamed(list.binding.recyclerView, name).binding.getRoot().performClick();
        // completed_at holds JSON null until the server records the completion; the row is then
        // looked up afresh on each pass because rebinding can hand the item to another holder.
        assertTrue(AppStart.idleUntil(() -> !serverItem(name).get("completed_at").isJsonNull(), 15000));
        assertTrue(AppStart.idleUntil(() -> {
            ShoppingListItemAdapter.ShoppingListItemViewHolder row = rowNamed(list.binding.recyclerView, name);
            return row != null && row.binding.checkBox.isChecked();
        }, 15000));
    }

    @Test
    public void tappedItemIsCompletedOnTheServerAndShowsTicked() throws Exception {
        ShoppingListFragment list = openList(listsShown(), "Groceries for the week");
        // The bread starts uncompleted, so the tick is a real change: one ticked row before plus
        // this one gives the two asserted after.
        assertTrue(serverItem("Wholegrain bread").get("completed_at").isJsonNull());
        tick(list, "Wholegrain bread");
        assertEquals(2, checkedRows(list.binding.recyclerView, true));
    }

    /** Opens the editor of the item of this name from its row's menu; the editor shows the name. */
    private EditShoppingListItemFragment editItem(ShoppingListFragment list, String name) throws InterruptedException {
        ShoppingListItemAdapter.ShoppingListItemViewHolder row = rowNamed(list.binding.recyclerView, name);
        // Calls the holder's menu handler with the edit entry directly, without showing the popup.
        row.onOptionSelected(row.popupMenu.getMenu().findItem(R.id.menu_options_edit));
        EditShoppingListItemFragment edit = waitFor(EditShoppingListItemFragment.class);
        // The editor fills its fields after it is shown, so the wait is for the note input to hold
        // the item's current name.
        assertTrue(AppStart.idleUntil(() -> name.equals(edit.binding.noteInput.getText().toString()), 15000));
        return edit;
    }

    @Test
    public void editedItemIsSavedOnTheServer() throws Exception {
        ShoppingListFragment list = openList(listsShown(), "Groceries for the week");
        EditShoppingListItemFragment edit = editItem(list, "Apples");

        edit.binding.noteInput.setText("Green apples");
        edit.binding.saveButton.performClick();
        // Saving changes the alias, so the stored item is found under its new name; the quantity
        // is then compared exactly, with a delta of 0.0.
        assertTrue(AppStart.idleUntil(() -> serverItem("Green apples") != null, 15000));
        // The quantity the item had stays with it.
        assertEquals(1000.0, serverItem("Green apples").get("chosen_quantity_in_grams").getAsDouble(), 0.0);
        // Saved, the screen closes back to the list.
        waitFor(ShoppingListFragment.class);
    }

    @Test
    public void newListForTodayIsCreatedOnTheServerOpensAndUpShowsItAmongTheLists() throws Exception {
        ShoppingListsFragment lists = listsShown();
        // The count before lets the test check that exactly one list was added.
        int before = StubServer.instance().store().all("shopping_lists").size();
        lists.binding.addButton.performClick();
        NewShoppingListFragment create = waitFor(NewShoppingListFragment.class);
        AppStart.idle(300);

        // The card of a list for today.
        create.binding.templateCard.performClick();
        long created = waitFor(ShoppingListFragment.class).args.getShoppingListId();
        assertEquals(before + 1, StubServer.instance().store().all("shopping_lists").size());

        // Up goes back to the lists, which show the new one.
        activity.onSupportNavigateUp();
        ShoppingListsFragment back = waitFor(ShoppingListsFragment.class);
        // Matched by id rather than name, since the name given to the new list is not checked
        // here.
        assertTrue(AppStart.idleUntil(() -> back.adapter.snapshot().getItems().stream()
                .anyMatch(entry -> entry != null && entry.id == created), 15000));
    }

    @Test
    public void listIsRenamedAndAnEmptyNameIsRefused() throws Exception {
        ShoppingListsFragment lists = listsShown();
        ShoppingListFragment list = openList(lists, "Market on Saturday");
        // Opens the rename screen by posting listEvent with this list's id args on the view model;
        // the test then waits for EditShoppingListFragment to be shown.
        list.viewModel.listEvent.postValue(new app.event.Event<>(new app.shoppinglist.ShoppingListIdArgs(list.args.getShoppingListId())));
        EditShoppingListFragment edit = waitFor(EditShoppingListFragment.class);
        AppStart.idle(500);

        // A name of only spaces must leave nameValid false and the server still holding the old
        // name.
        edit.binding.inputField.setText("   ");
        edit.binding.saveButton.performClick();
        AppStart.idle(500);
        assertFalse(edit.viewModel.nameValid.getValue());
        assertNotNull(serverList("Market on Saturday"));

        edit.binding.inputField.setText("Market on Sunday");
        edit.binding.saveButton.performClick();
        // The wait's result is not asserted; the next line fails if the renamed list never
        // arrived.
        AppStart.idleUntil(() -> serverList("Market on Sunday") != null, 15000);
        assertNotNull(serverList("Market on Sunday"));
    }

    @Test
    public void reopenedListsRowsTickAndEdit() throws Exception {
        ShoppingListsFragment lists = listsShown();
        // The list is opened, left by Up and opened again, so ticking and editing run on a second
        // ShoppingListFragment built for the same list.
        openList(lists, "Groceries for the week");
        activity.onSupportNavigateUp();
        ShoppingListFragment list = openList(waitFor(ShoppingListsFragment.class), "Groceries for the week");

        tick(list, "Wholegrain bread");

        editItem(list, "Apples");
    }

    @Test
    public void itemIsAddedToTheListOnTheServerAndShowsInIt() throws Exception {
        ShoppingListsFragment lists = listsShown();
        ShoppingListFragment list = openList(lists, "Groceries for the week");
        long listId = list.args.getShoppingListId();
        // The floating button opens the add-item form.
        list.binding.fab.performClick();
        NewShoppingListItemFragment add = waitFor(NewShoppingListItemFragment.class);
        AppStart.idle(300);
        add.binding.inputText.setText("Oranges");
        add.binding.saveButton.performClick();
        // Items are matched on alias; once one named Oranges exists, the first such record is read
        // and must belong to the list that was open.
        AppStart.idleUntil(() -> !StubServer.instance().store().where("shopping_list_items",
                item -> item.get("alias").getAsString().equals("Oranges")).isEmpty(), 15000);
        JsonObject added = StubServer.instance().store().where("shopping_list_items",
                item -> item.get("alias").getAsString().equals("Oranges")).get(0);
        assertEquals(listId, added.get("shopping_list_id").getAsLong());
        // Back on the list, the item is among its rows.
        assertTrue(AppStart.idleUntil(() -> shown() == list && rowNamed(list.binding.recyclerView, "Oranges") != null, 15000));
    }

    @Test
    public void listIsDuplicatedAndDeletedFromItsMenu() throws Exception {
        ShoppingListsFragment lists = listsShown();
        // Counts the lists that already carry this name, since the copy keeps the name and the
        // count must grow by exactly one.
        int before = StubServer.instance().store().where("shopping_lists",
                list -> "Groceries for the week".equals(list.get("name").getAsString())).size();
        choose(rowOf(lists, entry -> entry != null && "Groceries for the week".equals(entry.description)), R.id.menu_options_duplicate);
        waitFor(ShoppingListFragment.class);
        assertTrue(AppStart.idleUntil(() -> StubServer.instance().store().where("shopping_lists",
                list -> "Groceries for the week".equals(list.get("name").getAsString())).size() == before + 1, 15000));

        // Up, to the lists.
        activity.onSupportNavigateUp();
        ShoppingListsFragment back = waitFor(ShoppingListsFragment.class);
        // The copy (the newest list of that name on the server) is removed.
        long copyId = StubServer.instance().store().where("shopping_lists",
                list -> "Groceries for the week".equals(list.get("name").getAsString()))
                .stream().mapToLong(list -> list.get("id").getAsLong()).max().getAsLong();
        // A pull to refresh shows the lists as they now stand.
        java.lang.reflect.Field refresh = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) refresh.get(back.binding.refreshLayout)).onRefresh();
        assertTrue(AppStart.idleUntil(() -> back.adapter.snapshot().getItems().stream()
                .anyMatch(entry -> entry != null && entry.id == copyId), 15000));
        choose(rowOf(back, entry -> entry != null && entry.id == copyId), R.id.menu_options_remove);
        // find answers null once the copy is gone from the store, while serverList still finds a
        // list of that name, the original.
        assertTrue(AppStart.idleUntil(() -> StubServer.instance().store().find("shopping_lists", copyId) == null, 15000));
        assertNotNull(serverList("Groceries for the week"));
    }

    /** A choice of the row's menu, as ShoppingListPopupListener hands it on. */
    private static void choose(shoppinglist.ShoppingListAdapter.ShoppingListViewHolder row, int itemId) {
        row.onOptionSelected(row.popupMenu.getMenu().findItem(itemId));
    }

    /**
     * Takes the first row the predicate accepts, fails with the row count if there is none, and
     * scrolls and idles so the returned holder is laid out.
     */
    private shoppinglist.ShoppingListAdapter.ShoppingListViewHolder rowOf(ShoppingListsFragment lists,
            java.util.function.Predicate<DietEntry> wanted) throws Exception {
        List<DietEntry> rows = lists.adapter.snapshot().getItems();
        int row = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (wanted.test(rows.get(i))) {
                row = i;
                break;
            }
        }
        assertTrue("no such list among " + rows.size() + " lists", row >= 0);
        lists.binding.listView.scrollToPosition(row);
        AppStart.idle(200);
        return (shoppinglist.ShoppingListAdapter.ShoppingListViewHolder) lists.binding.listView
                .findViewHolderForAdapterPosition(row);
    }

    /** A list of the patient's own on the server, with items of these names, the first one ticked. */
    private static void ownList(String name, String... aliases) {
        AppStart.startServer();
        stubserver.DataStore store = StubServer.instance().store();
        JsonObject list = new JsonObject();
        list.addProperty("patient_id", 1);
        list.addProperty("name", name);
        long listId = store.insert("shopping_lists", list).get("id").getAsLong();
        for (int i = 0; i < aliases.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("shopping_list_id", listId);
            item.addProperty("uuid", java.util.UUID.randomUUID().toString());
            item.addProperty("shopping_list_item_type_id", 0);
            item.addProperty("alias", aliases[i]);
            // Only the first alias gets a completion time; the others get JSON null through
            // addProperty, which is what tick's isJsonNull check reads, so ownList("Picnic",
            // "Grapes", "Cheese") starts with Grapes ticked and Cheese not.
            item.addProperty("completed_at", i == 0 ? "2026-12-11T10:00:00.000Z" : null);
            store.insert("shopping_list_items", item);
        }
    }

    @Test
    public void renameFormShowsTheListsNameAndTheRenamedListShowsOnReturn() throws Exception {
        ownList("Pantry restock", "Rice", "Lentils");
        ShoppingListsFragment lists = listsShown();
        choose(rowOf(lists, entry -> entry != null && "Pantry restock".equals(entry.description)), R.id.menu_options_edit);
        EditShoppingListFragment edit = waitFor(EditShoppingListFragment.class);
        // The rename form fills its field after it is shown, so the wait is for it to hold the
        // list's current name.
        assertTrue(AppStart.idleUntil(() -> "Pantry restock".equals(String.valueOf(edit.binding.inputField.getText())), 15000));

        edit.binding.inputField.setText("Pantry for the month");
        edit.binding.saveButton.performClick();
        ShoppingListsFragment back = waitFor(ShoppingListsFragment.class);
        assertTrue(AppStart.idleUntil(() -> back.adapter.snapshot().getItems().stream()
                .anyMatch(entry -> entry != null && "Pantry for the month".equals(entry.description)), 15000));
    }

    @Test
    public void blankItemNameIsRefusedOnTheNameFieldAndTheEditedNameShowsInTheOpenList() throws Exception {
        ownList("Picnic", "Grapes", "Cheese");
        ShoppingListFragment list = openList(listsShown(), "Picnic");
        EditShoppingListItemFragment edit = editItem(list, "Cheese");

        edit.binding.noteInput.setText("  ");
        edit.binding.saveButton.performClick();
        AppStart.idle(300);
        // The message is on the field that holds the name.
        assertSame(edit.binding.noteInput, edit.binding.noteLayout.getEditText());
        assertEquals(edit.getString(R.string.fragment_shopping_list_item_field_cant_be_empty),
                String.valueOf(edit.binding.noteLayout.getError()));

        edit.binding.noteInput.setText("Goat cheese");
        edit.binding.saveButton.performClick();
        assertTrue(AppStart.idleUntil(() -> shown() == list && rowNamed(list.binding.recyclerView, "Goat cheese") != null, 15000));
    }

    @Test
    public void listsRowCountsTheTickedItemsOfAnOpenedList() throws Exception {
        // The first item, Rye bread, starts ticked from ownList, and ticking Croissants makes two
        // of three, which the lists row must show after Up.
        ownList("Bakery", "Rye bread", "Croissants", "Baguette");
        tick(openList(listsShown(), "Bakery"), "Croissants");
        activity.onSupportNavigateUp();
        ShoppingListsFragment lists = waitFor(ShoppingListsFragment.class);
        // The wait is not asserted; the assertion after it reports the text actually shown.
        AppStart.idleUntil(() -> "2 of 3".equals(progressOf(lists, "Bakery")), 15000);
        assertEquals("2 of 3", progressOf(lists, "Bakery"));
    }

    /** The "x of y" text of the shown row of the list of this name (null while none shows). */
    private static String progressOf(ShoppingListsFragment lists, String name) {
        RecyclerView rows = lists.binding.listView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            shoppinglist.ShoppingListAdapter.ShoppingListViewHolder row =
                    (shoppinglist.ShoppingListAdapter.ShoppingListViewHolder) rows.getChildViewHolder(rows.getChildAt(i));
            if (name.equals(row.item.description)) {
                return row.binding.progressText.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void itemTheServerRefusesLeavesTheFormUsableWithoutACrash() throws Exception {
        ownList("Hardware store", "Nails");
        ShoppingListFragment list = openList(listsShown(), "Hardware store");
        list.binding.fab.performClick();
        NewShoppingListItemFragment add = waitFor(NewShoppingListItemFragment.class);
        AppStart.idle(300);
        // The list is deleted on the server meanwhile: it answers the new item with 404.
        StubServer.instance().store().delete("shopping_lists", serverList("Hardware store").get("id").getAsLong());
        // Errors RxJava cannot deliver go to this handler instead of the global one; the list is
        // copy-on-write since they may arrive from another thread.
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            // The log size before the tap, so only requests made after it are searched for the
            // 404.
            int served = StubServer.instance().requests().size();
            add.binding.inputText.setText("Screws");
            add.binding.saveButton.performClick();
            // Done once the item request was answered with 404 and either an error reached the
            // handler or the form stopped loading.
            assertTrue(AppStart.idleUntil(() -> StubServer.instance().requests().stream().skip(served)
                    .anyMatch(request -> request.contains("shopping_list_items -> 404"))
                    && (!unhandled.isEmpty() || !add.viewModel.loading.getValue()), 15000));
            AppStart.idle(300);
            // No error may have gone unhandled.
            assertEquals(List.of(), unhandled);
            // The form shows again, with the typed name, for another try.
            assertSame(add, shown());
            assertEquals(View.VISIBLE, add.binding.inputLayout.getVisibility());
            assertEquals(View.VISIBLE, add.binding.saveButton.getVisibility());
            assertEquals("Screws", add.binding.inputText.getText().toString());
        } finally {
            // Cleared in finally so later tests run with RxJava's default handling even when an
            // assertion here fails.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void listsPastTheFirstLoadShowOnceEachScrolledToTheEnd() throws Exception {
        // More lists than the screen's first load (60).
        AppStart.startServer();
        // The created_at time follows i, hours from i / 60 and minutes from i % 60, so i = 65
        // gives hour 01 minute 05 and each list has a distinct time.
        for (int i = 0; i < 70; i++) {
            JsonObject list = new JsonObject();
            list.addProperty("patient_id", 1);
            list.addProperty("name", "Week " + i);
            list.addProperty("created_at", String.format("2026-11-01T%02d:%02d:00.000Z", i / 60, i % 60));
            StubServer.instance().store().insert("shopping_lists", list);
        }
        // Counts every list of patient 1 in the store, not only these 70.
        int onServer = StubServer.instance().store().whereEquals("shopping_lists", "patient_id", 1).size();
        ShoppingListsFragment lists = listsShown();
        // Scrolled to the end until every list of the patient has come in.
        assertTrue(AppStart.idleUntil(() -> {
            // Each pass scrolls to the last row so the screen loads the next page, until the
            // distinct ids shown equal the server's count.
            lists.binding.listView.scrollToPosition(lists.adapter.getItemCount() - 1);
            return lists.adapter.snapshot().getItems().stream().map(entry -> entry.id).distinct().count() == onServer;
        }, 30000));
        List<DietEntry> rows = lists.adapter.snapshot().getItems();
        // The row total matching the distinct count means no list shows twice, and each Week name
        // is then checked to appear exactly once.
        assertEquals(onServer, rows.size());
        for (int i = 0; i < 70; i++) {
            String name = "Week " + i;
            assertEquals(name, 1, rows.stream().filter(entry -> name.equals(entry.description)).count());
        }
    }
}
