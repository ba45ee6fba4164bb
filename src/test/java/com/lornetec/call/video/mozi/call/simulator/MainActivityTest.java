/*
 * Checks the whole entry path: it asks the package manager for the launch intent the manifest
 * declares, asserts that it names MainActivity, then builds and resumes that activity with the
 * intent. Clicking each button in turn must record a start of Waiting_Call, Waiting_video and
 * MoreApps, read back through the activity's shadow.
 */
package com.lornetec.call.video.mozi.call.simulator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does: the manifest's launcher activity, through the package manager. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensHomeWhoseButtonsOpenTheThreeScreens() {
        Context app = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher activity, launch is null and the next line fails
        // the test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create, start, post-create, resume and becoming
        // visible, so the buttons are found and wired before the clicks.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        home.voice_call.performClick();
        // getNextStartedActivity removes the intent it returns, so each check reads only the start
        // caused by the click just before it.
        assertEquals(Waiting_Call.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.video_call.performClick();
        assertEquals(Waiting_video.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.more_apps.performClick();
        assertEquals(MoreApps.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
