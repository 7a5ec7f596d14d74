/*
 * Checks that with no server reachable, the splash moves on to NetworkErrorActivity after a 3000
 * ms delay, and that Try again finishes the error screen and starts the splash again.
 */
package com.zalnoto.icaptain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zalnoto.icaptain.Activities.NetworkErrorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void noServer() {
        // Port 1 is pointed at, so no connection to the server can succeed.
        Host.pointAt(1);
    }

    @Test
    public void withoutServerTheSplashLeadsToTheNetworkErrorScreenAndBack() {
        Activity splash = Host.launch();
        assertTrue(splash instanceof SplashScreenActivity);
        // At 2900 ms nothing has started yet; the next 100 ms reaches the delay.
        Host.passTime(2900);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Host.passTime(100);
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity error = Host.next();
        assertEquals(NetworkErrorActivity.class, error.getClass());

        error.findViewById(R.id.tryAgainBtn).performClick();
        assertTrue(error.isFinishing());
        assertEquals(SplashScreenActivity.class, Host.next().getClass());
    }
}
