/*
 * Walks external storage for files ending in the given suffixes through
 * FileUtil.searchFileBySuffix, called with the argument 7. Each match and each file found is
 * forwarded from the worker thread to the caller's listener. Completion reaches the listener's
 * onFileComplete on the main thread. A cancel sets the shared AppConstants.isFindFilesCancel flag,
 * which onPreExecute clears again before each run.
 */
package com.demo.junkcleaner.task;

import android.os.AsyncTask;
import android.os.Environment;

import com.demo.junkcleaner.AppConstants;
import com.demo.junkcleaner.util.FileUtil;

import java.io.File;
import java.util.List;

/**
 * @描述: 按后缀扫描外部存储中的文件.
 */
public class TaskFile extends AsyncTask<Void,Integer,List<File>>{

    private String [] suffixArray;
    public void setOnFileMatchingListener(FileUtil.OnFileMatchingListener onFileMatchingListener) {
        this.onFileMatchingListener = onFileMatchingListener;
    }
    private FileUtil.OnFileMatchingListener onFileMatchingListener;
    private boolean isMatching;

    public TaskFile(FileUtil.OnFileMatchingListener onFileMatchingListener, String[] suffixArray) {
        this.suffixArray = suffixArray;
        this.onFileMatchingListener = onFileMatchingListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //在进行文件查找之前，重置
        AppConstants.isFindFilesCancel = false;
    }

    @Override
    protected List<File> doInBackground(Void... params) {
        if (isCancelled())
            return null;
        try {
            isMatching = true;
            // The inner listener reads the field on every call, so once onCancelled clears it,
            // later matches are dropped. Its own onFileComplete is empty, so completion is
            // reported only from onPostExecute.
            FileUtil.searchFileBySuffix (Environment.getExternalStorageDirectory(), 7, new FileUtil.OnFileMatchingListener() {

                @Override
                public void onFileMatching (File file, String suffix) {
                    if (onFileMatchingListener!=null){
                        onFileMatchingListener.onFileMatching (file,suffix );
                    }
                }

                @Override
                public void onFileFinding (File file) {
                    if (onFileMatchingListener!=null){
                        onFileMatchingListener.onFileFinding (file );
                    }

                }

                @Override
                public void onFileComplete () {

                }
            }, suffixArray);
        } catch (Exception ex) {
            ex.printStackTrace ();
        }
        // Always null; results reach the caller only through the listener callbacks.
        return null;
    }

    @Override
    protected void onPostExecute(List<File> files) {
        if (isCancelled()){
            return;
        }
        isMatching = false;
        super.onPostExecute(files);

        if(onFileMatchingListener!=null){
            onFileMatchingListener.onFileComplete ();
            onFileMatchingListener = null;
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Kept in a static field so it outlives this task; onPreExecute resets it for the next
        // search.
        AppConstants.isFindFilesCancel = true;
        isMatching = false;
        if (onFileMatchingListener!=null){
            onFileMatchingListener=null;
        }
    }

    public boolean isMatching() {
        return isMatching;
    }
}
