/*
 * Robolectric tests for BaseActivity's EventBus registration across the lifecycle, for
 * ApplicationUtils.fileToSHA1 on a small temp file, and for VirusAdapter positions with and
 * without the extra rows at both ends. The adapter test registers a PositionSubscriber on the
 * default EventBus. It then shows each adapter in a RecyclerView set as the content of a fresh
 * AppCompatActivity and taps app names with synthetic touch events. The subscriber must receive
 * the event positions in tap order. Idling the main looper after each update and tap lets layout
 * and posted work finish before the assertions run.
 */
package com.cyvirel.base_module;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.base_module.base_utils.ApplicationUtils;
import com.demo.junkcleaner.entity.VirusEntity;
import com.demo.junkcleaner.event.VirusInfoEvent;
import com.demo.junkcleaner.view.activity.VirusInfoActivity;
import com.demo.junkcleaner.view.adapter.VirusAdapter;
import com.example.administrator.myapplication.cpucooler.CpuCoolerActivity;
import com.example.zhou.garbageclassification.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The base module's rules the screens rest on: BaseActivity's EventBus registration and binding
 * life, the APK hash and the adapter's row positions.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseModuleTest {

    /**
     * Records getPos() of each VirusInfoEvent in delivery order, so the adapter test can compare
     * it with the tap order.
     */
    public static class PositionSubscriber {
        final List<Integer> positions = new ArrayList<>();

        @Subscribe
        public void onVirusInfoEvent(VirusInfoEvent event) {
            positions.add(event.getPos());
        }
    }

    @Test
    public void baseActivity_registersOnlyWhenAsked_andKeepsTheBindingThroughOnDestroy() {
        // Both screens use mViewBinding in initActivity, so starting them needs it bound first.
        ActivityController<CpuCoolerActivity> cooler = Robolectric.buildActivity(CpuCoolerActivity.class).setup();
        // setup has run the activity through create and resume, so registration has already
        // happened by this point.
        assertTrue(EventBus.getDefault().isRegistered(cooler.get()));
        // CpuCoolerActivity.onDestroy stops its animation through mViewBinding after super.onDestroy().
        cooler.destroy();
        // The same instance must be off the bus after destroy; otherwise the default bus would
        // keep holding it.
        assertFalse(EventBus.getDefault().isRegistered(cooler.get()));

        VirusInfoActivity details = Robolectric.buildActivity(VirusInfoActivity.class).setup().get();
        // VirusInfoActivity does not ask for registration, so it must never be on the bus.
        assertFalse(EventBus.getDefault().isRegistered(details));
    }

    @Test
    public void fileToSHA1_isLowerCaseHexOfTheContent() throws Exception {
        File file = File.createTempFile("app", ".apk");
        FileOutputStream out = new FileOutputStream(file);
        out.write("abc".getBytes("UTF-8"));
        out.close();
        // The expected value is the SHA-1 of the three ASCII bytes abc, written as lowercase hex
        // with no separators.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", ApplicationUtils.fileToSHA1(file.getPath()));
    }

    @Test
    public void adapter_rowsShiftBehindTheHeader_andAClickReadsItsOwnRow() {
        List<VirusEntity> apps = Arrays.asList(virus("a"), virus("b"), virus("c"));
        PositionSubscriber subscriber = new PositionSubscriber();
        // Registered before any tap so that no event is missed; it is unregistered at the end.
        EventBus.getDefault().register(subscriber);

        AppCompatActivity host = listHost();
        VirusAdapter plain = new VirusAdapter(host);
        RecyclerView plainList = show(host, plain, apps);
        // Without the flag, the item count equals the data size, so adapter positions are data
        // indexes and the taps on 1 and 2 post 1 and 2.
        assertEquals(3, plain.getItemCount());
        tap(plainList, 1);
        tap(plainList, 2);

        host = listHost();
        VirusAdapter framed = new VirusAdapter(host, true);
        RecyclerView framedList = show(host, framed, apps);
        // The framed adapter adds two rows: 3 apps plus positions 0 and 4 make 5.
        assertEquals(5, framed.getItemCount());
        assertNotEquals(framed.getItemViewType(1), framed.getItemViewType(0));
        assertNotEquals(framed.getItemViewType(1), framed.getItemViewType(4));
        // Data rows shift by one: adapter position 1 shows apps[0] and position 3 shows apps[2].
        assertEquals("a", appName(framedList, 1));
        assertEquals("c", appName(framedList, 3));
        // Maps an entity back to its data index, 2 for c, ignoring the leading row.
        assertEquals(2, framed.getCurrentDataPisition(apps.get(2)));
        tap(framedList, 3);

        // Order matters: 1 and 2 come from the plain list, then 3 from the framed tap on c. The
        // event carries c's adapter position, not its data index 2.
        assertEquals(Arrays.asList(1, 2, 3), subscriber.positions);
        EventBus.getDefault().unregister(subscriber);
    }

    private static VirusEntity virus(String name) {
        VirusEntity entity = new VirusEntity();
        entity.setAppName(name);
        entity.setPkgName("pkg." + name);
        return entity;
    }

    private static AppCompatActivity listHost() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that it applies when the activity is created.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    private static RecyclerView show(AppCompatActivity host, VirusAdapter adapter, List<VirusEntity> apps) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Data is set after the adapter is attached; idling lets layout create the view holders
        // that appNameView looks up.
        adapter.updateAdapterData(apps);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static TextView appNameView(RecyclerView list, int adapterPosition) {
        return (TextView) list.findViewHolderForAdapterPosition(adapterPosition).itemView.findViewById(R.id.virus_apk);
    }

    private static String appName(RecyclerView list, int adapterPosition) {
        return appNameView(list, adapterPosition).getText().toString();
    }

    /** A finger goes down and up on the app name of the row at this adapter position. */
    private static void tap(RecyclerView list, int adapterPosition) {
        View target = appNameView(list, adapterPosition);
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Coordinates are the target's centre in the list's own frame, since dispatchTouchEvent
        // expects them there. For example, a target at window x 40 with width 100 in a list at x 0
        // gives x = 90.
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms after the down at the same point, so together they read as a
        // tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling delivers any click work posted to the main looper before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
