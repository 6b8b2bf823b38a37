/*
 * Plain entity for one scanned APK: its source, hash, verdict flag, result text, package name and
 * app name, held in fields with getters and setters. getAppDrawable looks the icon up in the
 * package manager each time it is called, so the icon follows the package's current install state
 * rather than a stored picture.
 */
package com.demo.junkcleaner.entity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Entity mapped to table "VIRUS_ENTITY": the scan verdict of one APK, keyed by its SHA-1.
 */
public class VirusEntity {

    private Long id;
    private String apkSource;
    private String apkShaHash;
    /**
     * Primitive boolean, so a VirusEntity built with the no-arg constructor starts as not a virus.
     */
    private boolean isVirus;
    private String result;
    private String pkgName;
    private String appName;

    public VirusEntity() {
    }

    /**
     * Sets all seven fields in one call; the no-arg constructor leaves the object fields null.
     */
    public VirusEntity(Long id, String apkSource, String apkShaHash, boolean isVirus, String result,
            String pkgName, String appName) {
        this.id = id;
        this.apkSource = apkSource;
        this.apkShaHash = apkShaHash;
        this.isVirus = isVirus;
        this.result = result;
        this.pkgName = pkgName;
        this.appName = appName;
    }

    /**
     * The installed package's icon, or the default icon when the package is gone.
     */
    public Drawable getAppDrawable(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Looked up by pkgName at call time, so an app removed since the scan falls into the
            // catch below.
            return pm.getApplicationIcon(pkgName);
        } catch (PackageManager.NameNotFoundException e) {
            // Fallback for a package that is no longer installed, so the caller always gets a
            // Drawable.
            return pm.getDefaultActivityIcon();
        }
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getApkSource() {
        return this.apkSource;
    }

    public void setApkSource(String apkSource) {
        this.apkSource = apkSource;
    }

    public String getApkShaHash() {
        return this.apkShaHash;
    }

    public void setApkShaHash(String apkShaHash) {
        this.apkShaHash = apkShaHash;
    }

    /**
     * Named getIsVirus, after the field, rather than isVirus.
     */
    public boolean getIsVirus() {
        return this.isVirus;
    }

    public void setIsVirus(boolean isVirus) {
        this.isVirus = isVirus;
    }

    public String getResult() {
        return this.result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPkgName() {
        return this.pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
