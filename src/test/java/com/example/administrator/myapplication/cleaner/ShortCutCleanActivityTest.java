/*
 * Checks this package's booster shortcut screen. Two cached processes are set, the activity is
 * started and the emulated clock is advanced six seconds. The test then checks the last killed
 * package and the completion toast, and waits in real time until the screen closes.
 */
package com.example.administrator.myapplication.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import com.ittianyu.mobileguard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShortCutCleanActivityTest {

    /**
     * Each entry gets pid 1, its own name as its only package and IMPORTANCE_CACHED;
     * MemoryCleanActivityTest imports this helper.
     */
    static ActivityManager.RunningAppProcessInfo process(String pkg) {
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(pkg, 1, new String[]{pkg});
        p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        return p;
    }

    @Test
    public void spinsKillsBackgroundProcessesToastsAndCloses() throws InterruptedException {
        ShadowActivityManager am = shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE));
        // The spared package comes last, so the last kill tells whether it was spared.
        am.setProcesses(Arrays.asList(process("com.other.app"), process("com.example.supercleaner.booster")));

        ShortCutCleanActivity activity = Robolectric.buildActivity(ShortCutCleanActivity.class).setup().get();
        // The spin's start kills, its end (after 5 s) toasts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // getBackgroundPackage holds the last killed package, so the booster package listed after
        // com.other.app was skipped.
        assertEquals("com.other.app", am.getBackgroundPackage());
        assertEquals(activity.getString(R.string.boost_completed), ShadowToast.getTextOfLatestToast());

        // The close waits one second of real time on RxJava's timer thread.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }
}
