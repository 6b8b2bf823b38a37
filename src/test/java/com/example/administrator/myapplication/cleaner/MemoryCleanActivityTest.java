/*
 * Drives the memory boost screen as it is reached from the home screen. setUp builds HomeActivity
 * and gives the shadow ActivityManager 1 GiB free of 4 GiB and two cached processes. Each test
 * clicks the home entry and builds MemoryCleanActivity from the intent that click started. It then
 * advances the emulated clock and reads the result rows, the last killed package and toasts. The
 * three tests cover a boost that frees memory, a repeat within a minute that skips the clean, and
 * the shortcut prompt among the result rows.
 */
package com.example.administrator.myapplication.cleaner;

import static com.example.administrator.myapplication.cleaner.ShortCutCleanActivityTest.process;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.junkcleaner.AppConstants;
import com.demo.junkcleaner.util.StorageUtil;
import com.demo.junkcleaner.view.activity.ShortCutCleanActivity;
import com.example.zhou.garbageclassification.activity.HomeActivity;
import com.ittianyu.mobileguard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemoryCleanActivityTest {
    /**
     * 4L << 30 is 4 GiB and 1L << 30 is 1 GiB, in bytes, used as totalMem and availMem.
     */
    private static final long TOTAL = 4L << 30;
    private static final long AVAIL = 1L << 30;
    private Activity home;
    private ShadowActivityManager am;

    @Before
    public void setUp() {
        // The emulated clock starts near 0: move it past the minute that follows a boost stamp of 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        am = shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE));
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = AVAIL;
        info.totalMem = TOTAL;
        am.setMemoryInfo(info);
        // The spared package comes last, so the last kill tells whether it was spared.
        am.setProcesses(Arrays.asList(process("com.other.app"), process(AppConstants.SELF_PACK_NAME)));
    }

    /** Starts the boost from its entry on the home screen's first tab. */
    private MemoryCleanActivity boost() {
        home.findViewById(R.id.tv_memory_clean).performClick();
        // getNextStartedActivity returns the intent the click started, so the boost screen is
        // built with exactly what the home entry sends.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MemoryCleanActivity.class, intent).setup().get();
    }

    private static ViewGroup rows(Activity activity) {
        // Idles first so fragment work posted during setup or by a clock advance has run before
        // the container is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) activity.findViewById(R.id.llt_content_container);
    }

    @Test
    public void boostKillsBackgroundProcessesAndShowsReleasedSize() {
        // Unlike boost(), this clicks first and builds the screen later, so the memory reading can
        // change in between.
        home.findViewById(R.id.tv_memory_clean).performClick();
        // The kills free 512 MB: the screen reads free memory again after them.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // availMem rises to 1 GiB + 512 MiB. The expected released size below is exactly this
        // rise, 512 MiB or 536870912 bytes, formatted by convertStorage.
        info.availMem = AVAIL + (512L << 20);
        info.totalMem = TOTAL;
        am.setMemoryInfo(info);
        MemoryCleanActivity activity = Robolectric.buildActivity(MemoryCleanActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Four emulated seconds let the boost's posted steps run on the main looper before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        // The last kill is com.other.app, so the app's own package, listed after it, was not
        // killed.
        assertEquals("com.other.app", am.getBackgroundPackage());
        assertEquals(activity.getString(R.string.release_result) + " " + StorageUtil.convertStorage(512L << 20),
                ResultFragmentTest.header(rows(activity)));
    }

    @Test
    public void repeatWithinAMinuteSkipsTheClean() {
        boost();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Swapping the process list lets the later check tell whether a second kill happened.
        am.setProcesses(Arrays.asList(process("com.second.app")));

        // Only about four emulated seconds have passed since the first boost, well within the
        // minute.
        MemoryCleanActivity again = boost();
        assertEquals(again.getString(R.string.boost_completed), ResultFragmentTest.header(rows(again)));
        assertEquals(View.GONE, again.findViewById(R.id.mem_clean).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The last kill is still the first boost's, so com.second.app was never killed.
        assertEquals("com.other.app", am.getBackgroundPackage());
    }

    @Test
    public void shortcutPromptCreatesTheShortcutOnce() {
        ShortcutManager sm = home.getSystemService(ShortcutManager.class);
        MemoryCleanActivity activity = boost();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ViewGroup rows = rows(activity);
        // After a normal boost, the second result row carries the shortcut prompt.
        View prompt = rows.getChildAt(1).findViewById(R.id.app_name);
        assertEquals(activity.getString(R.string.short_cut), ((TextView) prompt).getText().toString());

        prompt.performClick();
        assertEquals(activity.getString(R.string.short_succeed_oreo), ShadowToast.getTextOfLatestToast());
        List<ShortcutInfo> shortcuts = sm.getDynamicShortcuts();
        // The created dynamic shortcut's intent targets ShortCutCleanActivity.
        assertEquals(ShortCutCleanActivity.class.getName(), shortcuts.get(0).getIntent().getComponent().getClassName());
        prompt.performClick();
        // A second click reports the existing shortcut instead of a new success.
        assertEquals(activity.getString(R.string.short_created_oreo), ShadowToast.getTextOfLatestToast());

        // Once the shortcut exists, a fresh boost shows an ad row where the prompt was.
        assertTrue(ResultFragmentTest.isAdRow(rows(boost()).getChildAt(1)));
    }
}
