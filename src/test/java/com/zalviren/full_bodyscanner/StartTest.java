/*
 * Starts the app as a home screen would: it asks the package manager for the launch intent built
 * from the manifest, loads that activity class by name, runs it through setup and checks that the
 * gender screen with its male and female buttons is shown.
 */
package com.zalviren.full_bodyscanner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's part: start the app from the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsGenderScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This returns null when no activity declares the launcher category, and the next line
        // would then throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity, which
        // fails the test before any screen starts.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(activity instanceof gender_activity_2u);
        assertNotNull(activity.findViewById(R.id.btnmale));
        assertNotNull(activity.findViewById(R.id.btnfemale));
    }
}
