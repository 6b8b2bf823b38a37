/*
 * A mutable holder filled through setters with no checks, so any field can still be null, zero or
 * false when read. Sizes are kept as raw byte counts, and only getPkgSizeStr turns one into text,
 * through StorageUtil.
 */
package com.demo.junkcleaner.bean;

import android.graphics.drawable.Drawable;

import com.demo.junkcleaner.util.StorageUtil;

/**
 * An installed package as the scans see it: label, icon, paths and sizes in bytes.
 */
public class AppInfo {

    /**
     * Null until setAppIcon is called; the holder never loads an icon itself.
     */
    private Drawable appIcon;
    private int uid;
    /**
     * Plain flag as set by the caller; nothing here derives it from package flags.
     */
    private boolean userApp;
    private boolean inRom;
    private String appName;
    private String packName;
    private String version;
    private String dataDir;
    private long cacheSize;
    private long codeSize;
    private long dataSize;
    private long pkgSize;
    /** Path of the package's APK. */
    public String fileName;
    /**
     * Public like fileName, so callers set it directly rather than through a setter.
     */
    public boolean isInstall;

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    /**
     * The uid is stored here but no getter reads it back.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isUserApp() {
        return userApp;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }

    public void setInRom(boolean inRom) {
        this.inRom = inRom;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDataDir() {
        return dataDir;
    }

    public void setDataDir(String dataDir) {
        this.dataDir = dataDir;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public long getCodeSize() {
        return codeSize;
    }

    public void setCodeSize(long codeSize) {
        this.codeSize = codeSize;
    }

    public long getDataSize() {
        return dataSize;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    /**
     * Must receive the total the caller computed; nothing here sums cacheSize, codeSize and
     * dataSize.
     */
    public void setPkgSize(long pkgSize) {
        this.pkgSize = pkgSize;
    }

    /** Cache, code and data together, e.g. "12.0 MB". */
    public String getPkgSizeStr() {
        // Formats only pkgSize as stored, so an AppInfo whose setPkgSize was never called shows
        // the formatting of 0 even when the other three sizes are set.
        return StorageUtil.convertStorage(pkgSize);
    }
}
