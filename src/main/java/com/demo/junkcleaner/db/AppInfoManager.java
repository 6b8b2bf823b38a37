/*
 * Wraps the app-record and virus-record DAOs from one GreenDaoUtil session behind a lazily created
 * singleton. App records are found by package name, by substring of the app name, or listed by the
 * user-app flag, and their lock fields and lock time change by reading the single matching row,
 * setting one field and writing the whole entity back. Virus records are looked up by APK SHA hash
 * and saved or updated as whole entities.
 */
package com.demo.junkcleaner.db;

import com.demo.junkcleaner.entity.AppInfoEntity;
import com.demo.junkcleaner.entity.AppInfoEntityDao;
import com.demo.junkcleaner.entity.VirusEntity;
import com.demo.junkcleaner.entity.VirusEntityDao;
import com.demo.junkcleaner.util.GreenDaoUtil;

import java.util.List;

/**
 * 对 数据库进行的 操作
 */

public class AppInfoManager {

    private AppInfoEntityDao mAppDao;
    private VirusEntityDao mVirusDao;

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully built
     * instance, not one seen mid-construction.
     */
    private static volatile AppInfoManager instance;

    private AppInfoManager(){
        // Both DAOs come from the same session, fetched once when the singleton is built.
        mAppDao = GreenDaoUtil.getInstance().getDaoSession().getAppInfoEntityDao();
        mVirusDao = GreenDaoUtil.getInstance().getDaoSession().getVirusEntityDao();
    }

    public static AppInfoManager getInstance(){
        if (instance == null) {
            synchronized (AppInfoManager.class){
                if (instance == null) {
                    instance = new AppInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * unique() gives null when no row has this package name and throws if more than one does, so
     * package names are expected to be unique.
     */
    public AppInfoEntity findInfoByPackName(String pkgName){
        return mAppDao.queryBuilder()
                .where(AppInfoEntityDao.Properties.PackName.eq(pkgName))
                .build()
                .unique();
    }

    /**
     * An unknown package name leaves the table unchanged.
     */
    public void deletePkgByName(String packageName){
        AppInfoEntity info = mAppDao.queryBuilder()
                .where(AppInfoEntityDao.Properties.PackName.eq(packageName))
                .build()
                .unique();
        if (info != null) {
            mAppDao.delete(info);
        }
    }

    /**
     * Wrapping the key in % makes a substring match: "cam" matches "My Camera", since SQLite LIKE
     * ignores ASCII case; a % or _ inside nameKey also acts as a wildcard.
     */
    public List<AppInfoEntity> findAppByName(String nameKey){
        return mAppDao.queryBuilder()
                .where(AppInfoEntityDao.Properties.AppName.like("%" + nameKey + "%"))
                .build()
                .list();
    }

    /**
     * Ascending order on the boolean lists rows whose lock is not set (stored as 0) before those
     * with it set (1).
     */
    public List<AppInfoEntity> getAllInfoInDb(){
        return mAppDao.queryBuilder()
                .orderAsc(AppInfoEntityDao.Properties.IsSetLock)
                .build()
                .list();
    }

    /**
     * Descending order puts apps with the lock set first, the reverse of getAllInfoInDb;
     * getAllUserApp below orders the same way.
     */
    public List<AppInfoEntity> getAllSystemApp(){
        return mAppDao.queryBuilder()
                .where(AppInfoEntityDao.Properties.UserApp.eq(false))
                .orderDesc(AppInfoEntityDao.Properties.IsSetLock)
                .build().list();
    }

    public List<AppInfoEntity> getAllUserApp(){
        return mAppDao.queryBuilder()
                .where(AppInfoEntityDao.Properties.UserApp.eq(true))
                .orderDesc(AppInfoEntityDao.Properties.IsSetLock)
                .build().list();
    }

    ///////////////////////////////////////////////////////////////////////////
    //  更新这个包名的锁定时间戳
    ///////////////////////////////////////////////////////////////////////////
    public void updateTimeStamp(String packName, long timeStamp){
        // An unknown package changes nothing; enableLock and setAppLockState follow the same
        // read-modify-update steps.
        AppInfoEntity info = mAppDao.queryBuilder().where(AppInfoEntityDao.Properties.PackName.eq(packName))
                .build()
                .unique();
        if (info != null) {
            info.setLockTime(timeStamp);
            mAppDao.update(info);
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    //   更改 isLocked 属性
    ///////////////////////////////////////////////////////////////////////////
    public void enableLock(String packName, boolean enable){
        AppInfoEntity info = mAppDao.queryBuilder().where(AppInfoEntityDao.Properties.PackName.eq(packName))
                .build()
                .unique();
        if (info != null) {
            info.setIsLocked(enable);
            mAppDao.update(info);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //   更改 isSetLock 属性
    ///////////////////////////////////////////////////////////////////////////
    public void setAppLockState(String packName, boolean enable){
        AppInfoEntity info = mAppDao.queryBuilder().where(AppInfoEntityDao.Properties.PackName.eq(packName))
                .build()
                .unique();
        if (info != null) {
            info.setIsSetLock(enable);
            mAppDao.update(info);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //   这个包名是否设置了锁定
    ///////////////////////////////////////////////////////////////////////////
    public boolean isSetLocked(String packageName){
        AppInfoEntity info = mAppDao.queryBuilder().where(AppInfoEntityDao.Properties.PackName.eq(packageName))
                .build()
                .unique();
        if (info != null) {
            return info.getIsSetLock();
        }
        // A package with no row counts as not set.
        return false;
    }

    ///////////////////////////////////////////////////////////////////////////
    //  这个包名的 锁定 加密 状态
    ///////////////////////////////////////////////////////////////////////////
    public boolean isLocked(String packageName){
        AppInfoEntity info = mAppDao.queryBuilder().where(AppInfoEntityDao.Properties.PackName.eq(packageName))
                .build()
                .unique();
        if (info != null) {
            // Both flags must hold: isSetLock true with isLocked false gives false, and isLocked
            // true left over after isSetLock became false also gives false.
            return info.getIsSetLock() && info.getIsLocked();
        }
        return false;
    }

    ///////////////////////////////////////////////////////////////////////////
    //  根据 APK 的 SHA 值查 Virus
    ///////////////////////////////////////////////////////////////////////////
    public VirusEntity findVirusBySha(String sha){
        return mVirusDao.queryBuilder().where(VirusEntityDao.Properties.ApkShaHash.eq(sha)).build().unique();
    }

    public void saveVirus(VirusEntity info){
        // save inserts when the entity has no key yet and updates its row otherwise, whereas
        // updateVirus expects the row to exist.
        mVirusDao.save(info);
    }

    public void updateVirus(VirusEntity info){
        mVirusDao.update(info);
    }

}
