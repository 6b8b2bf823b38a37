/*
 * Checks the one-tap boost screen. Three running processes with different importance values are
 * set on the shadow ActivityManager, and then the activity is started. The test checks that the
 * spin on the clean image started, which package was killed last and the completion toast. It also
 * checks that the screen closes only once the main looper runs again.
 */
package com.demo.junkcleaner.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.mdhlkj.antivirus.four.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShortCutCleanActivityTest {

    /**
     * Builds an entry with pid 1 whose package list holds only that name, with the given
     * importance.
     */
    private static ActivityManager.RunningAppProcessInfo process(String name, int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(name, 1, new String[]{name});
        info.importance = importance;
        return info;
    }

    @Test
    public void spinsKillsBackgroundProcessesToastsAndCloses() throws Exception {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // The foreground process and the spared package come after the background one: neither
        // may replace it as the last package killed.
        shadowOf(am).setProcesses(Arrays.asList(
                process("com.example.background", ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED),
                process("com.example.top", 50),
                process("com.mdhlkj.lovemaker", ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)));

        ShortCutCleanActivity activity = Robolectric.buildActivity(ShortCutCleanActivity.class).setup().get();
        ImageView cleanIm = activity.findViewById(R.id.clean_im);
        // The first animation on the image must already have started by the end of setup, with no
        // looper idling in between.
        assertTrue(shadowOf(cleanIm).getAnimations().get(0).hasStarted());

        // ShadowActivityManager reports the package of the most recent killBackgroundProcesses
        // call, so this holds only if both later entries were skipped.
        assertEquals("com.example.background", shadowOf(am).getBackgroundPackage());
        assertEquals(activity.getString(R.string.boost_completed), ShadowToast.getTextOfLatestToast());

        // The one-second timer runs on RxJava's thread; the close is handed back to the main thread.
        Thread.sleep(1500);
        // The main looper has not been idled since the sleep, so a close handed back to it cannot
        // have run yet.
        assertFalse(activity.isFinishing());
        // Idles and waits 50 ms up to 200 times, about 10 s, stopping once the activity is
        // finishing.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
    }
}
