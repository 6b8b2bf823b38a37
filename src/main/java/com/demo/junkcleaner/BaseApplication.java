/*
 * Runs at process start. It keeps the application context in a static field for code that has no
 * Context, initialises TimeCountDownUtil and starts LauncherService, and it offers a helper that
 * reads asset files as text.
 */
package com.demo.junkcleaner;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.demo.junkcleaner.service.LauncherService;
import com.demo.junkcleaner.util.TimeCountDownUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so holding it statically keeps no
        // activity alive; getContext returns null until this line has run.
        context = getApplicationContext();
        TimeCountDownUtil.init(this);
        // Syncs the installed apps into the AppInfoEntity table.
        startService(new Intent(this, LauncherService.class));
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Reads an asset file as UTF-8 text; an empty string when it cannot be read.
     */
    public static String getFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The bytes are collected first and decoded once, so a multi-byte UTF-8 character
            // split across two reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
