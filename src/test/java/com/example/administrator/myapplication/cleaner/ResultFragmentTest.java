/*
 * Checks the header row ResultFragment builds for each factory call and that its last row is a
 * filled ad. The helpers host a fragment in a bare FragmentActivity and read its rows;
 * MemoryCleanActivityTest reuses header and isAdRow.
 */
package com.example.administrator.myapplication.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.junkcleaner.util.StorageUtil;
import com.ittianyu.mobileguard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultFragmentTest {

    /** Shows the fragment in a plain activity and returns its row container. */
    static ViewGroup rows(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the fragment's view exists when getView
        // is called next.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return (ViewGroup) fragment.getView().findViewById(R.id.llt_content_container);
    }

    static String header(ViewGroup rows) {
        return ((TextView) rows.getChildAt(0).findViewById(R.id.app_name)).getText().toString();
    }

    /**
     * A row counts as an ad only when ll_ad exists, is visible and has at least one child, and its
     * app_name text is gone; a row without ll_ad gives false instead of throwing.
     */
    static boolean isAdRow(View row) {
        ViewGroup ad = (ViewGroup) row.findViewById(R.id.ll_ad);
        return ad != null && ad.getVisibility() == View.VISIBLE && ad.getChildCount() > 0
                && row.findViewById(R.id.app_name).getVisibility() == View.GONE;
    }

    @Test
    public void eachTypeShowsItsHeaderAndAnAdRow() {
        String hint = str(R.string.result_hint);
        // Type 0 with 1536 bytes appends the formatted size to the hint, while type 5 with the
        // same size shows only the hint. Types 2 and 3 show fixed texts. A memory instance with
        // 2048 bytes and true shows the release text with that size.
        Object[][] cases = {
                {ResultFragment.newInstance(0, 1536), hint + " " + StorageUtil.convertStorage(1536)},
                {ResultFragment.newInstance(2), str(R.string.result_cpu_cooler_hint)},
                {ResultFragment.newInstance(3), str(R.string.no_virus)},
                {ResultFragment.newMemInstance(2048, true), str(R.string.release_result) + " " + StorageUtil.convertStorage(2048)},
                {ResultFragment.newInstance(5, 1536), hint},
        };
        for (Object[] c : cases) {
            ViewGroup rows = rows((Fragment) c[0]);
            assertEquals(c[1], header(rows));
            // In every case the last row must be the ad row.
            assertTrue(isAdRow(rows.getChildAt(rows.getChildCount() - 1)));
        }
    }

    @Test
    public void junkPageWithoutSizeShowsThePlainHint() {
        // A junk page of size 0 drops the size and shows the plain hint.
        assertEquals(str(R.string.result_hint), header(rows(ResultFragment.newInstance(0, 0))));
    }

    @Test
    public void memoryPageOfASkippedCleanShowsCompletion() {
        assertEquals(str(R.string.boost_completed), header(rows(ResultFragment.newMemInstance(0, false))));
    }

    static String str(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
