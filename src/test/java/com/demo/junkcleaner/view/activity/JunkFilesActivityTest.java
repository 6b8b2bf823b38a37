/*
 * Checks the junk-file screen end to end under Robolectric. Three apps are installed through
 * AppManageActivityTest.install, and a started CleanerService is registered as the binder for
 * CleanerService. The test polls until the clean button is enabled and compares the listed rows by
 * name and size. It then clicks clean and polls until a ResultFragment fills the junk container,
 * whose header must carry the total of the listed sizes.
 */
package com.demo.junkcleaner.view.activity;

import static com.demo.junkcleaner.view.activity.AppManageActivityTest.MB;
import static com.demo.junkcleaner.view.activity.AppManageActivityTest.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.demo.junkcleaner.service.CleanerService;
import com.demo.junkcleaner.service.CleanerServiceTest;
import com.demo.junkcleaner.util.StorageUtil;
import com.example.administrator.myapplication.cleaner.ResultFragment;
import com.mdhlkj.antivirus.four.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The FreeingPackageManager shadow from CleanerServiceTest is installed for every test in this
 * class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CleanerServiceTest.FreeingPackageManager.class)
public class JunkFilesActivityTest {

    @Test
    public void listsTheAppCachesAndCleanShowsTheListedSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        install(pm, "com.example.a", "App A", false, 2, 10, 1);
        install(pm, "com.example.b", "App B", true, 3, 10, 1);
        install(pm, "com.example.c", "App C", false, 0, 10, 1);
        CleanerService service = Robolectric.setupService(CleanerService.class);
        // Registers the started service's binder as the one handed to anything that binds
        // CleanerService, so the screen's bind reaches this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CleanerService.class), service.onBind(null));

        JunkFilesActivity activity = Robolectric.buildActivity(JunkFilesActivity.class).setup().get();
        Button clean = activity.findViewById(R.id.btn_clean);
        // Polls up to 500 times at 20 ms of real time, about 10 s, idling the main looper each
        // round so work posted back from other threads is delivered; it stops once the button is
        // enabled.
        for (int i = 0; i < 500 && !clean.isEnabled(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LinearLayout list = activity.findViewById(R.id.llt_junk_container);
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.put(((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText().toString(),
                    ((TextView) list.getChildAt(i).findViewById(R.id.app_size)).getText().toString());
        }
        Map<String, String> expected = new HashMap<>();
        expected.put("App A", StorageUtil.convertStorage(2 * MB));
        expected.put("App B", StorageUtil.convertStorage(3 * MB));
        // App C, installed with 0 where A and B have 2 and 3, must not appear; matching by map
        // makes row order irrelevant.
        assertEquals(expected, rows);

        clean.performClick();
        ResultFragment result = null;
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            result = (ResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.junk_container);
        }
        assertNotNull(result);
        assertEquals(0, result.getArguments().getInt(ResultFragment.BUNDLE_TYPE));
        String header = ((TextView) result.getView().findViewById(R.id.app_name)).getText().toString();
        // The header must end in a space and the sum of the listed sizes: 2 MB + 3 MB gives
        // convertStorage(5 MB).
        assertTrue(header, header.endsWith(" " + StorageUtil.convertStorage(5 * MB)));
    }
}
