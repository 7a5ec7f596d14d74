/*
 * Drives the order screen under Robolectric against the local HubServer. Each test first calls
 * withData, the app's first start, so items and categories are stored. Where a resumed order is
 * needed, it saves Orders and OrderDetails rows straight to the database. It then opens
 * OrderActivity through Host and asserts on the view tree, the stored rows and what the server
 * recorded. The helpers chain: open starts the screen, pickItem opens the item picker and taps a
 * tile to get the item dialog, and click taps a dialog control. Rows exist only after a layout
 * pass, so lists are read through lay or grid first.
 */
package com.zalnoto.icaptain;

import static com.zalnoto.icaptain.TablesTest.grid;
import static com.zalnoto.icaptain.TablesTest.lay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnoto.icaptain.Activities.OrderActivity;
import com.zalnoto.icaptain.Fragments.ItemsGridFragment;
import com.zalnoto.icaptain.Models.OrderDetails;
import com.zalnoto.icaptain.Models.Orders;
import com.zalnoto.icaptain.databinding.DialogItemBinding;
import com.zalnoto.lib.Basics.BasicActivity;
import com.zalnoto.lib.CustomersControls.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrderTest extends ServerTest {

    /**
     * A null table leaves out the TABLE_NO extra; the tests treat that as a walk-in order, whose
     * customer fields are visible and whose list starts empty.
     */
    private static Activity open(Integer table) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        if (table != null) intent.putExtra(OrderActivity.TABLE_NO, table);
        return Host.start(intent);
    }

    /**
     * The found view is cast to TextView, so an id of another view type throws ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Only the sign of child matters. A positive value reads item-grid tiles, where the name is
     * the second child of the tile's first child group. Zero reads order lines, where the name is
     * the row's own second child. Only attached rows are read, so the list must already be laid
     * out.
     */
    private static List<String> texts(RecyclerView rv, int child) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (child > 0) row = ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(1);
            texts.add(((TextView) (child > 0 ? row : ((ViewGroup) row).getChildAt(1))).getText().toString());
        }
        return texts;
    }

    /**
     * Opens the picker and waits the same 600 ms the picker test waits before the picker shows. It
     * then switches to the page'th category, taps the tile named name and returns the dialog that
     * tap opened.
     */
    private static Dialog pickItem(Activity screen, int page, String name) {
        screen.findViewById(R.id.ShowItemsList).performClick();
        Host.passTime(600);
        RecyclerView items = grid(screen, page);
        // There is no break, so every tile with that name is tapped, and texts is rebuilt on each
        // pass; if none matches, the returned dialog is whatever opened before, or null.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (texts(items, 1).get(i).equals(name)) items.getChildAt(i).performClick();
        }
        Host.passTime(50);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The 50 ms of simulated time lets the tap's effects land before the caller asserts.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        Host.passTime(50);
    }

    private static void storedOrder(int no, int table) {
        Orders order = new Orders();
        order.No = no;
        order.TableId = table;
        order.save();
    }

    /**
     * Every seeded line costs 9, so totals in these tests are counts times 9; transfer 0 marks a
     * line unsent and 1 sent, which the hidden-control and closing checks rely on.
     */
    private static OrderDetails line(int orderNo, int no, int item, float count, int transfer) {
        OrderDetails line = new OrderDetails();
        line.No = no;
        line.orderID = orderNo;
        line.itemID = item;
        line.count = count;
        line.price = 9;
        line.transfer = transfer;
        line.save();
        return line;
    }

    @Test
    public void aTableOrderResumesWithoutCustomerFieldsAndAWalkInStartsEmpty() {
        // withData must come first, so that items exist before rows that point at them are saved.
        withData();
        storedOrder(900, 101);
        line(900, -5, 2, 2, 0);
        // An order on table 0 with one line; it must not come back as the walk-in order.
        storedOrder(800, 0);
        line(800, -6, 2, 1, 0);
        Activity table = open(101);
        assertEquals(View.GONE, table.findViewById(R.id.CustomerInfoLyt).getVisibility());
        // Only table 101's order is resumed: its single item-2 line shows as Hummus, and a table
        // screen hides the customer fields.
        assertEquals(List.of("Hummus"), texts(lay(table.findViewById(R.id.rv)), 0));
        Activity other = open(102);
        assertEquals(0, lay(other.findViewById(R.id.rv)).getChildCount());

        Activity walkIn = open(null);
        assertEquals(View.VISIBLE, walkIn.findViewById(R.id.CustomerInfoLyt).getVisibility());
        assertEquals(0, lay(walkIn.findViewById(R.id.rv)).getChildCount());
        // Two lines were seeded and one remains, order 900's, so opening the walk-in screen
        // removed order 800's line while table 101's order stayed.
        assertEquals(900, OrderDetails.first(OrderDetails.class).orderID);
        assertEquals(1, OrderDetails.count(OrderDetails.class));
    }

    @Test
    public void thePickerShowsEachCategorysItemsFiltersRefreshesAndHidesOnBackAndHome() throws Exception {
        withData();
        Activity screen = open(101);
        View picker = screen.findViewById(R.id.ItemsPagerLyt);
        assertFalse(picker.isShown());
        // AddNewItemLyt also opens the picker; 600 ms is let pass before checking that it shows.
        screen.findViewById(R.id.AddNewItemLyt).performClick();
        Host.passTime(600);
        assertEquals(View.VISIBLE, picker.getVisibility());
        ViewGroup strip = (ViewGroup) ((SlidingTabLayout) screen.findViewById(R.id.SlidingTabs)).getChildAt(0);
        // Three category tabs are expected, Starters first and Drinks on the third page, which
        // lists only Lemon mint.
        assertEquals(3, strip.getChildCount());
        assertEquals("Starters", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("Drinks", ((TextView) strip.getChildAt(2)).getText().toString());
        assertEquals(List.of("Lemon mint"), texts(grid(screen, 2), 1));
        RecyclerView mains = grid(screen, 1);
        // The mains page lays tiles three to a row, and the first tile's third child carries its
        // price.
        assertEquals(3, ((GridLayoutManager) mains.getLayoutManager()).getSpanCount());
        assertEquals(List.of("Lamb kabsa", "Grilled chicken"), texts(mains, 1));
        ViewGroup row = (ViewGroup) ((ViewGroup) mains.getChildAt(0)).getChildAt(0);
        assertEquals("48.75", ((TextView) row.getChildAt(2)).getText().toString());
        // The tile image arrives later, so the test waits for a drawable instead of asserting at
        // once.
        Host.waitFor(() -> ((ImageView) row.getChildAt(0)).getDrawable() != null);

        ((TextView) ((View) mains.getParent().getParent()).findViewById(R.id.searchEditText)).setText("KAB");
        // After KAB is typed into the page's search field (two parents above the grid), only Lamb
        // kabsa remains, so the filter ignores letter case.
        assertEquals(List.of("Lamb kabsa"), texts(lay(mains), 1));

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) mains.getParent();
        // setRefreshing(true) alone does not call the listener, so the private mListener field is
        // read by reflection and its onRefresh is called as a real swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Host.waitFor(() -> !swipe.isRefreshing());
        // The refresh has ended once the spinner stops; the request it made to the Items endpoint
        // must carry this MaxDate form value.
        assertEquals("20240302081000", server.lastForm("Items").get("MaxDate"));

        // The first Back only hides the open picker and the screen stays.
        screen.onBackPressed();
        Host.passTime(600);
        assertFalse(picker.isShown());
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.ShowItemsList).performClick();
        Host.passTime(600);
        // The home item acts like Back while the picker is open; only a Back with the picker
        // closed finishes the screen.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Host.passTime(600);
        assertFalse(picker.isShown());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        // recreate rebuilds the activity as on a rotation; the table number must survive it, so an
        // item saved afterwards still lands in an order for table 101, with a total of 48.75.
        BasicActivity turned = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra(OrderActivity.TABLE_NO, 101)).setup().recreate().get();
        click(pickItem(turned, 1, "Lamb kabsa"), R.id.Save);
        assertEquals(101, Orders.getByNo(Orders.class, String.valueOf(OrderDetails.first(OrderDetails.class).orderID)).TableId);
        assertEquals("48.75", text(turned, R.id.NetTotalEditText));

        // An ItemsGridFragment built straight from newInstance and added outside the pager is
        // expected to show five rows.
        Fragment all = ItemsGridFragment.newInstance(turned.ap, turned.mHubsServices);
        turned.getSupportFragmentManager().beginTransaction().add(all, "all").commitNow();
        assertEquals(5, lay(all.getView().findViewById(R.id.rv)).getChildCount());
    }

    @Test
    public void theItemDialogAddsALineThenUpdatesTheUnsentLineOfTheSameKind() {
        withData();
        Activity screen = open(101);
        // The dialog shows the name and the price 12.5 and starts at a count of 1.
        Dialog dialog = pickItem(screen, 0, "Lentil soup");
        DialogItemBinding binding = DataBindingUtil.findBinding(dialog.findViewById(R.id.Save));
        ViewGroup root = (ViewGroup) binding.getRoot();
        assertEquals("Lentil soup", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals("12.5", ((TextView) root.getChildAt(2)).getText().toString());
        assertEquals("1", binding.Unit1.getText().toString());
        click(dialog, R.id.TakeAwayCk);
        // Minus at 1 leaves 1, so the count never drops below one; two Plus taps then give 3, and
        // 3 × 12.5 = 37.5 is the net total after saving.
        click(dialog, R.id.Unit1Minus);
        assertEquals("1", binding.Unit1.getText().toString());
        click(dialog, R.id.Unit1Plus);
        click(dialog, R.id.Unit1Plus);
        binding.NotesETxt.setText("no salt");
        click(dialog, R.id.Save);
        assertFalse(dialog.isShowing());
        OrderDetails line = OrderDetails.first(OrderDetails.class);
        assertEquals(3, line.count, 0);
        assertEquals(0, line.TakeAway);
        assertEquals("no salt", line.Notes);
        assertEquals("37.5", text(screen, R.id.NetTotalEditText));
        assertEquals(List.of("Lentil soup"), texts(lay(screen.findViewById(R.id.rv)), 0));

        // Picking the same item while its line is unsent opens the dialog at 1 again, but with
        // that line's notes filled in.
        dialog = pickItem(screen, 0, "Lentil soup");
        binding = DataBindingUtil.findBinding(dialog.findViewById(R.id.Save));
        assertEquals("1", binding.Unit1.getText().toString());
        click(dialog, R.id.TakeAwayCk);
        assertEquals("no salt", binding.NotesETxt.getText().toString());
        binding.NotesETxt.setText("no salt, no onion");
        click(dialog, R.id.Unit1Minus);
        // Saving updates the existing line instead of adding one: there is still one row, now with
        // count 2, so the total becomes 2 × 12.5 = 25.0.
        click(dialog, R.id.Save);
        assertEquals(1, OrderDetails.count(OrderDetails.class));
        assertEquals(2, OrderDetails.first(OrderDetails.class).count, 0);
        assertEquals("no salt, no onion", OrderDetails.first(OrderDetails.class).Notes);
        assertEquals("25.0", text(screen, R.id.NetTotalEditText));

        dialog = pickItem(screen, 0, "Hummus");
        // Cancel closes the dialog without saving a Hummus line.
        click(dialog, R.id.Cancel);
        assertFalse(dialog.isShowing());
        assertEquals(1, OrderDetails.count(OrderDetails.class));
    }

    @Test
    public void linesChangeTheirCountAreDeletedWhenCheckedAndOpenTheDialogWhenUnsent() {
        withData();
        // Seeded lines are -1 (item 3, sent), -2 (item 2, count 2) and -3 (item 1); the screen is
        // expected to list Hummus, Lentil soup, Grilled chicken, with the sent item-3 line last.
        storedOrder(901, 103);
        line(901, -1, 3, 1, 1);
        line(901, -2, 2, 2, 0);
        line(901, -3, 1, 1, 0);
        Activity screen = open(103);
        RecyclerView rv = lay(screen.findViewById(R.id.rv));
        assertEquals(List.of("Hummus", "Lentil soup", "Grilled chicken"), texts(rv, 0));
        ViewGroup hummus = (ViewGroup) rv.getChildAt(0);
        // The count shows as 2.0 and the line total as 2 × 9 = 18.0; the sent row's third child is
        // invisible.
        assertEquals("2.0", ((TextView) hummus.getChildAt(3)).getText().toString());
        assertEquals("18.0", ((TextView) hummus.getChildAt(6)).getText().toString());
        assertEquals(View.INVISIBLE, ((ViewGroup) rv.getChildAt(2)).getChildAt(2).getVisibility());

        // Plus saves at once: line -2 goes to 3, and the total is 27 + 9 + 9 = 45.0.
        hummus.findViewById(R.id.PlusBtn).performClick();
        assertEquals(3, OrderDetails.getByNo(OrderDetails.class, "-2").count, 0);
        assertEquals("45.0", text(screen, R.id.NetTotalEditText));
        // The row is fetched again through lay before each tap because the list redraws after
        // every change; three Minus taps stop at 1, leaving 9 + 9 + 9 = 27.0.
        for (int i = 0; i < 3; i++) lay(rv).getChildAt(0).findViewById(R.id.MinusBtn).performClick();
        assertEquals(1, OrderDetails.getByNo(OrderDetails.class, "-2").count, 0);
        assertEquals("27.0", text(screen, R.id.NetTotalEditText));

        // Checking the Lentil soup row and confirming the delete dialog removes it, leaving 9 + 9
        // = 18.0.
        lay(rv).getChildAt(1).findViewById(R.id.ItemCheckBox).performClick();
        screen.findViewById(R.id.DeleteSelectedItems).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Host.passTime(50);
        assertEquals(List.of("Hummus", "Grilled chicken"), texts(lay(rv), 0));
        assertEquals("18.0", text(screen, R.id.NetTotalEditText));

        // Tapping the sent Grilled chicken row opens no new dialog, so before is still the latest;
        // tapping the unsent Hummus row opens the item dialog bound to Hummus.
        lay(rv).getChildAt(1).performClick();
        Dialog before = ShadowDialog.getLatestDialog();
        lay(rv).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != before && dialog.isShowing());
        assertEquals("Hummus", ((DialogItemBinding) DataBindingUtil.findBinding(dialog.findViewById(R.id.Save))).getItem().Name);
    }

    @Test
    public void sendingAWalkInOrderNeedsANameAndMarksTheLinesSent() throws Exception {
        withData();
        Activity screen = open(null);
        click(pickItem(screen, 1, "Lamb kabsa"), R.id.Save);
        ((TextView) screen.findViewById(R.id.NameTxt)).setText("Al");
        // With the name Al, Save shows the enter_your_name message instead of sending.
        screen.findViewById(R.id.Save).performClick();
        assertEquals(screen.getString(R.string.enter_your_name), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());

        ((TextView) screen.findViewById(R.id.NameTxt)).setText("Alice");
        ((TextView) screen.findViewById(R.id.MobileTxt)).setText("0555");
        ((TextView) screen.findViewById(R.id.Notes)).setText("window seat");
        screen.findViewById(R.id.Save).performClick();
        // Sending runs in the background; once the line has transfer 1, a success toast is shown
        // and its Plus button is hidden.
        Host.waitFor(() -> OrderDetails.first(OrderDetails.class).transfer == 1);
        assertEquals(screen.getString(R.string.register_new_order_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, lay(screen.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.PlusBtn).getVisibility());
        // The server's copy holds the name as customerID, the mobile, notes written as the mobile
        // in brackets, two spaces and the typed notes, and item 4 for Lamb kabsa.
        JsonObject sent = server.order(OrderDetails.first(OrderDetails.class).orderID);
        assertEquals("Alice", sent.get("customerID").getAsString());
        assertEquals("0555", sent.get("Mobile").getAsString());
        assertEquals("[0555]  window seat", sent.get("notes").getAsString());
        assertEquals(4, sent.getAsJsonArray("tbl_order_details").get(0).getAsJsonObject().get("itemID").getAsInt());

        Activity other = open(104);
        click(pickItem(other, 0, "Hummus"), R.id.Save);
        // With the server stopped, sending fails: the failure toast appears, the Hummus line (item
        // 2) keeps transfer 0 and a dialog exists.
        server.stop();
        other.findViewById(R.id.Save).performClick();
        Host.waitFor(() -> other.getString(R.string.failed_saving_new_order).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, OrderDetails.findWithQuery(OrderDetails.class, "select * from ORDER_DETAILS where ITEM_ID = 2").get(0).transfer);
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelDeletesTheOrderAndCloseOrderWaitsUntilEveryLineIsSent() {
        withData();
        Activity screen = open(101);
        // A table order that has only unsent lines.
        click(pickItem(screen, 0, "Hummus"), R.id.Save);
        assertEquals(1, Orders.count(Orders.class));
        // Cancel asks confirm_delete_invoice; OK deletes the order row and finishes the screen.
        screen.findViewById(R.id.Cancel).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.confirm_delete_invoice), ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        confirm.findViewById(R.id.ok).performClick();
        assertEquals(0, Orders.count(Orders.class));
        assertTrue(screen.isFinishing());

        // Order 902 has one sent and one unsent line, so Cancel is labelled close_order and
        // refuses to close while line -9 is unsent, leaving the order stored.
        storedOrder(902, 102);
        line(902, -8, 3, 1, 1);
        line(902, -9, 2, 1, 0);
        Activity closing = open(102);
        assertEquals(closing.getString(R.string.close_order), text(closing, R.id.Cancel));
        closing.findViewById(R.id.Cancel).performClick();
        assertEquals(closing.getString(R.string.please_send_all_items_before_close_order),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        assertEquals(1, Orders.count(Orders.class));

        // Save sends the remaining line; once -9 has transfer 1, Cancel asks confirm_close_order
        // and OK deletes the order and finishes the screen.
        closing.findViewById(R.id.Save).performClick();
        Host.waitFor(() -> OrderDetails.getByNo(OrderDetails.class, "-9").transfer == 1);
        closing.findViewById(R.id.Cancel).performClick();
        confirm = ShadowDialog.getLatestDialog();
        assertEquals(closing.getString(R.string.confirm_close_order), ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        confirm.findViewById(R.id.ok).performClick();
        assertEquals(0, Orders.count(Orders.class));
        assertTrue(closing.isFinishing());
    }
}
