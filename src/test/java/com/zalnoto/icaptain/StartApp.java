/*
 * Walks the app from launch against a local HubServer and prints each screen it reaches: its
 * class, title and every visible text. It then lets 3000 ms pass and moves on to the next started
 * activity. It stops after five screens or when waitFor gives up.
 */
package com.zalnoto.icaptain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hubserver.HubServer;

/**
 * Starts the server stand-in and the app in its host (README: "Start the app"); not part of the
 * test run. It prints each screen the app reaches and the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without a port property the server gets 0, as the tests give it.
        HubServer server = new HubServer(Integer.getInteger("port", 0), "stubs/hubserver/data.json");
        server.start();
        Host.pointAt(server.port());
        Activity screen = Host.launch();
        for (int i = 0; i < 5 && screen != null; i++) {
            print(screen);
            Host.passTime(3000);
            try {
                Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            } catch (AssertionError end) {
                break;
            }
            screen = Host.next();
        }
        server.stop();
    }

    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped with all its children; an empty TextView
        // contributes its hint instead.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) texts.append("\n   ").append(shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
