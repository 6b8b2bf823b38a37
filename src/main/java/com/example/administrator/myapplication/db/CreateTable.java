/*
 * Copies a bundled raw database to trash-db.db in the app data directory on a background thread
 * and reports the outcome on the thread that built the object, which needs a Looper. imporDatabase
 * creates the progress dialog, shows it if asked, and starts the worker. importDataThread copies
 * unless the file already exists, sets AppConstants.isImportDatabase, and sends one message from
 * its finally block. handleMessage dismisses the dialog and passes the result to the listener,
 * which must be set before the message arrives.
 */
package com.example.administrator.myapplication.db;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.demo.junkcleaner.AppConstants;
import com.cyvirel.base_module.base_utils.LogUtils;
import com.ittianyu.mobileguard.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拷贝数据库
 */
public class CreateTable implements Handler.Callback {
    /**
     * 拷贝结果回调
     */
    public interface ImportDBCallback {
        /**
         * Receives true after a copy or when the file already existed, and false after an I/O
         * failure.
         */
        void importDataResult(boolean result);
    }
    private Context context;
    /**
     * The dialog of this instance's import; handleMessage dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * Bound to the constructing thread's looper, so handleMessage runs there, not on the worker
     * thread.
     */
    private Handler handler;
    private ImportDBCallback callback;
    /**
     * Message codes sent by the worker; handleMessage ignores any other code.
     */
    public final static int importSuccess = 100;
    public final static int importFail = 101;
    public CreateTable(Context context){
        this.context=context;
        handler=new Handler(this);
    }

    /**
     * 子线程与主线程通信
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what){
            case importSuccess:
                // Needs imporDatabase to have created progressDialog before the worker reports.
                progressDialog.dismiss();
                if (callback != null)
                    callback.importDataResult(true);
                break;
            case importFail:
                progressDialog.dismiss();
                if (callback != null)
                    callback.importDataResult(false);
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    /**
     * 监听
     */
    public void setImportResultListener(ImportDBCallback importResultListener){
        this.callback = importResultListener;
    }

    /**
     * 获取数据库路径
     */
    public static File getDatabasePath(Context context){
        //包的管理者
        PackageManager pm = context.getPackageManager();
        //获取对应包的上下信息
        PackageInfo packInfo = null;
        try {
            packInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //获取到清单文件中的对应的内容
        String dbFilePath = packInfo.applicationInfo.dataDir + "/trash-db.db";
        // The file sits directly in the app data directory, so its parent is that directory.
        File file = new File(dbFilePath);
        //获取file的父目录
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            // mkdir creates only the last directory level, so the level above it must already
            // exist.
            parentFile.mkdir();
        }
        return file;
    }

    public void imporDatabase(boolean isShow){
        // Each call builds a new dialog and replaces the field, so handleMessage dismisses only
        // the latest one.
        progressDialog=new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        //设置提醒的文字
        progressDialog.setMessage("正在导入数据库，请稍后！");
        // With isShow false the dialog is built but never shown, and the worker still runs.
        if (isShow)
            progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                importDataThread();
            }
        }).start();
    }
    /**
     * Runs on the worker thread; the returned value matches the outcome carried by the message.
     */
    public boolean importDataThread() {
        boolean isSuccess = true;
        File file = getDatabasePath(context);
        Message msg = new Message();
        try {
            //如果已经存在，则不用再次拷贝了
            if(file.exists()) {
                // An existing file counts as success without its contents being checked.
                msg.what = importSuccess;
                AppConstants.isImportDatabase = true;
                return isSuccess;
            }
            //如果不存在，需要手动创建出来
            if (!file.exists()) {
                file.createNewFile();
            }
            //得到raw目录下数据库对应的输入流，获取输出流；两者在结束时关闭
            try (InputStream is = context.getApplicationContext().getResources().openRawResource(R.raw.trash);
                 FileOutputStream fos = new FileOutputStream(file)) {
                //读取流
                byte[] buffer = new byte[8192];
                int len;
                // Copies in 8 KB chunks until read returns -1; e.g. a 20000-byte resource is
                // written as 8192, 8192 and 3616 bytes.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
            }
            msg.what = importSuccess;
            AppConstants.isImportDatabase = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.v("faile = " + e.toString());
            isSuccess = false;
            // A partly copied file would count as imported next time, so it is removed.
            file.delete();
            msg.what = importFail;
            AppConstants.isImportDatabase = false;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.v("faile " + e.toString());
            isSuccess = false;
            file.delete();
            msg.what = importFail;
            AppConstants.isImportDatabase = false;
        }finally {
            // Sent from finally, so the dialog is dismissed after a copy, a failure or the early
            // return alike.
            handler.sendMessage(msg);
        }
        return isSuccess;
    }
}
