/*
 * The persistent form of an installed package, read and written by AppInfoEntityDao. The full
 * constructor takes its fields in column order, and the DAO reaches each field through getters and
 * setters named after the properties. Beyond package data it carries lock state (isLocked,
 * isSetLock, lockTime). It stores no icon and looks one up from PackageManager on demand.
 */
package com.demo.junkcleaner.entity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Entity mapped to table "APP_INFO_ENTITY": one row per installed package.
 */
public class AppInfoEntity {

    /**
     * A boxed Long, so null means the row has not been inserted. The DAO's hasKey tests this, and
     * updateKeyAfterInsert fills it with the new row id.
     */
    private Long id;
    private String packName;
    private String appName;
    private String version;
    private String dataDir;
    private String fileName;
    /**
     * Primitive sizes and flags map to NOT NULL columns, so they are never null and default to 0
     * or false.
     */
    private long cacheSize;
    private long codeSize;
    private long dataSize;
    private boolean userApp;
    private boolean isInstall;
    private boolean isLocked;
    private boolean isSetLock;
    private long lockTime;

    /**
     * Leaves the id and the strings null, the numbers 0 and the flags false; a later insert
     * assigns the id.
     */
    public AppInfoEntity() {
    }

    /**
     * The parameter order matches column ordinals 0 to 13. AppInfoEntityDao.readEntity depends on
     * this because it passes the cursor values by position, so reordering the parameters silently
     * swaps values of the same type.
     */
    public AppInfoEntity(Long id, String packName, String appName, String version, String dataDir,
            String fileName, long cacheSize, long codeSize, long dataSize, boolean userApp,
            boolean isInstall, boolean isLocked, boolean isSetLock, long lockTime) {
        this.id = id;
        this.packName = packName;
        this.appName = appName;
        this.version = version;
        this.dataDir = dataDir;
        this.fileName = fileName;
        this.cacheSize = cacheSize;
        this.codeSize = codeSize;
        this.dataSize = dataSize;
        this.userApp = userApp;
        this.isInstall = isInstall;
        this.isLocked = isLocked;
        this.isSetLock = isSetLock;
        this.lockTime = lockTime;
    }

    /**
     * The installed package's icon, or the default icon when the package is gone.
     */
    public Drawable getIconDrawable(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Queried on each call, so the result follows the package's current icon and no
            // Drawable is kept in the entity.
            return pm.getApplicationIcon(packName);
        } catch (PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackName() {
        return this.packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDataDir() {
        return this.dataDir;
    }

    public void setDataDir(String dataDir) {
        this.dataDir = dataDir;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getCacheSize() {
        return this.cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public long getCodeSize() {
        return this.codeSize;
    }

    public void setCodeSize(long codeSize) {
        this.codeSize = codeSize;
    }

    public long getDataSize() {
        return this.dataSize;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    /**
     * Names such as getUserApp and getIsInstall follow the property names userApp and isInstall,
     * which AppInfoEntityDao calls directly, so renaming them means changing the DAO too.
     */
    public boolean getUserApp() {
        return this.userApp;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }

    public boolean getIsInstall() {
        return this.isInstall;
    }

    public void setIsInstall(boolean isInstall) {
        this.isInstall = isInstall;
    }

    public boolean getIsLocked() {
        return this.isLocked;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public boolean getIsSetLock() {
        return this.isSetLock;
    }

    public void setIsSetLock(boolean isSetLock) {
        this.isSetLock = isSetLock;
    }

    /**
     * Stored and returned unchanged; nothing here interprets the value.
     */
    public long getLockTime() {
        return this.lockTime;
    }

    public void setLockTime(long lockTime) {
        this.lockTime = lockTime;
    }
}
