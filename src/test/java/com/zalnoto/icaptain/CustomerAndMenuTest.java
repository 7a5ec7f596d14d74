/*
 * Exercises customer registration, the main menu and the network-error screen against the local
 * server inherited from ServerTest. register() runs startApp before building
 * CustomerDetailsActivity through Host, so every registration test begins from the state startApp
 * leaves. Outcomes are read from Robolectric shadows (latest dialog, latest toast, next started
 * activity) and from the form the server last received for a named call, which is null when that
 * call never arrived. Host.waitFor advances the main looper until server replies are handled, so
 * checks made straight after a click see only what happens synchronously.
 */
package com.zalnoto.icaptain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.zalnoto.icaptain.Activities.CustomerDetailsActivity;
import com.zalnoto.icaptain.Activities.NetworkErrorActivity;
import com.zalnoto.icaptain.Activities.OrderActivity;
import com.zalnoto.icaptain.Models.Items;
import com.zalnoto.icaptain.Models.Tables;
import com.zalnoto.icaptain.databinding.ActivityCustomerDetailsBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CustomerAndMenuTest extends ServerTest {

    /**
     * The generic findViewById infers EditText from the return type, so an id that points at
     * another kind of view fails with a ClassCastException at the call.
     */
    private static EditText field(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private Activity register() {
        startApp();
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), CustomerDetailsActivity.class));
    }

    @Test
    public void aCustomerWithANameIsRegisteredAndTheScreenCloses() {
        Activity screen = register();
        field(screen, R.id.CustomerNameTxt).setText("Huda Saleh");
        field(screen, R.id.EmailTxt).setText("huda@example.com");
        field(screen, R.id.MobTxt).setText("0555123456");
        // The binding is found through a view inside the layout; reading the email from its bound
        // customer shows that typed text reaches the model before Save is pressed.
        ActivityCustomerDetailsBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.Save));
        assertEquals("huda@example.com", binding.getCustomer().Email);
        screen.findViewById(R.id.Save).performClick();
        // Checked before the looper runs, so the progress dialog must already be showing while the
        // request is in flight.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Finishing marks the handled reply; waitFor gives up after 15 seconds and fails the test.
        Host.waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.register_new_customer_sucess), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // customerJson is a JSON string inside the form, parsed here to check the keys the server
        // receives: "customer" for the name and "Mob" for the mobile.
        JsonObject sent = new Gson().fromJson(server.lastForm("InsertCustomer").get("customerJson"), JsonObject.class);
        assertEquals("Huda Saleh", sent.get("customer").getAsString());
        assertEquals("0555123456", sent.get("Mob").getAsString());
    }

    @Test
    public void withoutANameNothingIsSentAndARefusalKeepsTheScreen() {
        Activity screen = register();
        screen.findViewById(R.id.Save).performClick();
        // Kept so the second empty save can be shown to open a new alert rather than reuse this
        // one.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.alert_set_customer_name), ((TextView) alert.findViewById(R.id.message)).getText().toString());
        settle();
        assertNull(server.lastForm("InsertCustomer"));

        // Typing and then clearing the name must be refused the same way as a name never typed.
        field(screen, R.id.CustomerNameTxt).setText("x");
        field(screen, R.id.CustomerNameTxt).setText("");
        screen.findViewById(R.id.Save).performClick();
        // An identity comparison, so it passes only if this click built a new dialog object.
        assertTrue(ShadowDialog.getLatestDialog() != alert);
        assertEquals(screen.getString(R.string.alert_set_customer_name), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        settle();
        assertNull(server.lastForm("InsertCustomer"));

        field(screen, R.id.CustomerNameTxt).setText("Huda Saleh");
        server.stop();
        screen.findViewById(R.id.Save).performClick();
        // No toast has appeared earlier in this test, so the first toast is the reply to the
        // failed request.
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.failed_saving_new_customer), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void cancelAndHomeCloseTheRegistration() {
        Activity screen = register();
        screen.findViewById(R.id.Cancel).performClick();
        assertTrue(screen.isFinishing());
        // A second instance is started from the finished screen's context, so the home menu item
        // is tested apart from Cancel.
        Activity again = Host.start(new Intent(screen, CustomerDetailsActivity.class));
        again.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theMainMenuLoadsTheDataAndOpensAWalkInOrderOrTheRegistration() {
        // Local Items and Tables rows are deleted after withData, so a count of 6 of each can only
        // come from the main menu's own download.
        withData();
        Items.deleteAll(Items.class);
        Tables.deleteAll(Tables.class);
        Activity menu = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.waitFor(() -> Items.count(Items.class) == 6 && Tables.count(Tables.class) == 6);
        menu.findViewById(R.id.OrderBtn).performClick();
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // A walk-in order carries no TABLE_NO extra.
        assertFalse(order.hasExtra(OrderActivity.TABLE_NO));
        menu.findViewById(R.id.RegisterBtn).performClick();
        // getNextStartedActivity consumes intents in order; the order intent was taken above, so
        // this reads the registration intent.
        assertEquals(CustomerDetailsActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheNetworkErrorScreenRestartsFromTheSplash() {
        Activity error = Host.start(new Intent(RuntimeEnvironment.getApplication(), NetworkErrorActivity.class));
        error.onBackPressed();
        assertTrue(error.isFinishing());
        // Host.next builds the activity from the intent that back started.
        assertEquals(SplashScreenActivity.class, Host.next().getClass());
    }
}
