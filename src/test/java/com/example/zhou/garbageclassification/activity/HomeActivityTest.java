/*
 * Checks the home screen: the three tabs and the fragment each one swaps into the content frame.
 * It also checks the screens started by each tab's entries, the ad and the LauncherService started
 * at launch, and the exit dialog on back. A last test checks that a package-removed broadcast
 * deletes the stored AppInfoEntity row. Most checks go through startedBy, which selects a tab,
 * idles so its fragment is in place, clicks an entry and reads the class of the next started
 * activity.
 */
package com.example.zhou.garbageclassification.activity;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.junkcleaner.db.AppInfoManager;
import com.demo.junkcleaner.entity.AppInfoEntity;
import com.demo.junkcleaner.service.LauncherService;
import com.demo.junkcleaner.util.GreenDaoUtil;
import com.demo.junkcleaner.view.activity.AntivirusActivity;
import com.demo.junkcleaner.view.activity.AppManageActivity;
import com.demo.junkcleaner.view.activity.JunkFilesActivity;
import com.example.administrator.myapplication.cleaner.MemoryCleanActivity;
import com.example.administrator.myapplication.cpucooler.CpuCoolerActivity;
import com.example.zhou.garbageclassification.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Idles after setup so work posted during creation, such as fragment commits, has run before a
     * test reads views.
     */
    private HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(ViewGroup group, int index) {
        // Assumes every navigation child is itself a TextView.
        return ((TextView) group.getChildAt(index)).getText().toString();
    }

    @Test
    public void startShowsThreeTabsFirstTabAndAdAndStartsLauncherService() {
        HomeActivity activity = start();
        ViewGroup tabs = activity.findViewById(R.id.navigation);
        assertEquals(3, tabs.getChildCount());
        // Exactly three tabs are expected, labelled in this order.
        assertEquals("内存清理", text(tabs, 0));
        assertEquals("手机杀毒", text(tabs, 1));
        assertEquals("通用功能", text(tabs, 2));
        ViewGroup content = activity.findViewById(R.id.fl_content);
        // The first tab's fragment is shown at start.
        assertNotNull(content.findViewById(R.id.tv_memory_clean));
        assertEquals(JunkFilesActivity.class.getName(), startedBy(activity, 0, R.id.tv_junk_files));
        assertTrue(((ViewGroup) activity.findViewById(R.id.ll_ad)).getChildCount() > 0);
        // getNextStartedService takes the oldest recorded service start, which must be
        // LauncherService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LauncherService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void tappingATabSwapsInItsFragment() {
        HomeActivity activity = start();
        ViewGroup tabs = activity.findViewById(R.id.navigation);
        ViewGroup content = activity.findViewById(R.id.fl_content);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(content.findViewById(R.id.tv_virus_scan));
        // The memory entry is gone, so the new fragment replaced the old one instead of stacking
        // on it.
        assertNull(content.findViewById(R.id.tv_memory_clean));
        // Returning to tab 0 after a swap still reaches its junk files entry.
        assertEquals(JunkFilesActivity.class.getName(), startedBy(activity, 0, R.id.tv_junk_files));
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(content.findViewById(R.id.tv_cpu_cooler));
        assertNull(content.findViewById(R.id.tv_virus_scan));
    }

    private static String startedBy(HomeActivity activity, int tab, int entry) {
        ((ViewGroup) activity.findViewById(R.id.navigation)).getChildAt(tab).performClick();
        // Idling lets the fragment swap finish before the entry is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(entry).performClick();
        // getNextStartedActivity consumes the intent it returns, so each call reads the oldest
        // start not yet read, here the one from its own click.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabEntriesStartTheirScreens() {
        HomeActivity activity = start();
        assertEquals(MemoryCleanActivity.class.getName(), startedBy(activity, 0, R.id.tv_memory_clean));
        assertEquals(JunkFilesActivity.class.getName(), startedBy(activity, 0, R.id.tv_junk_files));
        assertEquals(AntivirusActivity.class.getName(), startedBy(activity, 1, R.id.tv_virus_scan));
        assertEquals(AppManageActivity.class.getName(), startedBy(activity, 1, R.id.tv_app_manage));
        assertEquals(CpuCoolerActivity.class.getName(), startedBy(activity, 2, R.id.tv_cpu_cooler));
    }

    @Test
    public void backOpensExitDialogWhoseConfirmClosesTheScreen() {
        HomeActivity activity = start();
        // Both the down and the up event are sent, as a real key press would send them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Showing the dialog alone must not close the screen.
        assertTrue(!activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void packageRemovedBroadcastDeletesItsStoredRow() {
        // The home screen is started first, since the row is expected to go only while it is
        // running.
        start();
        AppInfoEntity entity = new AppInfoEntity();
        entity.setPackName("com.example.removed");
        GreenDaoUtil.getInstance().getDaoSession().getAppInfoEntityDao().save(entity);
        // The lookup confirms the saved row exists before the broadcast, so its absence afterwards
        // proves a deletion.
        assertNotNull(AppInfoManager.getInstance().findInfoByPackName("com.example.removed"));
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.removed")));
        // Idling delivers the broadcast, which Robolectric runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppInfoManager.getInstance().findInfoByPackName("com.example.removed"));
    }
}
