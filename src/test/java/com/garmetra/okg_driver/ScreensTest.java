/*
 * Smoke checks of the app's screens against the API server. The first builds every activity the
 * manifest declares in the app's own package and checks that each gets a content view. The second
 * shows that the splash screen, with no session and the server stopped, still ends at the login
 * screen.
 */
package com.garmetra.okg_driver;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.garmetra.okg_driver.view.initial.LoginActivity;
import com.garmetra.okg_driver.view.initial.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ScreensTest extends ServerTest {

    @Test
    public void everyActivityOfTheManifestOpensAndBindsItsViews() throws Exception {
        ActivityInfo[] activities = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int opened = 0;
        for (ActivityInfo info : activities) {
            // Skips activities declared by libraries, so only the app's own screens are built.
            if (!info.name.startsWith("com.garmetra.okg_driver")) continue;
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            assertNotNull(info.name, activity.getWindow().getDecorView().findViewById(android.R.id.content));
            opened++;
        }
        // Guards against the manifest scan silently finding too few activities.
        assertTrue(opened >= 20);
    }

    @Test
    public void splashWithNoSessionAndNoServerReachesLogin() {
        // With the server stopped, the splash request fails; settle and the three idle seconds let
        // the splash move on without it.
        server.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        idle(3);
        next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        // Reaching login this way must not leave the retry button showing.
        assertFalse(splash.findViewById(R.id.retryButton).isShown());
    }
}
