/*
 * Tests AppManageActivity with one user app and one system app, each registered with sizes in the
 * shadow PackageManager before the activity starts. Tab 0 should list only user apps and tab 1
 * only system apps, and each row shows a name, an icon and the summed size. The rows are found by
 * polling the main looper, because a list may fill only after the activity has started. The other
 * tests cover uninstalling, where only the system app asks for confirmation, and the removal of a
 * package through the PACKAGE_REMOVED broadcast.
 */
package com.demo.junkcleaner.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.junkcleaner.util.StorageUtil;
import com.example.zhou.garbageclassification.databinding.ViewAppManageItemBinding;
import com.mdhlkj.antivirus.four.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppManageActivityTest {
    /**
     * Bytes in one MB; install multiplies each size by it.
     */
    static final long MB = 1024L * 1024L;
    private PackageManager pm;
    private AppManageActivity activity;

    /** Adds an installed package with its sizes (cache, code and data, in MB). */
    static void install(PackageManager pm, String name, String label, boolean system, long cache, long code, long data) {
        // The PackageStats registered with the package make the given cache, code and data sizes
        // available to size queries.
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        // FLAG_INSTALLED is always set; FLAG_SYSTEM is added only for a system app.
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED | (system ? ApplicationInfo.FLAG_SYSTEM : 0);
        PackageStats stats = new PackageStats(name);
        stats.cacheSize = cache * MB;
        stats.codeSize = code * MB;
        stats.dataSize = data * MB;
        shadowOf(pm).addPackage(info, stats);
    }

    @Before
    public void setUp() {
        pm = RuntimeEnvironment.getApplication().getPackageManager();
        install(pm, "com.example.user", "User App", false, 1, 10, 5);
        install(pm, "com.example.sys", "System App", true, 2, 20, 3);
        // Started after both packages exist, so the first load sees them.
        activity = Robolectric.buildActivity(AppManageActivity.class).setup().get();
    }

    /** Idles the main looper until the tab's list shows a row with this name, or gives up. */
    private View row(int tab, String name) throws InterruptedException {
        // Up to 500 tries, 20 ms apart, about 10 seconds in all. After that the final lookup
        // returns null.
        for (int i = 0; i < 500 && findRow(tab, name) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return findRow(tab, name);
    }

    private View findRow(int tab, String name) {
        ViewPager vp = activity.findViewById(R.id.app_manage_vp);
        // A FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". The page
        // fragment's root view is taken as the list.
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + vp.getId() + ":" + tab).getView();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's name is read through its data binding.
            ViewAppManageItemBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (name.equals(binding.appName.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void tabsListUserAndSystemAppsWithIconNameAndSize() throws Exception {
        View user = row(0, "User App");
        // 16 MB is cache 1 plus code 10 plus data 5, so the shown size adds all three.
        assertEquals(StorageUtil.convertStorage(16 * MB), ((TextView) user.findViewById(R.id.app_size)).getText().toString());
        assertNotNull(((ImageView) user.findViewById(R.id.app_icon)).getDrawable());
        // A system app must not appear on the user tab.
        assertNull(findRow(0, "System App"));

        ((ViewPager) activity.findViewById(R.id.app_manage_vp)).setCurrentItem(1);
        View system = row(1, "System App");
        // 25 MB is 2 plus 20 plus 3.
        assertEquals(StorageUtil.convertStorage(25 * MB), ((TextView) system.findViewById(R.id.app_size)).getText().toString());
        assertNull(findRow(1, "User App"));
    }

    @Test
    public void uninstallAsksFirstForASystemAppOnly() throws Exception {
        row(0, "User App").findViewById(R.id.tv_uninstall).performClick();
        // A user app gets no dialog; the uninstall request starts at once.
        assertNull(ShadowDialog.getLatestDialog());
        assertUninstallRequested("com.example.user");

        ((ViewPager) activity.findViewById(R.id.app_manage_vp)).setCurrentItem(1);
        row(1, "System App").findViewById(R.id.tv_uninstall).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing may start before the user confirms.
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertUninstallRequested("com.example.sys");
    }

    private void assertUninstallRequested(String pkg) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        // The request's data is the package URI, for example "package:com.example.sys".
        assertEquals(Uri.parse("package:" + pkg), intent.getData());
    }

    @Test
    public void aRemovedPackageLeavesTheList() throws Exception {
        assertNotNull(row(0, "User App"));
        // The package leaves the package manager first, so any reload the broadcast triggers no
        // longer finds it.
        shadowOf(pm).removePackage("com.example.user");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.user")));
        // Polls until the row is gone, giving up after the same 500 tries.
        for (int i = 0; i < 500 && findRow(0, "User App") != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(findRow(0, "User App"));
    }
}
