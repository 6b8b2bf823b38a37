package com.demo.junkcleaner.bean;

import android.graphics.drawable.Drawable;

/**
 * A running process with the label and icon of its package (see ProcessInfo for the figures).
 */
public class AppProcessInfo {
    public String processName;
    public int pid;
    public int uid;
    public boolean isSystem;
    public Drawable icon;
    public String appName;
    public long memory;
    public long cpu;
    public String status;
    public int threadsCount;

    public AppProcessInfo(String processName, int pid, int uid) {
        this.processName = processName;
        this.pid = pid;
        this.uid = uid;
    }
}
