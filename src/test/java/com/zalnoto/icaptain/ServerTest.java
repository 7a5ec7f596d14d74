package com.zalnoto.icaptain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.zalnoto.icaptain.Models.Category;
import com.zalnoto.icaptain.Models.Items;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import hubserver.HubServer;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs each test against a fresh server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected HubServer server;

    /**
     * Each test gets a new server loaded from the same data file, so what one test posts never
     * reaches the next.
     */
    @Before
    public void startServer() throws Exception {
        // Port 0. The port in use is read back through port() after start and handed to Host.
        server = new HubServer(0, "stubs/hubserver/data.json");
        server.start();
        Host.pointAt(server.port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Launches the app, runs past the splash and returns the screen it opens.
     */
    protected Activity startApp() {
        Host.launch();
        // The splash moves on between 2900 and 3000 ms, so 3000 is the least wait that gets past
        // it.
        Host.passTime(3000);
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Host.next();
    }

    /**
     * Runs the first start and waits until the data is stored.
     */
    protected void withData() {
        startApp();
        // A full first load stores 6 items and 4 categories. Waiting on items alone could return
        // before the categories are in.
        Host.waitFor(() -> Items.count(Items.class) == 6
                && Category.count(Category.class) == 4);
    }

    /**
     * Runs the first start, then types the pair into the login screen and taps Sign in.
     */
    protected Activity signIn(String mobile, String password) {
        Activity login = startApp();
        ((EditText) login.findViewById(R.id.MobileTxt)).setText(mobile);
        ((EditText) login.findViewById(R.id.PasswordTxt)).setText(password);
        login.findViewById(R.id.SignInBtn).performClick();
        return login;
    }

    /**
     * Signs in as the data file's first member and returns the tables screen.
     */
    protected Activity signedIn() {
        signIn("0500000001", "1234");
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity tables = Host.next();
        // The tables screen can open before the items are stored, so wait for them too.
        Host.waitFor(() -> Items.count(Items.class) == 6);
        return tables;
    }

    /**
     * Calls an operator endpoint of the server stand-in; returns the HTTP code.
     */
    protected int post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        // setDoOutput(true) makes HttpURLConnection send a POST. The form goes as UTF-8 bytes with
        // no Content-Type set.
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes("UTF-8"));
        return http.getResponseCode();
    }

    /**
     * Lets answers that are on their way reach the app.
     */
    protected static void settle() {
        // Runs the main looper for 500 ms of real time, yielding so threads carrying answers can
        // post to it. An answer later than that is missed.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }
}
