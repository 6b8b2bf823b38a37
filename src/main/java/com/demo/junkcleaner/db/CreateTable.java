/*
 * Copies a bundled raw resource to trash-db.db in the app's data directory on a background thread,
 * then reports the outcome through a Handler bound to the thread that built the instance.
 * imporDatabase shows an optional progress dialog and starts the thread; importDataThread does the
 * copy, sets the shared AppConstants.isImportDatabase flag and sends a success or failure message;
 * handleMessage dismisses the dialog and calls the ImportDBCallback. A listener must be set before
 * the import starts to receive that result.
 */
package com.demo.junkcleaner.db;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.demo.junkcleaner.AppConstants;
import com.cyvirel.base_module.base_utils.LogUtils;
import com.mdhlkj.antivirus.four.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 创建表
 */

public class CreateTable implements Handler.Callback {

    private Context context;
    private Handler handler;
    private ImportDBCallback callback;

    /**
     * Message codes sent by importDataThread and matched in handleMessage; any other code is
     * ignored.
     */
    public final static int importSuccess = 100;
    public final static int importFail = 101;

    /**
     * The dialog of this instance's import; handleMessage dismisses it.
     */
    public ProgressDialog progressDialog ;

    public CreateTable(Context context) {
        this.context = context;
        // Handler(Callback) binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one, and results then arrive on that thread, where the dialog may be
        // dismissed.
        handler = new Handler(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case importSuccess:
                progressDialog.dismiss();
                if (callback != null) {
                    callback.importDataResult(true);
                }
                break;
            case importFail:
                progressDialog.dismiss();
                if (callback != null) {
                    callback.importDataResult(false);
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }

    /**
     * With no listener set, a result only dismisses the dialog.
     */
    public void setImportResultListener(ImportDBCallback callback){
        this.callback = callback;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 获取数据库文件所在目录
    ///////////////////////////////////////////////////////////////////////////
    public static File getDatabasePath(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The file sits directly in the app's data directory, so mkdir creates at most that one
        // missing level.
        String path = pkgInfo.applicationInfo.dataDir + "/trash-db.db";
        File file = new File(path);
        File parent = file.getParentFile();
        if (!parent.exists()) {
            parent.mkdir();
        }
        return file;
    }

    ///////////////////////////////////////////////////////////////////////////
    //  导入数据库
    ///////////////////////////////////////////////////////////////////////////
    public void imporDatabase(boolean show) {
        // The dialog is built even when show is false, so the message from this import finds a
        // dialog to dismiss.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在导入数据库，请稍后！");
        if (show) {
            progressDialog.show();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                importDataThread();
            }
        }).start();
    }


    public interface ImportDBCallback{
        void importDataResult(boolean isSuccess);
    }
    /**
     * Runs the copy on the calling thread and returns its outcome; the single Message is sent from
     * finally, so the handler hears of success and of both caught failures, even though the catch
     * blocks return early.
     */
    public boolean importDataThread() {
        File db = getDatabasePath(context);
        Message message = new Message();
        try {
            // An existing file is kept as it is. The raw resource is copied only when no file
            // exists yet; a failed copy deletes its file, so the next import copies again.
            if (db.exists()) {
                message.what = importSuccess;
                AppConstants.isImportDatabase = true;
            } else {
                if (!db.exists()) {
                    db.createNewFile();
                }
                try (InputStream is = context.getApplicationContext().getResources().openRawResource(R.raw.trash);
                     FileOutputStream fos = new FileOutputStream(db)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    // read may return fewer bytes than asked, so it is called until the end.
                    while ((count = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, count);
                    }
                }
                message.what = importSuccess;
                AppConstants.isImportDatabase = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.v("faile = " + e.toString());
            message.what = importFail;
            AppConstants.isImportDatabase = false;
            db.delete();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.v("faile " + e.toString());
            message.what = importFail;
            AppConstants.isImportDatabase = false;
            db.delete();
            return false;
        }finally {
            handler.sendMessage(message);
        }
        return true;
    }

}
