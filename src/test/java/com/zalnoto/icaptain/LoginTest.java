/*
 * Drives sign-in through LoginActivity and calls HubsServices directly, checking what reaches the
 * ServerTest server, what is kept in the SecurityKey row and which screen opens next. During the
 * first test the class registers itself on the EventBus, so MessageEvent codes posted by the app
 * collect in events. Replies arrive in the background and are polled with Host.waitFor, while
 * settle is called before checking that a request was not sent.
 */
package com.zalnoto.icaptain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;
import com.sun.net.httpserver.Headers;
import com.zalnoto.icaptain.Classes.GLData;
import com.zalnoto.icaptain.Classes.MessageEvent;
import com.zalnoto.icaptain.HubsServices.HubsServices;
import com.zalnoto.icaptain.Models.Members;
import com.zalnoto.icaptain.Models.SecurityKey;
import com.zalnoto.icaptain.databinding.LoginActivityLayoutBinding;
import com.zalnoto.lib.Utilities.HubCallBacks;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginTest extends ServerTest {
    /**
     * Filled by onMessageEvent only while this instance is registered; the first test unregisters
     * in finally, so a failed assertion cannot leave it registered.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event.sentEvent);
    }

    @Test
    public void theRightPairSignsInAndOpensTheTables() {
        EventBus.getDefault().register(this);
        try {
            // The digits are typed in Arabic-Indic form: the binding keeps them as typed, while
            // the server receives plain ASCII digits, as the Login form checks below show.
            Activity login = signIn("٠٥٠٠٠٠٠٠٠١", "١٢٣٤");
            LoginActivityLayoutBinding binding = DataBindingUtil.findBinding(login.findViewById(R.id.SignInBtn));
            assertEquals("١٢٣٤", binding.getMember().Password);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // peekNextStartedActivity does not consume the intent, so Host.next can still start
            // TablesActivity afterwards.
            Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals("0500000001", server.lastForm("Login").get("UserName"));
            assertEquals("1234", server.lastForm("Login").get("Password"));
            assertEquals(login.getString(R.string.login_success_message), ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(login.isFinishing());
            assertEquals(TablesActivity.class, Host.next().getClass());

            // The key becomes active only after the member refresh that follows sign-in, hence the
            // poll.
            Host.waitFor(() -> SecurityKey.first(SecurityKey.class).isActive);
            SecurityKey key = SecurityKey.first(SecurityKey.class);
            assertEquals("7", key.Member);
            assertEquals("Sara Ali", Members.getMyProfile().FullName);
            assertEquals("Sara Ali", GLData.CurrentMember.FullName);
            assertEquals(7, GLData.CurrentMember.No);
            assertEquals("Bearer " + key.Token, server.lastHeaders("Member").getFirst("Authorization"));
            assertEquals(key.GUID, server.lastHeaders("Member").getFirst("guid"));
            // IS_MEMBER_EVENTS is posted twice during this sign-in.
            assertEquals(List.of(MessageEvent.IS_MEMBER_EVENTS, MessageEvent.IS_MEMBER_EVENTS), events);
            assertEquals("7", server.lastForm("Member").get("id"));
            // The item sync after sign-in also carries the bearer token.
            assertEquals("Bearer " + key.Token, server.lastHeaders("Items").getFirst("Authorization"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aWrongPairShowsTheErrorAndStays() {
        Activity login = signIn("0500000001", "9999");
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.login_error_message), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // A refused sign-in leaves the stored Member at "0".
        assertEquals("0", SecurityKey.first(SecurityKey.class).Member);
    }

    @Test
    public void anEmptyMobileOrPasswordSendsNothing() {
        Activity login = startApp();
        ((EditText) login.findViewById(R.id.PasswordTxt)).setText("1234");
        // A password without a mobile is refused locally with the wrong_login_data toast.
        login.findViewById(R.id.SignInBtn).performClick();
        assertEquals(login.getString(R.string.wrong_login_data), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.PasswordTxt)).setText("");
        ((EditText) login.findViewById(R.id.MobileTxt)).setText("0500000001");
        ((EditText) login.findViewById(R.id.MobileTxt)).setText("");
        // Both fields are empty here, after the mobile was typed and cleared; this gives the
        // second toast.
        login.findViewById(R.id.SignInBtn).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        ((EditText) login.findViewById(R.id.MobileTxt)).setText("0500000001");
        // A mobile with an empty password gives a third toast with the same message.
        login.findViewById(R.id.SignInBtn).performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(login.getString(R.string.wrong_login_data), ShadowToast.getTextOfLatestToast());
        settle();
        // None of the three refusals reached the server.
        assertNull(server.lastForm("Login"));
    }

    @Test
    public void theNextStartGoesStraightToTheTables() {
        signIn("0500000001", "1234");
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Host.next();
        // Once signed in, a new start goes directly to TablesActivity.
        assertEquals(TablesActivity.class, startApp().getClass());
    }

    @Test
    public void theMemberRefreshSetsTheKeyActiveOnlyForStatusOne() {
        startApp();
        HubsServices hubs = new HubsServices();
        List<Object> answers = new ArrayList<>();
        HubCallBacks collect = new HubCallBacks() {
            @Override
            public void Handler(Object data) {
                answers.add(data);
            }
        };
        // Member 8 is stored and the callback answers true, but the key stays inactive; member 7
        // then makes it active.
        hubs.getMember(8, collect);
        Host.waitFor(() -> answers.size() == 1);
        assertEquals(true, answers.get(0));
        assertEquals("8", SecurityKey.first(SecurityKey.class).Member);
        assertFalse(SecurityKey.first(SecurityKey.class).isActive);

        hubs.getMember(7, collect);
        Host.waitFor(() -> answers.size() == 2);
        assertTrue(SecurityKey.first(SecurityKey.class).isActive);

        // An unknown member answers false and leaves both the stored member and the active flag
        // unchanged.
        hubs.getMember(99, collect);
        Host.waitFor(() -> answers.size() == 3);
        assertEquals(false, answers.get(2));
        assertEquals("7", SecurityKey.first(SecurityKey.class).Member);
        assertTrue(SecurityKey.first(SecurityKey.class).isActive);
    }

    @Test
    public void aChangedPushTokenIsSentWithTheSessionHeadersAndKeptOnlyAfterOk() {
        startApp();
        String token = FirebaseInstanceId.getInstance().getToken();
        new HubsServices().updateDeviceNo(null);
        Host.waitFor(() -> token.equals(SecurityKey.first(SecurityKey.class).DeviceNo));
        // The token is sent with an "android:" prefix, and DeviceNo keeps it without the prefix
        // once the server accepts.
        assertEquals("android:" + token, server.lastForm("UpdateDeviceNo").get("DeviceNo"));
        Headers headers = server.lastHeaders("UpdateDeviceNo");
        SecurityKey key = SecurityKey.first(SecurityKey.class);
        // Every call carries the session headers: the language list, the key's mode and GUID, and
        // its token as a bearer.
        assertEquals("ar-SA,en;q=0.8", headers.getFirst("Accept-Language"));
        assertEquals("visitor", headers.getFirst("mode"));
        assertEquals(key.GUID, headers.getFirst("guid"));
        assertEquals("Bearer " + key.Token, headers.getFirst("Authorization"));

        Map<String, String> sent = server.lastForm("UpdateDeviceNo");
        new HubsServices().updateDeviceNo(null);
        settle();
        // With the token unchanged no request is sent, so the last form is the very same Map
        // object.
        assertSame(sent, server.lastForm("UpdateDeviceNo"));

        // An outdated DeviceNo with a token the server did not issue forces a request that the
        // server refuses.
        key.DeviceNo = "old";
        key.Token = "not-issued";
        key.save();
        HubsServices hubs = new HubsServices();
        hubs.updateDeviceNo(null);
        Host.waitFor(() -> server.lastForm("UpdateDeviceNo") != sent);
        settle();
        // After the refusal DeviceNo keeps its old value.
        assertEquals("old", SecurityKey.first(SecurityKey.class).DeviceNo);
        Map<String, String> refused = server.lastForm("UpdateDeviceNo");
        hubs.updateDeviceNo(null);
        // Because DeviceNo still differs, the next call sends the token again.
        Host.waitFor(() -> server.lastForm("UpdateDeviceNo") != refused);
    }
}
