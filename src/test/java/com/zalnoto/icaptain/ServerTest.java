package com.zalnoto.icaptain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import hubserver.HubServer;

/**
 * Runs each test against a fresh server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected HubServer server;

    @Before
    public void startServer() throws Exception {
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
        Host.passTime(3000);
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Host.next();
    }

    /**
     * Lets answers that are on their way reach the app.
     */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }
}
