/*
 * Tests the tables screen and its live feed under Robolectric against the local HubServer. It
 * covers floor tabs and table grids, a table status pushed by the server, a meal-ready message and
 * the SignalRService connection lifecycle. Each test signs in, or only starts the app, through
 * ServerTest, then reads pager pages with grid and lay and compares labels and background colours.
 * OrderTest imports grid and lay as well, since its screen uses the same pager and list ids.
 */
package com.zalnoto.icaptain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.zalnoto.icaptain.Activities.OrderActivity;
import com.zalnoto.icaptain.HubsServices.HubsServices;
import com.zalnoto.icaptain.Models.OrderDetails;
import com.zalnoto.icaptain.Models.Orders;
import com.zalnoto.icaptain.Services.SignalRService;
import com.zalnoto.lib.Utilities.HubCallBacks;
import com.zsoft.signala.Connection;
import com.zalnoto.icaptain.Models.Tables;
import com.zalnoto.lib.CustomersControls.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TablesTest extends ServerTest {

    /**
     * Page fragments carry the FragmentPagerAdapter tag android:switcher:<pager id>:<position>.
     * The page's fragment is found by that tag after the switch; passTime(0) runs first so the
     * switch is processed before the lookup.
     */
    static RecyclerView grid(Activity screen, int page) {
        ViewPager pager = screen.findViewById(R.id.pager);
        pager.setCurrentItem(page);
        Host.passTime(0);
        View current = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView();
        return lay(current.findViewById(R.id.rv));
    }

    /**
     * Robolectric does no real layout pass, so the list is measured and laid out at a fixed 1000 ×
     * 2000 to make it create its row views; rows beyond that height are never created and never
     * seen.
     */
    static RecyclerView lay(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    static List<String> numbers(RecyclerView rv) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            numbers.add(((TextView) ((ViewGroup) rv.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return numbers;
    }

    /**
     * Throws ClassCastException if the row background is not a GradientDrawable.
     */
    static int color(View row) {
        return ((GradientDrawable) row.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void eachFloorIsATabWithItsTablesAndATapOpensTheTablesOrder() {
        Activity screen = signedIn();
        ViewGroup strip = (ViewGroup) ((SlidingTabLayout) screen.findViewById(R.id.SlidingTabs)).getChildAt(0);
        // One tab per floor, Ground floor then Terrace; tapping a tab switches the pager and
        // selects that tab.
        assertEquals("Ground floor", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("Terrace", ((TextView) strip.getChildAt(1)).getText().toString());
        strip.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(strip.getChildAt(1).isSelected());

        RecyclerView terrace = grid(screen, 1);
        assertEquals(List.of("21", "22"), numbers(terrace));
        RecyclerView ground = grid(screen, 0);
        assertEquals(4, ((GridLayoutManager) ground.getLayoutManager()).getSpanCount());
        // Ground floor lays out four to a row with tables 1, 2, 3 and 12; table 2 is drawn in the
        // Busy colour and table 1 is not.
        assertEquals(List.of("1", "2", "3", "12"), numbers(ground));
        int busy = screen.getColor(R.color.Busy);
        assertEquals(busy, color(ground.getChildAt(1)));
        assertTrue(busy != color(ground.getChildAt(0)));

        ((TextView) ((View) ground.getParent()).findViewById(R.id.searchEditText)).setText("2");
        // Searching 2 keeps every table whose number contains 2, so 2 and 12 stay; lay runs again
        // because filtering redraws the list.
        lay(ground);
        assertEquals(List.of("2", "12"), numbers(ground));

        // The second filtered row, labelled 12, opens OrderActivity with TABLE_NO 104, not the
        // shown 12.
        ground.getChildAt(1).performClick();
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(104, order.getIntExtra(OrderActivity.TABLE_NO, 0));

        // After recreate the pages are rebuilt: the terrace still lists 21 and 22, and the first
        // ground row sends table 101.
        ActivityController<TablesActivity> turned = Robolectric.buildActivity(TablesActivity.class).setup().recreate();
        assertEquals(List.of("21", "22"), numbers(grid(turned.get(), 1)));
        grid(turned.get(), 0).getChildAt(0).performClick();
        assertEquals(101, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra(OrderActivity.TABLE_NO, 0));
    }

    @Test
    public void aTableStatusOnTheFeedIsSavedAndRedrawn() throws Exception {
        Activity screen = signedIn();
        RecyclerView ground = grid(screen, 0);
        assertTrue(screen.getColor(R.color.Busy) != color(ground.getChildAt(0)));
        // A payload that is not JSON and a status for table 999 are published first; they must
        // change nothing, so the table count stays at 6 and no row 999 appears.
        server.publish("not json");
        server.publish("{\"action\":\"ACTION_TABLE_CHNAGE_STATUS\",\"data\":\"{\\\"table\\\":999,\\\"status\\\":1}\"}");
        post("/operator/table", "table=101&status=1");
        // After the operator post, the test waits until row 101 is stored busy, then fetches the
        // grid again to see it redrawn.
        Host.waitFor(() -> Tables.getByNo(Tables.class, "101").IsBusy == 1);
        Host.passTime(0);
        ground = grid(screen, 0);
        assertEquals(screen.getColor(R.color.Busy), color(ground.getChildAt(0)));
        assertEquals(6, Tables.count(Tables.class));
        assertEquals(null, Tables.getByNo(Tables.class, "999"));
    }

    @Test
    public void aMealReadyMessageMarksTheLineNotifiesAndReloadsTheOpenOrder() throws Exception {
        Activity screen = signedIn();
        Orders order = new Orders();
        order.No = 500;
        order.TableId = 101;
        order.save();
        OrderDetails line = new OrderDetails();
        line.No = -77;
        line.orderID = 500;
        line.itemID = 1;
        line.count = 2;
        line.price = 12.5f;
        line.transfer = 1;
        line.save();
        order.tbl_order_details = List.of(line);
        List<Object> answers = new ArrayList<>();
        // insertOrder sends order 500 with line -77 so the server knows that line; its answer is
        // awaited before the order screen opens.
        new HubsServices().insertOrder(order, new HubCallBacks() {
            @Override
            public void Handler(Object data) {
                answers.add(data);
            }
        });
        Host.waitFor(() -> answers.size() == 1);

        Activity orderScreen = Host.start(new Intent(screen, OrderActivity.class).putExtra(OrderActivity.TABLE_NO, 101));
        RecyclerView lines = lay(orderScreen.findViewById(R.id.rv));
        assertTrue(((ColorDrawable) lines.getChildAt(0).getBackground()).getColor() != screen.getColor(R.color.LightGreen));
        // A ready message for an unknown MobileRef is published, and the operator endpoint answers
        // 404 for that line and 200 for -77.
        server.publish("{\"action\":\"ACTION_MALL_COMPLATE\",\"data\":\"{\\\"MobileRef\\\":12345,\\\"itemName\\\":\\\"x\\\"}\"}");
        assertEquals(404, post("/operator/ready", "line=12345"));
        assertEquals(200, post("/operator/ready", "line=-77"));
        // Line -77 is then stored with transfer 2 and redrawn on the open order screen in
        // LightGreen.
        Host.waitFor(() -> OrderDetails.getByNo(OrderDetails.class, "-77").transfer == 2);
        Host.passTime(0);
        lines = lay(orderScreen.findViewById(R.id.rv));
        assertEquals(screen.getColor(R.color.LightGreen), ((ColorDrawable) lines.getChildAt(0).getBackground()).getColor());

        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // Exactly one notification, for the item-1 line, whose tap opens MainActivity; the unknown
        // line raised none.
        assertEquals(1, notifications.size());
        assertEquals("Ready: Lentil soup", shadowOf(notifications.get(0)).getContentText());
        assertEquals(MainActivity.class.getName(), shadowOf(notifications.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theServiceOpensTheFeedReplacesItOnANewStartAndStopsItWhenDestroyed() throws Exception {
        Activity screen = startApp();
        // getServiceInfo finds the service only if the manifest declares it.
        assertEquals(SignalRService.class.getName(), screen.getPackageManager().getServiceInfo(new ComponentName(screen, SignalRService.class), 0).name);
        ServiceController<SignalRService> service = Robolectric.buildService(SignalRService.class).create();
        Connection first = connection(service.get());
        Host.waitFor(() -> first.getCurrentState().getIsRunning());
        // A second start command replaces the connection with a new one and stops the first;
        // destroy then stops the second.
        service.startCommand(0, 1);
        Connection second = connection(service.get());
        assertNotSame(first, second);
        assertFalse(first.isStarted());
        Host.waitFor(() -> second.getCurrentState().getIsRunning());
        service.destroy();
        assertFalse(second.getCurrentState().getIsRunning());
    }

    /**
     * Reads the private con field by reflection to reach the service's current connection.
     */
    private static Connection connection(SignalRService service) throws Exception {
        Field con = SignalRService.class.getDeclaredField("con");
        con.setAccessible(true);
        return (Connection) con.get(service);
    }
}
