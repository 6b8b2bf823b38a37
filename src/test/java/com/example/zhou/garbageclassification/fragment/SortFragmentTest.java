/*
 * Hosts each sort fragment in a Robolectric activity while a local HTTP server, set as the JVM's
 * HTTP proxy, answers its category request, then checks which row of the answer is listed after
 * each tap. The answer comes back on another thread and is posted to the main looper, so await and
 * tap idle that looper before anything is asserted.
 */
package com.example.zhou.garbageclassification.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.zhou.garbageclassification.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The sort fragments fetch the categories from a local server (the HTTP proxy). */
@RunWith(RobolectricTestRunner.class)
public class SortFragmentTest {

    /**
     * The result field is itself a JSON string, hence the doubled escapes: four rows, each with a
     * list of names. SortFragment3 is expected to show row 2 first, then rows 0, 1, 3 and 2 after
     * taps on sort_yhlj, sort_khslj, sort_glj and sort_sjl.
     */
    private static final String CATEGORIES = "{\"state\":\"0\",\"result\":\"[{\\\"list\\\":[\\\"电池\\\",\\\"药品\\\"]},"
            + "{\\\"list\\\":[\\\"纸张\\\"]},{\\\"list\\\":[\\\"果皮\\\",\\\"剩饭\\\",\\\"菜叶\\\"]},{\\\"list\\\":[\\\"烟头\\\"]}]\"}";

    private HttpServer server;
    /**
     * Volatile because a test writes it on its own thread and the server reads it on its handler
     * thread; otherStateLeavesTheListEmpty replaces it before hosting the fragment.
     */
    private volatile String answer = CATEGORIES;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/trash/sort", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is the UTF-8 byte count, not the character count: each of these CJK names
            // takes three bytes per character, so a two-character name is six bytes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // With these properties set, plain HTTP requests made through the default proxy selector
        // go to this server instead of to the host in their URL.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        // Cleared before stopping, so a later test never routes through a port that is no longer
        // served.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    @Test
    public void sortFragment3ShowsEachRowsList() throws Exception {
        View root = host(SortFragment3.newInstance());
        RecyclerView list = root.findViewById(R.id.rv_sort);
        await(() -> list.getChildCount() > 0);
        // Assumes a dialog was shown while loading; it must be closed once rows appear.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("果皮", "剩饭", "菜叶"), shown(list));
        tap(root, R.id.sort_yhlj);
        assertEquals(Arrays.asList("电池", "药品"), shown(list));
        tap(root, R.id.sort_khslj);
        assertEquals(Arrays.asList("纸张"), shown(list));
        tap(root, R.id.sort_glj);
        assertEquals(Arrays.asList("烟头"), shown(list));
        // Drawables from one resource share a ConstantState, while each getDrawable call returns a
        // new Drawable, so comparing constant states tells which resource a background came from.
        assertSame(drawable(root, R.drawable.glj_xz), root.findViewById(R.id.glj_btn).getBackground().getConstantState());
        assertSame(drawable(root, R.drawable.lyhlj), root.findViewById(R.id.yhlj_btn).getBackground().getConstantState());
        tap(root, R.id.sort_sjl);
        assertEquals(Arrays.asList("果皮", "剩饭", "菜叶"), shown(list));
    }

    @Test
    public void sortFragment4ShowsEachRowsCard() throws Exception {
        View root = host(SortFragment4.newInstance());
        RecyclerView list = root.findViewById(R.id.rv_sort);
        View card = root.findViewById(R.id.iv_sort_card);
        await(() -> list.getChildCount() > 0);
        assertEquals(Arrays.asList("果皮", "剩饭", "菜叶"), shown(list));
        // Each pair is a row to tap and the card drawable it must show; the list keeps showing row
        // 2 whatever is tapped.
        int[][] rows = {{R.id.sort_yhlj, R.drawable.card_1}, {R.id.sort_khslj, R.drawable.card_2},
                {R.id.sort_glj, R.drawable.card_3}, {R.id.sort_sjl, R.drawable.card_4}};
        for (int[] row : rows) {
            tap(root, row[0]);
            assertSame(drawable(root, row[1]), card.getBackground().getConstantState());
            assertEquals(Arrays.asList("果皮", "剩饭", "菜叶"), shown(list));
        }
    }

    @Test
    public void tapBeforeTheAnswerIsIgnored() throws Exception {
        for (Fragment fragment : new Fragment[] {SortFragment3.newInstance(), SortFragment4.newInstance()}) {
            View root = host(fragment);
            // Tapped before any await, so the answer has normally not been posted yet; afterwards
            // the default row must still appear.
            tap(root, R.id.sort_sjl);
            RecyclerView list = root.findViewById(R.id.rv_sort);
            await(() -> list.getChildCount() > 0);
            assertEquals(Arrays.asList("果皮", "剩饭", "菜叶"), shown(list));
        }
    }

    @Test
    public void otherStateLeavesTheListEmpty() throws Exception {
        answer = "{\"state\":\"1\",\"result\":\"\"}";
        View root = host(SortFragment3.newInstance());
        // With no rows to wait for, the closing of the loading dialog is the sign that the answer
        // was handled.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = root.findViewById(R.id.rv_sort);
        assertNull(list.getAdapter());
        assertEquals(View.GONE, root.findViewById(R.id.iv_sort_card).getVisibility());
    }

    private static View host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Runs what the click posted to the paused main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object drawable(View root, int id) {
        return root.getContext().getDrawable(id).getConstantState();
    }

    private static List<String> shown(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_sort)).getText().toString());
        }
        return texts;
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Polls every 10 ms for up to 10 s, idling the main looper each pass so callbacks posted
        // from the network thread can run; fails with "timed out" once the deadline passes.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
