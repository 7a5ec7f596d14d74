/*
 * Exercises the shared library classes directly: the Alert, ConfirmDialog, Prompt and MapDialog
 * dialogs, the pager and spinner adapters, the BasicModel binding adapters and database helpers,
 * and OpenStreetMAPService. Dialogs and views are hosted in a NetworkErrorActivity started through
 * Host, used only as a FragmentActivity context. The record and collect listeners append every
 * callback to the shared calls list, so a single equality check on that list proves both which
 * callbacks fired and in what order. Parts that use the network talk to the ServerTest server and
 * are polled with Host.waitFor.
 */
package com.zalnoto.icaptain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalnoto.icaptain.Activities.NetworkErrorActivity;
import com.zalnoto.icaptain.Classes.GLData;
import com.zalnoto.icaptain.Classes.OpenStreetMapJson;
import com.zalnoto.icaptain.HubsServices.OpenStreetMAPService;
import com.zalnoto.icaptain.Models.Category;
import com.zalnoto.icaptain.Models.Items;
import com.zalnoto.icaptain.Models.OrderDetails;
import com.zalnoto.icaptain.Models.Tables;
import com.zalnoto.lib.Basics.BasicModel;
import com.zalnoto.lib.Basics.BasicPagerAdapter;
import com.zalnoto.lib.Basics.BasicSpinnerAdapter;
import com.zalnoto.lib.Basics.GroupedRecyclerViewItems;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;
import com.zalnoto.lib.CustomersControls.cEditText;
import com.zalnoto.lib.Dialogs.Alert;
import com.zalnoto.lib.Dialogs.ConfirmDialog;
import com.zalnoto.lib.Dialogs.MapDialog;
import com.zalnoto.lib.Dialogs.Prompt;
import com.zalnoto.lib.Dialogs.onClick;
import com.zalnoto.lib.Utilities.CallBacks;
import com.zalnoto.lib.Utilities.HubCallBacks;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class LibraryTest extends ServerTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private final onClick record = new onClick() {
        @Override
        public void ok() {
            calls.add("ok");
        }

        @Override
        public void cancel() {
            calls.add("cancel");
        }
    };

    /**
     * The two-argument Handler stores "id=data", so a Prompt answer arrives as "RS=Window" and a
     * map choice as "Location=lat|lon".
     */
    private final CallBacks collect = new CallBacks() {
        @Override
        public void Handler() {
            calls.add("Handler");
        }

        @Override
        public void Handler(String id, Object data) {
            calls.add(id + "=" + data);
        }
    };

    /**
     * Any running FragmentActivity would do; this screen is used only as a host for dialogs,
     * fragments and views.
     */
    private static FragmentActivity screen() {
        return (FragmentActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), NetworkErrorActivity.class));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void dialogsShowTheirMessageAndCallBack() {
        Activity screen = screen();
        Alert alert = new Alert(screen, "Saved", record);
        assertEquals("Saved", text(alert, R.id.message));
        // The ok click both dismisses the alert and adds the first "ok" to calls.
        alert.findViewById(R.id.ok).performClick();
        assertFalse(alert.isShowing());

        ConfirmDialog confirm = new ConfirmDialog(screen, "Sure?", record);
        confirm.findViewById(R.id.cancel).performClick();
        assertFalse(confirm.isShowing());
        // A fresh dialog is needed because the cancel click above dismissed the first one.
        confirm = new ConfirmDialog(screen, "Sure?", record);
        confirm.findViewById(R.id.ok).performClick();
        assertEquals(List.of("ok", "cancel", "ok"), calls);
        // With a null listener the cancel button is hidden.
        assertEquals(View.GONE, new ConfirmDialog(screen, "Sure?", null).findViewById(R.id.cancel).getVisibility());

        // The question is shown in messageAlert, while message is the editable answer field.
        Prompt prompt = new Prompt(screen, "Table name?", collect);
        assertEquals("Table name?", text(prompt, R.id.messageAlert));
        ((EditText) prompt.findViewById(R.id.message)).setText("Window");
        prompt.findViewById(R.id.ok).performClick();
        prompt = new Prompt(screen, "Table name?", collect);
        // Cancelling the prompt adds nothing, so the list ends with the single typed answer.
        prompt.findViewById(R.id.cancel).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(List.of("ok", "cancel", "ok", "RS=Window"), calls);
    }

    @Test
    public void pagerAndSpinnerAdaptersBindEachModel() {
        Activity screen = screen();
        List<BasicModel> tables = new ArrayList<>();
        for (int number : new int[]{5, 6}) {
            Tables table = new Tables();
            table.TableNumber = number;
            tables.add(table);
        }
        // Each model is bound into table_row through the BR.table variable.
        BasicPagerAdapter pager = new BasicPagerAdapter(tables, R.layout.table_row, BR.table);
        LinearLayout container = new LinearLayout(screen);
        // Position 1 binds the second table, so the page's first TextView shows "6"; the page view
        // is also added into the container.
        Object page = pager.instantiateItem(container, 1);
        assertEquals(2, pager.getCount());
        assertTrue(pager.isViewFromObject(container.getChildAt(0), page));
        assertEquals("6", ((TextView) ((LinearLayout) page).getChildAt(0)).getText().toString());
        // destroyItem removes the page view, leaving the container empty.
        pager.destroyItem(container, 1, page);
        assertEquals(0, container.getChildCount());

        List<BasicModel> categories = new ArrayList<>();
        for (String name : new String[]{"Choose a category", "Mains"}) {
            Category category = new Category();
            category.Name = name;
            categories.add(category);
        }
        // The final true treats row 0 as a hint: in the drop-down it is dark grey and disabled,
        // while other rows are black and enabled.
        BasicSpinnerAdapter hinted = new BasicSpinnerAdapter(categories, R.layout.spinner_row, BR.item, true);
        TextView hint = (TextView) hinted.getDropDownView(0, null, container);
        TextView row = (TextView) hinted.getDropDownView(1, null, container);
        assertEquals("Choose a category", hint.getText().toString());
        assertEquals(Color.DKGRAY, hint.getCurrentTextColor());
        assertFalse(hint.isEnabled());
        assertEquals(Color.BLACK, row.getCurrentTextColor());
        assertTrue(row.isEnabled());
        TextView plain = (TextView) new BasicSpinnerAdapter(categories, R.layout.spinner_row, BR.item).getDropDownView(0, null, container);
        assertTrue(plain.isEnabled());
        // getView, the closed spinner's view, shows the same bound name.
        assertEquals("Mains", ((TextView) hinted.getView(1, null, container)).getText().toString());
    }

    @Test
    public void groupedEntriesAndSetHeight() {
        assertEquals(GroupedRecyclerViewItems.TYPE_SECTION, new GroupedRecyclerViewItems("Mains", 1, false).VIEW_TYPE);
        assertEquals(GroupedRecyclerViewItems.TYPE_GENERAL, new GroupedRecyclerViewItems(new Items()).VIEW_TYPE);
        LinearLayout row = new LinearLayout(RuntimeEnvironment.getApplication());
        row.setLayoutParams(new RecyclerView.LayoutParams(10, 40));
        // A height of -1 keeps the existing 40; a positive value replaces it.
        GroupedRecyclerViewItems.setHeight(row, -1);
        assertEquals(40, row.getLayoutParams().height);
        GroupedRecyclerViewItems.setHeight(row, 120);
        assertEquals(120, row.getLayoutParams().height);
    }

    @Test
    public void bindingAdaptersConvertTextColoursAndHandlers() {
        Activity screen = screen();
        cEditText number = new cEditText(screen);
        // getText keeps only the digits, so "12a3" gives 123; empty text gives 0, and
        // "99999999999", too large for an int, also gives 0.
        BasicModel.setText(number, 42);
        assertEquals("42", number.getText().toString());
        number.setText("12a3");
        assertEquals(123, BasicModel.getText(number));
        number.setText("");
        assertEquals(0, BasicModel.getText(number));
        number.setText("99999999999");
        assertEquals(0, BasicModel.getText(number));

        TextView view = new TextView(screen);
        // A hex value without a leading # is accepted; "#0" cannot be parsed and leaves the red
        // background unchanged.
        BasicModel.setColor(view, "FF0000");
        assertEquals(Color.RED, ((ColorDrawable) view.getBackground()).getColor());
        BasicModel.setColor(view, "#0");
        assertEquals(Color.RED, ((ColorDrawable) view.getBackground()).getColor());
        BasicModel.setTextViewColor(view, "00FF00");
        assertEquals(Color.GREEN, view.getCurrentTextColor());
        // setRColor sets a colour resource as the text colour; setBRColor sets one as the
        // background.
        BasicModel.setRColor(view, R.color.Busy);
        assertEquals(screen.getColor(R.color.Busy), view.getCurrentTextColor());
        BasicModel.setBRColor(view, R.color.LightGreen);
        assertEquals(screen.getColor(R.color.LightGreen), ((ColorDrawable) view.getBackground()).getColor());
        BasicModel.setbackground_drawable(view, R.drawable.row_background_border);
        assertNotNull(view.getBackground());

        List<Object> clicked = new ArrayList<>();
        Items model = new Items();
        RatingBar rating = new RatingBar(screen);
        // The bound model is handed to the handler as data when the rating changes, so
        // setRating(3) records it once.
        BasicModel.onChangeRatingBar(rating, new ButtonHandlers() {
            @Override
            public void onClick(View v, Object data) {
                clicked.add(data);
            }
        }, model);
        rating.setRating(3);
        assertEquals(List.of(model), clicked);
    }

    @Test
    public void imagesLoadFromALocalFileOrThroughTheServer() throws Exception {
        Activity screen = screen();
        File file = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(1200, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView local = new ImageView(screen);
        BasicModel.loadImage(local, file.getPath());
        Bitmap shown = ((BitmapDrawable) local.getDrawable()).getBitmap();
        // The 1200x600 picture is scaled to a width of at most 512 with its 2:1 shape kept, for
        // example 512x256.
        assertTrue(shown.getWidth() <= 512 && shown.getWidth() * 2 == shown.getHeight() * 4);

        ImageView remote = new ImageView(screen);
        // A string that is neither a file path nor a URL leaves the view without a drawable.
        BasicModel.loadImage(remote, "short");
        assertNull(remote.getDrawable());
        BasicModel.loadImage(remote, "http://127.0.0.1:" + server.port() + "/images/placeholder.png");
        // A remote image loads in the background, so the drawable is polled for.
        Host.waitFor(() -> remote.getDrawable() != null);
    }

    @Test
    public void databaseHelpersFindCountSumAndDateRows() {
        // Camel case becomes upper snake case, a run of capitals stays one word ("HTMLPage" to
        // "HTML_PAGE"), and "_ID" maps to "_id".
        assertEquals("LAST_UPDATE", BasicModel.toSQLName("lastUpdate"));
        assertEquals("HTML_PAGE", BasicModel.toSQLName("HTMLPage"));
        assertEquals("_id", BasicModel.toSQLName("_ID"));
        // With no rows, getMaxDate returns a fixed default stamp.
        assertEquals("20100101010101", BasicModel.getMaxDate(Items.class));
        List<BasicModel> items = new ArrayList<>();
        for (int no = 1; no <= 3; no++) {
            Items item = new Items();
            item.No = no;
            item.Name = "Item " + no;
            // Stamps increase with No, so item 3 holds the newest.
            item.LastUpdate = "2024030" + no + "000000";
            item.ItemPlace = no;
            items.add(item);
        }
        BasicModel.SaveChange(items);
        // A null list is accepted and adds nothing, as the count of 3 shows.
        BasicModel.SaveChange(null);
        assertEquals(3, BasicModel.getCount(Items.class));
        // Raw where clauses use SQL column names, here Item_Place.
        assertEquals(2, BasicModel.getCount(Items.class, "Item_Place > 1"));
        assertTrue(BasicModel.isExist(Items.class, "Item 2", "Name"));
        assertFalse(BasicModel.isExist(Items.class, "Item 9", "Name"));
        // insertIfExistDelete toggles the row: it inserts and returns true when the value is
        // absent, and deletes and returns false when it is present.
        assertTrue(BasicModel.insertIfExistDelete(Items.class, "Item 9", "Name"));
        assertTrue(BasicModel.isExist(Items.class, "Item 9", "Name"));
        assertFalse(BasicModel.insertIfExistDelete(Items.class, "Item 9", "Name"));
        assertFalse(BasicModel.isExist(Items.class, "Item 9", "Name"));
        assertEquals("Item 3", BasicModel.getByNo(Items.class, "3").Name);
        // "ITEM 2" finds the row named "Item 2", so this lookup ignores case.
        assertEquals(2, ((Items) BasicModel.getByCol(Items.class, "Name", "ITEM 2")).No);
        assertEquals("20240303000000", BasicModel.getMaxDate(Items.class));
        // The where clause keeps items 1 and 2, so item 2's stamp is the maximum.
        assertEquals("20240302000000", BasicModel.getMaxDate(Items.class, "Item_Place < 3"));
        // While LANG_CHANGE is true, getMaxDate returns the default stamp even though rows exist.
        GLData.LANG_CHANGE = true;
        assertEquals("20100101010101", BasicModel.getMaxDate(Items.class));
        GLData.LANG_CHANGE = false;

        for (float price : new float[]{2.5f, 4.25f}) {
            OrderDetails line = new OrderDetails();
            // No is derived from the price (250 and 425) only so the two lines get distinct
            // numbers.
            line.No = (int) (price * 100);
            line.orderID = 7;
            line.price = price;
            line.save();
        }
        // 2.5 + 4.25 = 6.75; no matching rows gives 0, and an unknown column also gives 0 instead
        // of throwing.
        assertEquals(6.75, BasicModel.sum("PRICE", "OrderDetails", "ORDER_ID = 7"), 0);
        assertEquals(0, BasicModel.sum("PRICE", "OrderDetails", "ORDER_ID = 8"), 0);
        assertEquals(0, BasicModel.sum("PRICE", "OrderDetails", "NO_SUCH_COLUMN = 1"), 0);
    }

    /**
     * Fifty milliseconds of looper time let the dialog's fragment transaction and its child map
     * fragment run before the caller inspects them.
     */
    private MapDialog showMap(FragmentActivity screen) {
        MapDialog map = new MapDialog();
        map.mCallBacks = collect;
        map.show(screen.getSupportFragmentManager(), "map");
        Host.passTime(50);
        return map;
    }

    /**
     * The down and up events share one point and time, so the view sees a single tap.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theMapCentresOnTheDeviceAndATapAndHandsBackTheChosenPoint() {
        // With the permission granted and GPS enabled, the simulated fix at 24.5, 46.5 is the
        // device location the map should centre on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.5);
        here.setLongitude(46.5);
        shadowOf(locations).simulateLocation(here);

        FragmentActivity screen = screen();
        MapDialog map = showMap(screen);
        View view = map.getChildFragmentManager().findFragmentById(R.id.map).getView();
        assertTrue(((TextView) view).getText().toString().startsWith("24.5, 46.5"));
        assertEquals(24.5, map.mSelectedLocation.latitude, 0);
        tap(view, view.getWidth() / 2f + 100, view.getHeight() / 2f);
        // At zoom 13 the world is 256 * 2^13 = 2,097,152 pixels wide, so one pixel spans 360 /
        // 2,097,152 degrees and the 100-pixel tap moves the longitude east by about 0.01717.
        double scale = 360 / (256 * Math.pow(2, 13));
        assertEquals(46.5 + 100 * scale, map.mSelectedLocation.longitude, 1e-9);
        map.getView().findViewById(R.id.mChooseLocationBtn).performClick();
        // The choose button hands back the tapped point, not the device fix.
        assertEquals(List.of("Location=24.5|" + (46.5 + 100 * scale)), calls);

        // recreate rebuilds the activity as a configuration change would; the dialog found again
        // by its "map" tag still holds the device longitude of 46.5.
        ActivityController<NetworkErrorActivity> turned = Robolectric.buildActivity(NetworkErrorActivity.class).setup();
        showMap(turned.get());
        MapDialog restored = (MapDialog) turned.recreate().get().getSupportFragmentManager().findFragmentByTag("map");
        Host.passTime(50);
        assertEquals(46.5, restored.mSelectedLocation.longitude, 0);
    }

    @Test
    public void withoutLocationPermissionTheMapAsksForItAndSetsNothingUp() {
        FragmentActivity screen = screen();
        MapDialog map = showMap(screen);
        // Without the permission, showing the map requests ACCESS_FINE_LOCATION.
        assertTrue(List.of(shadowOf(screen).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        View view = map.getChildFragmentManager().findFragmentById(R.id.map).getView();
        // A tap then leaves the selection null.
        tap(view, 10, 10);
        assertNull(map.mSelectedLocation);
    }

    @Test
    public void reverseGeocodingNamesTheNearestPlaceOrHandsNullOnFailure() {
        List<Object> answers = new ArrayList<>();
        HubCallBacks collectAnswer = new HubCallBacks() {
            @Override
            public void Handler(Object data) {
                answers.add(data);
            }
        };
        Location location = new Location("test");
        location.setLatitude(24.70);
        location.setLongitude(46.68);
        // Reverse hands the parsed reply to the callback; once the server is stopped, the callback
        // receives null rather than never being called.
        new OpenStreetMAPService().Reverse(location, collectAnswer);
        Host.waitFor(() -> answers.size() == 1);
        assertEquals("University Gate", ((OpenStreetMapJson) answers.get(0)).display_name);
        server.stop();
        new OpenStreetMAPService().Reverse(location, collectAnswer);
        Host.waitFor(() -> answers.size() == 2);
        assertSame(null, answers.get(1));
    }
}
