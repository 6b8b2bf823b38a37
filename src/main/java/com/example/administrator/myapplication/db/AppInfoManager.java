/*
 * A lazily created single instance that wraps the app-info and virus DAOs of the shared GreenDao
 * session. App records are found by package name with unique(), searched by name, and listed in
 * full or by the user-app flag. Their lock time and lock flags are read and written back in place.
 * The virus table is looked up by SHA hash and saved or updated.
 */
package com.example.administrator.myapplication.db;

import com.demo.junkcleaner.util.GreenDaoUtil;
import com.demo.junkcleaner.entity.AppInfoEntity;
import com.demo.junkcleaner.entity.AppInfoEntityDao;
import com.demo.junkcleaner.entity.VirusEntity;
import com.demo.junkcleaner.entity.VirusEntityDao;

import java.util.List;

 public class AppInfoManager {
    private AppInfoEntityDao mAppDao;
    private VirusEntityDao mVirusDao;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile AppInfoManager instance;

    private AppInfoManager() {
        mAppDao = GreenDaoUtil.getInstance().getDaoSession().getAppInfoEntityDao();
        mVirusDao = GreenDaoUtil.getInstance().getDaoSession().getVirusEntityDao();
    }

    /**
     * The lock is taken only while instance is still null, and the second check inside keeps two
     * threads from each building one.
     */
    public static AppInfoManager getInstance() {
        if (instance == null) {
            synchronized (AppInfoManager.class) {
                if(instance == null) {
                    instance = new AppInfoManager();
                }
            }
        }
        return instance;
    }

     /**
      * unique() returns null when no record has that package name.
      */
     public AppInfoEntity findInfoByPackName(String packName) {
        return mAppDao.queryBuilder()
                .where(AppInfoEntityDao.Properties.PackName.eq(packName))
                .build()
                .unique();

    }


    /**
     * Does nothing when no record matches.
     */
    public void deletePkgByName(String packName) {
        AppInfoEntity temp = mAppDao.queryBuilder().where(AppInfoEntityDao.Properties.PackName.eq(packName)).build().unique();
        if (temp != null) {
            mAppDao.delete(temp);
        }

    }

     public List<AppInfoEntity> findAppByName(String match) {
        // Substring match: match is wrapped in % wildcards, so "abc" finds "xabcy", and any % or _
        // inside match also acts as a wildcard.
        return mAppDao.queryBuilder().where(AppInfoEntityDao.Properties.AppName.like("%" + match + "%")).build().list();
    }

    public List<AppInfoEntity> getAllInfoInDb() {
        // Ascending order on the stored boolean lists records with IsSetLock false before those
        // with it true.
        return mAppDao.queryBuilder().orderAsc(AppInfoEntityDao.Properties.IsSetLock).build().list();

    }

    public List<AppInfoEntity> getAllSystemApp() {
        // Descending IsSetLock lists flagged system apps first.
        return mAppDao.queryBuilder().where(AppInfoEntityDao.Properties.UserApp.eq(false)).orderDesc(AppInfoEntityDao.Properties.IsSetLock).build().list();
    }

    public List<AppInfoEntity> getAllUserApp() {
        return mAppDao.queryBuilder().where(AppInfoEntityDao.Properties.UserApp.eq(true)).orderDesc(AppInfoEntityDao.Properties.IsSetLock).build().list();
    }

    /**
     * Unknown package names are ignored; otherwise the new lock time is written back to the same
     * row.
     */
    public void updateTimeStamp(String packName, long timeStamp) {
        AppInfoEntity info = mAppDao.queryBuilder()
                .where(AppInfoEntityDao.Properties.PackName.eq(packName))
                .build()
                .unique();
        if (info != null) {
            info.setLockTime(timeStamp);
            mAppDao.update(info);
        }
    }

    public void enableLock(String packName, boolean setLocked) {
        AppInfoEntity info = mAppDao.queryBuilder()
                .where(AppInfoEntityDao.Properties.PackName.eq(packName))
                .build()
                .unique();
        if (info != null) {
            info.setIsLocked(setLocked);
            mAppDao.update(info);
        }

    }

    public void setAppLockState(String packName, boolean isSetLocked) {
        AppInfoEntity info = mAppDao.queryBuilder()
                .where(AppInfoEntityDao.Properties.PackName.eq(packName))
                .build()
                .unique();

        if (info != null) {
            info.setIsSetLock(isSetLocked);
            mAppDao.update(info);
        }
    }
    public boolean isSetLocked(String packName) {
        AppInfoEntity info = mAppDao.queryBuilder()
                .where(AppInfoEntityDao.Properties.PackName.eq(packName))
                .build()
                .unique();
        if (info != null) {
            return info.getIsSetLock();
        }
        return false;
    }

    public boolean isLocked(String packName) {
        AppInfoEntity info = mAppDao.queryBuilder()
                .where(AppInfoEntityDao.Properties.PackName.eq(packName))
                .build()
                .unique();
        // Counts as locked only when both IsSetLock and IsLocked are true; a missing record counts
        // as unlocked.
        return info != null && info.getIsSetLock() && info.getIsLocked();

    }

      public VirusEntity findVirusBySha(String sha) {
          return mVirusDao.queryBuilder()
                  .where(VirusEntityDao.Properties.ApkShaHash.eq(sha))
                  .build()
                  .unique();
      }

       public void saveVirus(VirusEntity virusEntity) {
              // save inserts when the entity has no key yet and updates the existing row
              // otherwise.
              mVirusDao.save(virusEntity);
         }

    public void updateVirus(VirusEntity virusEntity) {
        mVirusDao.update(virusEntity);
    }
}
