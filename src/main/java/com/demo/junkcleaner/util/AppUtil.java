/*
 * Static helpers for apps and processes. uninstallApk and getApplicationInfo go through the system
 * package and activity services. getMemInfo walks /proc itself: it picks the process whose command
 * line matches, then parses its status and stat files with the private read helper. The memory
 * getters share one MemoryInfo query.
 */
package com.demo.junkcleaner.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.demo.junkcleaner.bean.ProcessInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

public class AppUtil {

    /**
     * Asks the system to uninstall the package; the user confirms in the system dialog.
     */
    public static void uninstallApk(Context context, String packageName) {
        // The package: URI names which app the system uninstall dialog is for.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        // NEW_TASK is needed when the context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * null when no package has this name.
     */
    public static ApplicationInfo getApplicationInfo(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra metadata.
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Reads /proc/[pid]/status and stat of the first process whose command line is processName.
     */
    public static ProcessInfo getMemInfo(String processName) {
        ProcessInfo info = new ProcessInfo();
        // listFiles returns null when /proc cannot be listed; the empty ProcessInfo is returned
        // then.
        File[] dirs = new File("/proc").listFiles();
        if (dirs == null) {
            return info;
        }
        for (File dir : dirs) {
            // Only numeric directory names are process ids; entries such as "self" are skipped.
            if (!dir.getName().matches("\\d+")) {
                continue;
            }
            try {
                // cmdline holds the arguments separated by NUL bytes, so the first piece is the
                // process name; "com.app:remote\0" gives "com.app:remote".
                if (!processName.equals(read(new File(dir, "cmdline")).split("\0")[0])) {
                    continue;
                }
                for (String line : read(new File(dir, "status")).split("\n")) {
                    // Text after the colon, trimmed: "VmRSS:   2048 kB" gives "2048 kB".
                    String value = line.substring(line.indexOf(':') + 1).trim();
                    if (line.startsWith("VmRSS:")) {
                        // VmRSS is in kB, so "2048 kB" becomes 2048 * 1024 = 2097152 bytes.
                        info.memory = Long.parseLong(value.split("\\s+")[0]) * 1024;
                    } else if (line.startsWith("State:")) {
                        // Keeps the state letter only: "S (sleeping)" gives "S".
                        info.status = value.substring(0, 1);
                    } else if (line.startsWith("Threads:")) {
                        info.threadsCount = Integer.parseInt(value);
                    }
                }
                // utime and stime are the 12th and 13th fields after the ")" closing the name.
                String stat = read(new File(dir, "stat"));
                // lastIndexOf is used because the name in parentheses may itself hold spaces or
                // ")"; the +2 skips ") ".
                String[] fields = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
                // The sum is the CPU time used in user and kernel mode, in clock ticks.
                info.cpu = Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
                // Stops at the first matching process.
                return info;
            } catch (IOException | RuntimeException e) {
                // The process ended while it was read, or its files are not readable.
            }
        }
        // No process matched, so every field keeps its default.
        return info;
    }

    public static long getTotalMemory(Context context) {
        // In bytes, as filled by ActivityManager.
        return getMemoryInfo(context).totalMem;
    }

    public static long getAvailMemory(Context context) {
        // In bytes; this is the memory the system reports as available now.
        return getMemoryInfo(context).availMem;
    }

    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    private static String read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Reads until read() returns -1 at the end of the file.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The /proc files are text, decoded as UTF-8.
            return out.toString("UTF-8");
        }
    }
}
