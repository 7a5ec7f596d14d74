package com.zalnoto.icaptain;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.Picasso;
import com.zalnoto.icaptain.Classes.GLData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as its host does: launches the launcher activity and each activity it starts.
 */
public class Host {

    /**
     * Points the app's servers at this machine; port 1 has no server.
     */
    public static void pointAt(int port) {
        GLData.HubUrl = "http://127.0.0.1:" + port + "/webapis/v1/";
        GLData.Signalr = "http://127.0.0.1:" + port + "/signalr/";
        GLData.OpenStreetMapUrl = "http://127.0.0.1:" + port + "/";
        // Clears the signed-in member and the language flag so that a sign-in or language switch
        // does not carry over; with LANG_CHANGE true, getMaxDate returns its floor date.
        GLData.CurrentMember = null;
        GLData.LANG_CHANGE = false;
    }

    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            installProviders();
            // The intent must name a component; an implicit intent fails here and becomes an
            // AssertionError.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start and resume until it is visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (Exception e) {
            // Wraps checked exceptions so callers need no throws clause and any failure fails the
            // test.
            throw new AssertionError(e);
        }
    }

    private static Application installed;

    /**
     * Creates the content providers the manifest declares, once per app, as Android does when the
     * app's process starts (and forgets the image loader of an earlier app).
     */
    private static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a new Application, so this identity check reruns the setup
        // once per test.
        if (installed == app) return;
        installed = app;
        // Picasso keeps a static instance bound to the earlier app's context; nulling the private
        // field makes the next use build a new one.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /**
     * The next activity the app started, now running, or null.
     */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /**
     * Runs the main thread's tasks, and lets time pass, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // Caps the wait at 15 s of wall time. Sleeping lets real network threads finish while the
        // main looper is advanced.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            passTime(5);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks once more after the deadline, so a condition met on the last pass passes and a
        // timeout fails with this message.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    public static void passTime(long millis) {
        // Advances only the main looper's clock, running the tasks that fall due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
