/*
 * main runs the nested Start class through JUnitCore, so RobolectricTestRunner sets up the
 * emulated app before Start launches it and prints its views. The process exit status tells
 * whether that run passed.
 */
package com.example.zhou.garbageclassification;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as its host: resolves the launcher intent, starts that activity,
 * idles the main looper and prints the screen's view tree with its texts. Not a test (surefire
 * runs no class of this name).
 */
public class AppLauncher {

    public static void main(String[] args) {
        // runClasses collects failures instead of throwing, so each trace is printed to standard
        // error here.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exits 0 when Start passed and 1 otherwise; System.exit also ends any threads the app
        // left running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // getLaunchIntentForPackage returns null when no launcher activity is declared, and
            // the next line then throws, which JUnit records as a failure.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Started " + cls.getName());
            print(activity.getWindow().getDecorView(), "");
        }

        private static void print(View view, String indent) {
            // Views that are invisible or gone are skipped together with their whole subtree.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                // getResourceEntryName throws NotFoundException for ids with no resource entry,
                // such as ids assigned at run time; the name is then left out.
                try {
                    line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (Resources.NotFoundException ignored) {
                }
            }
            // Only TextViews with non-empty text get their text shown, in quotes.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            System.out.println(line);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    // Children are printed two spaces deeper than their parent.
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
