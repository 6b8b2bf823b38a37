/*
 * Shared constants: the app's own package name, database file names, and string keys for stored
 * values such as the last boost time. Also holds two mutable static flags. MemoryCleanActivity
 * uses SELF_PACK_NAME and LAST_BOOST.
 */
package com.demo.junkcleaner;

public class AppConstants {
    /**
     * The one package the memory clean never kills. If it differs from the installed package, this
     * app's own processes get no exemption.
     */
    public static final String SELF_PACK_NAME = "com.airusheng.supercleaner.booster";
    public static boolean isFindFilesCancel = false;
    public static final String DATA_TABLE_NAME = "super_cleaner-db";
    public static final String HAS_SET_GESTURE = "has_set_gesture";
    public static final String FIRST_LAUNCHER = "first_launcher";
    public static final String LAST_VIRUS = "last_virus";
    /**
     * Key for the time of the last finished clean. It is written in onAllEnd and read in
     * initActivity for the one-minute check.
     */
    public static final String LAST_BOOST = "last_boost";
    public static final String LAST_UNLOCK_TIME = "last_unlock_time";
    public static final String LAST_UNLOCK_PACK_NAME = "last_unlock_pack_name";
    public static final String LOCK_FROM = "lock_from";
    public static final String HAS_RATE = "has_rate";
    public static final String DB_OUTSIDE_NAME = "trash-db.db";
    public static boolean isImportDatabase = false;
    public static final String LAUNCHER_COUNT = "launcher_count";
    public static final String LOCK_PACK_NAME = "lock_pack_name";
    public static final String LOCK_FROM_APPS = "lock_from_apps";
    public static final String LOCK_FROM_SELF = "lock_from_self";
    public static final String ADD_SHORTCUT = "add_shortcut";


}
