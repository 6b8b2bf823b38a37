/*
 * Drives AntivirusActivity under Robolectric, end to end. Each test installs packages and may
 * write a JSON report keyed by SHA-1, then points AntivirusApi at that report through a system
 * property. It then starts the activity and idles the main looper until the background scan has
 * posted its results. The helpers tap views with real touch events, open the details screen a row
 * starts, and walk through the confirm dialog and the removal broadcast of an uninstall. Every
 * activity is started through start, so tearDown can end it and clear the report property before
 * the next test.
 */
package com.demo.junkcleaner.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvirel.base_module.base_utils.ApplicationUtils;
import com.cyvirel.base_module.base_utils.SharePreferenceUtils;
import com.example.administrator.myapplication.cleaner.ResultFragment;
import com.jingya.antivirus.AntivirusApi;
import com.jingya.antivirus.VirusResult;
import com.mdhlkj.antivirus.four.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scan of installed apps against a report file, the per-engine details and the
 * uninstall of infected apps. Apps are given to Robolectric's package manager with APK files
 * written here, so their SHA-1 is known.
 */
@RunWith(RobolectricTestRunner.class)
public class AntivirusActivityTest {

    /**
     * The Robolectric application; it is the package manager, files dir and preferences shared by
     * every helper.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The body of the report JSON object, kept without its closing brace, so each report call can
     * append one more hash.
     */
    private final StringBuilder reports = new StringBuilder();
    /**
     * Every controller start creates, so tearDown can close the activities of a test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // Robolectric installs the app under test as a user app; marked a system app here, it
        // leaves the rows to the apps each test gives.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
    }

    @After
    public void tearDown() {
        // Ends each activity started in the test by walking it through pause, stop and destroy in
        // order.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        // Without this, a later test that writes no report would still read this test's file.
        System.clearProperty(AntivirusApi.REPORTS_PROPERTY);
    }

    /** Installs an app whose APK holds its own package name; returns the APK's SHA-1. */
    private String install(String packageName, String label, int flags) throws Exception {
        // The APK's bytes are its package name, so each app gets a different SHA-1. The hash is
        // also taken from the same file the scan reads through sourceDir.
        File apk = new File(context.getFilesDir(), packageName + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(packageName.getBytes("UTF-8"));
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        // 0 makes a user app; ApplicationInfo.FLAG_SYSTEM makes a system app.
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
        return ApplicationUtils.fileToSHA1(apk.getPath());
    }

    /** Lists the hash in the report file with its engines' verdicts. */
    private void report(String sha1, String engines) throws Exception {
        // For example, a first call with hash H and engines E gives {"H":{"scans":{E}}. A second
        // call with H2 and E2 appends ,"H2":{"scans":{E2}}. The file always gets a closing brace
        // added after the body.
        reports.append(reports.length() == 0 ? "{" : ",").append('"').append(sha1).append("\":{\"scans\":{")
                .append(engines).append("}}");
        File file = new File(context.getFilesDir(), "reports.json");
        // The whole file is rewritten on every call, so it always holds every hash listed so far.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((reports + "}").getBytes("UTF-8"));
        }
        // Points AntivirusApi at the file just written.
        System.setProperty(AntivirusApi.REPORTS_PROPERTY, file.getPath());
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, resume and visible, as a launch would.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Polls the condition for up to 10 seconds and fails with "timed out" after that. Between
     * checks it runs the work posted to the main looper, such as results from the scan thread. It
     * also sleeps 20 ms so the other thread can make progress.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Runs anything posted just as the condition became true, so the views are settled before
        // the asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the scan to its end: the infected list filled or the result page added. */
    private AntivirusActivity scan() throws Exception {
        final AntivirusActivity activity = start(AntivirusActivity.class, null);
        // The scan has ended once it shows an infected row, or once it adds the result fragment
        // for a clean scan.
        waitFor(() -> list(activity).getAdapter().getItemCount() > 0 || result(activity) != null);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.virus_list);
    }

    private static Fragment result(AntivirusActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.safety_container);
    }

    /** A finger down and up on the view, as a user taps it. */
    private static void tap(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        // The centre of the view in window coordinates, where the touch events land.
        float x = xy[0] + view.getWidth() / 2f;
        float y = xy[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Dispatching from the root runs the same hit testing as a real finger, so the touch
        // reaches whichever view actually covers that point.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms after the down, so the touch is handled as a tap and not as a
        // long press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    private static View row(AntivirusActivity activity, int position) {
        // Returns only rows that are laid out, and throws NullPointerException for a position that
        // is not.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.virus_apk)).getText().toString();
    }

    /** Taps the row's name and returns the details screen it starts. */
    private VirusInfoActivity openDetails(AntivirusActivity activity, int position) {
        tap(row(activity, position).findViewById(R.id.virus_apk));
        // getNextStartedActivity consumes the recorded intent, so each call sees the next start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VirusInfoActivity.class.getName(), intent.getComponent().getClassName());
        // Starts the details screen with the very intent the tap produced, so its extras are the
        // ones the row sent.
        return start(VirusInfoActivity.class, intent);
    }

    private static String resource(VirusInfoActivity details) {
        // The details screen's "result" extra holds a VirusResult. Its resource is compared with
        // the APK SHA-1 that install returned.
        return ((VirusResult) details.getIntent().getSerializableExtra("result")).getResource();
    }

    /** Taps uninstall on the row, says yes, and returns the package of the uninstall request. */
    private String uninstall(AntivirusActivity activity, int position) {
        tap(row(activity, position).findViewById(R.id.uninstall));
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Nothing may be started before the user confirms.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, request.getAction());
        // For the data "package:com.example.one", the scheme-specific part is "com.example.one".
        String pkg = request.getData().getSchemeSpecificPart();
        // The delete intent is only recorded here, so the test sends the PACKAGE_REMOVED broadcast
        // itself. The activity can then drop the row.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
        shadowOf(getMainLooper()).idle();
        return pkg;
    }

    @Test
    public void scanRowsUserAppsOnlyAndListsTheInfected() throws Exception {
        // A clean result stored more than a minute ago does not stop a new scan.
        SharePreferenceUtils.saveLong(context, "last_virus", System.currentTimeMillis() - 61 * 1000);
        // Of the five packages, only Bad, Good and Unknown are expected as rows. The system app
        // and com.tencent.mm must be left out.
        report(install("com.example.bad", "Bad", 0), "\"EngineA\":{\"detected\":true,\"result\":\"Trojan.A\"}");
        report(install("com.example.good", "Good", 0), "\"EngineA\":{\"detected\":false}");
        install("com.example.unknown", "Unknown", 0);
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
        install("com.tencent.mm", "Green", 0);

        AntivirusActivity activity = scan();

        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.llt_virus);
        // 3 rows: 5 installed, minus the system app, minus com.tencent.mm.
        assertEquals(3, rows.getChildCount());
        int red = context.getResources().getColor(R.color.colorRed);
        for (int i = 0; i < 3; i++) {
            View row = rows.getChildAt(i);
            String name = label(row);
            boolean bad = name.equals("Bad");
            assertTrue(name, bad || name.equals("Good") || name.equals("Unknown"));
            // Unknown gets response code 0 and shows as clean.
            assertEquals(name, bad, ((TextView) row.findViewById(R.id.virus_apk)).getCurrentTextColor() == red);
            // Only the infected row's uninstall button has a background other than a
            // ColorDrawable.
            assertEquals(name, bad, !(row.findViewById(R.id.uninstall).getBackground() instanceof ColorDrawable));
            // No row keeps a spinner once the scan has ended.
            assertEquals(View.GONE, row.findViewById(R.id.progress_bar).getVisibility());
        }
        ViewGroup words = (ViewGroup) activity.findViewById(R.id.random_text_view);
        // One word for each infected app, holding its label.
        assertEquals(1, words.getChildCount());
        assertEquals("Bad", ((TextView) words.getChildAt(0)).getText().toString());
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list(activity).getVisibility());
        assertEquals("Bad", label(row(activity, 0)));
        // While an infected app is listed, no result page is added.
        assertNull(result(activity));
    }

    @Test
    public void cleanScanShowsTheResultAndIsReusedWithinAMinute() throws Exception {
        report(install("com.example.good", "Good", 0), "\"EngineA\":{\"detected\":false}");
        long before = System.currentTimeMillis();

        AntivirusActivity first = scan();

        // The same type value is checked again after a reopen and after the last uninstall.
        assertEquals(3, result(first).getArguments().getInt(ResultFragment.BUNDLE_TYPE));
        assertEquals(View.VISIBLE, first.findViewById(R.id.safety_container).getVisibility());
        assertEquals(context.getString(R.string.no_virus),
                ((TextView) first.findViewById(R.id.safety_container).findViewById(R.id.app_name)).getText().toString());
        // The time of the clean result is stored, and that stored time is what lets the next start
        // reuse it.
        assertTrue(SharePreferenceUtils.getLong(context, "last_virus") >= before);
        assertEquals(0, list(first).getAdapter().getItemCount());

        // Started again within the minute, the screen shows the stored result at once: the scan
        // view is gone and no rows are built.
        AntivirusActivity again = start(AntivirusActivity.class, null);
        assertEquals(3, result(again).getArguments().getInt(ResultFragment.BUNDLE_TYPE));
        assertEquals(View.VISIBLE, again.findViewById(R.id.safety_container).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.scan).getVisibility());
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.llt_virus)).getChildCount());
    }

    @Test
    public void aFailedLookupStopsItsRowAndIsNotTakenAsClean() throws Exception {
        // The app is installed, but no report is written for it.
        install("com.example.good", "Good", 0);
        // The reports cannot be had: their file is missing.
        System.setProperty(AntivirusApi.REPORTS_PROPERTY, new File(context.getFilesDir(), "none.json").getPath());

        AntivirusActivity activity = start(AntivirusActivity.class, null);

        final ViewGroup rows = (ViewGroup) activity.findViewById(R.id.llt_virus);
        // The failure is awaited as three signs at once: the row is shown, its spinner is hidden,
        // and a toast has appeared.
        waitFor(() -> rows.getChildCount() == 1
                && rows.getChildAt(0).findViewById(R.id.progress_bar).getVisibility() == View.GONE
                && ShadowToast.getTextOfLatestToast() != null);
        assertEquals(context.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
        assertNull(result(activity));
        // A failed lookup stores no clean time, so getLong returns 0.
        assertEquals(0L, SharePreferenceUtils.getLong(context, "last_virus"));
    }

    @Test
    public void withoutNetworkTheDialogsConfirmClosesTheScreen() {
        // No active network info means the activity sees no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        AntivirusActivity activity = start(AntivirusActivity.class, null);

        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming the no-network dialog must finish the activity.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachInfectedRowOpensItsOwnDetails() throws Exception {
        String one = install("com.example.one", "One", 0);
        String two = install("com.example.two", "Two", 0);
        // One is flagged by EngineA and passed by EngineB; Two has a single detecting engine.
        report(one, "\"EngineA\":{\"detected\":true,\"result\":\"Trojan.A\"},\"EngineB\":{\"detected\":false}");
        report(two, "\"EngineC\":{\"detected\":true,\"result\":\"Worm.C\"}");

        AntivirusActivity activity = scan();

        assertEquals(2, list(activity).getAdapter().getItemCount());
        // The order of the rows is not fixed, so each row's expected hash is chosen by its label.
        for (int i = 0; i < 2; i++) {
            String name = label(row(activity, i));
            VirusInfoActivity details = openDetails(activity, i);
            assertEquals(name, details.getSupportActionBar().getTitle().toString());
            assertEquals(name.equals("One") ? one : two, resource(details));
            if (name.equals("One")) {
                RecyclerView engines = (RecyclerView) details.findViewById(R.id.virus_list);
                // One's two engines give two laid-out rows.
                assertEquals(2, engines.getChildCount());
                int red = context.getResources().getColor(R.color.colorRed);
                for (int j = 0; j < 2; j++) {
                    TextView title = (TextView) engines.getChildAt(j).findViewById(R.id.tv_title);
                    // The detecting engine's title carries its result name and is red; the other
                    // engine's title is not red.
                    boolean detected = title.getText().toString().startsWith("EngineA");
                    assertTrue(title.getText().toString(), detected ? title.getText().toString().contains("Trojan.A")
                            : title.getText().toString().startsWith("EngineB"));
                    assertEquals(detected, title.getCurrentTextColor() == red);
                }
            }
        }
    }

    @Test
    public void uninstallDropsTheRowAndTheLastOneShowsTheResult() throws Exception {
        String one = install("com.example.one", "One", 0);
        String two = install("com.example.two", "Two", 0);
        report(one, "\"EngineA\":{\"detected\":true,\"result\":\"Trojan.A\"}");
        report(two, "\"EngineC\":{\"detected\":true,\"result\":\"Worm.C\"}");
        AntivirusActivity activity = scan();
        // The row order is not fixed, so the expectations are derived from the first row's label.
        String firstName = label(row(activity, 0));

        assertEquals(firstName.equals("One") ? "com.example.one" : "com.example.two", uninstall(activity, 0));

        // The row left keeps its own details.
        assertEquals(1, list(activity).getAdapter().getItemCount());
        String left = label(row(activity, 0));
        assertEquals(firstName.equals("One") ? "Two" : "One", left);
        assertEquals(left.equals("One") ? one : two, resource(openDetails(activity, 0)));
        // One infected app is still listed, so no result page is added yet.
        assertNull(result(activity));

        uninstall(activity, 0);

        assertEquals(0, list(activity).getAdapter().getItemCount());
        // Removing the last infected app adds the clean result page.
        assertEquals(3, result(activity).getArguments().getInt(ResultFragment.BUNDLE_TYPE));
    }

    @Test
    public void closingTheScreenMidScanEndsTheScanWorker() throws Exception {
        // 40 apps keep the scan running when the screen is closed right after it starts.
        for (int i = 0; i < 40; i++) {
            install("com.example.app" + i, "App " + i, 0);
        }
        start(AntivirusActivity.class, null);
        // Removed from the list so tearDown does not close this activity a second time.
        controllers.remove(0).pause().stop().destroy();

        // The worker is the activity's own Thread subclass; it must not stay waiting for reports.
        final String worker = AntivirusActivity.class.getName() + "$";
        waitFor(() -> {
            // The keys of getAllStackTraces are the live threads. The wait ends once none of them
            // is such a class.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getClass().getName().startsWith(worker)) {
                    return false;
                }
            }
            return true;
        });
    }
}
