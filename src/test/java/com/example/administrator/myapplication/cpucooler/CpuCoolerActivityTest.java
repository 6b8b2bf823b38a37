/*
 * Checks the CPU cooler screen. setUp stores two apps both in the package manager and in the
 * AppInfoEntity table. Each test opens the activity and steps the emulated clock. It expects one
 * flying icon per stored app, then the result header, and a countdown under CpuCoolerActivity.TAG
 * that is still running. A second opening while that countdown runs must clear the icons early.
 */
package com.example.administrator.myapplication.cpucooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.junkcleaner.entity.AppInfoEntity;
import com.demo.junkcleaner.entity.AppInfoEntityDao;
import com.demo.junkcleaner.util.GreenDaoUtil;
import com.demo.junkcleaner.util.TimeCountDownUtil;
import com.ittianyu.mobileguard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerActivityTest {

    @Before
    public void storeApps() {
        // Animation frames follow the emulated clock instead of running to their end on every idle.
        ShadowChoreographer.setPaused(true);
        AppInfoEntityDao dao = GreenDaoUtil.getInstance().getDaoSession().getAppInfoEntityDao();
        // Clearing first leaves the table holding exactly the two packages inserted below,
        // whatever was stored before.
        dao.deleteAll();
        for (String pkg : new String[]{"com.one.app", "com.two.app"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            // Each stored row is matched by a package installed in the shadow package manager.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
            AppInfoEntity entity = new AppInfoEntity();
            entity.setPackName(pkg);
            dao.insert(entity);
        }
    }

    /**
     * Advances time in 100 ms steps so frames and timers fire at their own times. A length that is
     * not a multiple of 100 rounds up: run(150) takes two steps, 200 ms.
     */
    private static void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Opens the cooler and lets one frame attach its window, which starts the run. */
    private static CpuCoolerActivity open() {
        CpuCoolerActivity activity = Robolectric.buildActivity(CpuCoolerActivity.class).setup().get();
        run(100);
        return activity;
    }

    private static String resultHeader(CpuCoolerActivity activity) {
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.llt_content_container);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.app_name)).getText().toString();
    }

    @Test
    public void iconsFlyInThenTheResultShowsAndTheCountdownRuns() {
        CpuCoolerActivity activity = open();
        // Two icons, one per stored package.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.rlt_container)).getChildCount());
        // No result container exists yet, so the result is not shown during the flight.
        assertEquals(null, activity.findViewById(R.id.llt_content_container));

        run(5000);
        assertEquals(activity.getString(R.string.result_cpu_cooler_hint), resultHeader(activity));
        // The countdown is still running once the result has appeared.
        assertFalse(TimeCountDownUtil.getInstance().getTimers(CpuCoolerActivity.TAG).isFinish());
    }

    @Test
    public void withNoStoredAppsTheResultShowsAndTheCountdownRuns() {
        // Empties the table that setUp just filled, so the screen finds no stored apps.
        GreenDaoUtil.getInstance().getDaoSession().getAppInfoEntityDao().deleteAll();
        CpuCoolerActivity activity = open();
        run(3000);
        assertEquals(activity.getString(R.string.result_cpu_cooler_hint), resultHeader(activity));
        assertFalse(TimeCountDownUtil.getInstance().getTimers(CpuCoolerActivity.TAG).isFinish());
    }

    @Test
    public void reopeningWhileTheCountdownRunsCutsTheRunShort() {
        open();
        run(5000);

        // This opening comes about 5 s after the first, while the first test shows that countdown
        // is still unfinished.
        CpuCoolerActivity again = open();
        ViewGroup icons = (ViewGroup) again.findViewById(R.id.rlt_container);
        assertEquals(2, icons.getChildCount());
        // The next tick comes within a second, before the icons' 2 s flight ends.
        run(1500);
        assertEquals(0, icons.getChildCount());
        run(2000);
        // Two more seconds after the icons clear, the cut-short run shows the usual result.
        assertEquals(again.getString(R.string.result_cpu_cooler_hint), resultHeader(again));
    }
}
