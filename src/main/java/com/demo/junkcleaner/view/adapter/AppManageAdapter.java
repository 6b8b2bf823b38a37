/*
 * Binds each AppInfo into one row of the app manager list, loading its icon through Glide and
 * showing its size text, and wires the row's uninstall button. Apps whose isUserApp() is false
 * must pass a confirmation dialog before AppUtil.uninstallApk runs, while the others are
 * uninstalled at once.
 */
package com.demo.junkcleaner.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.demo.junkcleaner.bean.AppInfo;
import com.demo.junkcleaner.util.AppUtil;
import com.demo.junkcleaner.view.activity.AppManageActivity;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.databinding.ViewAppManageItemBinding;
import com.cyvirel.base_module.base_adapter.BaseRvHeaderFooterAdapter;
import com.mdhlkj.antivirus.four.R;

public class AppManageAdapter extends BaseRvHeaderFooterAdapter<AppInfo> {
    AppManageActivity appManageActivity;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The context must be an AppManageActivity; any other context makes this cast throw
     * ClassCastException at construction.
     */
    public AppManageAdapter(Context context) {
        super(context);
        appManageActivity = (AppManageActivity) context;

    }

    @Override
    protected int getItemType(int position) {
        // Every row reports view type 0, so one item layout serves the whole list.
        return 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.view_app_manage_item;
    }

    @Override
    protected void setVariable(ViewDataBinding binding, final AppInfo appInfo) {
        ViewAppManageItemBinding itemBinding = (ViewAppManageItemBinding) binding;
        itemBinding.setVariable(BR.appInfo, appInfo);
        Glide.with(itemBinding.appIcon.getContext()).load(appInfo.getAppIcon()).into(itemBinding.appIcon);
        itemBinding.appSize.setText(appInfo.getPkgSizeStr());
        getCurrentPosition();
        // A new listener is set on each bind and captures this call's appInfo, so a recycled row
        // acts on the app it currently shows.
        itemBinding.tvUninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When isUserApp() is false, the uninstall waits behind a confirm/cancel dialog;
                // cancel only dismisses it.
                if (!appInfo.isUserApp()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(R.string.dialog_hint);
                    builder.setMessage(R.string.dialog_uninstall_hint);
                    builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            AppUtil.uninstallApk(mContext, appInfo.getPackName());
                        }
                    });
                    builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    AppUtil.uninstallApk(mContext, appInfo.getPackName());
                }

            }
        });

    }
}
