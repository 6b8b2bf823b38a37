/*
 * Binds VirusEntity rows: each row shows the entity through data binding plus its app icon, posts
 * a VirusInfoEvent on the default EventBus when its apk view is tapped, and opens an uninstall
 * confirmation from its uninstall button. An optional OnUninstallListener is given the entity's
 * data position on that tap, before the user answers the dialog.
 */
package com.demo.junkcleaner.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.demo.junkcleaner.entity.VirusEntity;
import com.demo.junkcleaner.event.VirusInfoEvent;
import com.demo.junkcleaner.util.AppUtil;
import com.example.zhou.garbageclassification.BR;
import com.example.zhou.garbageclassification.databinding.RecycleItemVirusBinding;
import com.cyvirel.base_module.base_adapter.BaseRvHeaderFooterAdapter;
import com.mdhlkj.antivirus.four.R;

import org.greenrobot.eventbus.EventBus;

public class VirusAdapter extends BaseRvHeaderFooterAdapter<VirusEntity> {

    /**
     * Holds the most recently built uninstall dialog; each tap on an uninstall button replaces it,
     * and both dialog buttons dismiss whatever this field then holds.
     */
    private AlertDialog mUninstallAlert;
    private OnUninstallListener mOnUninstallListener;

    public void setOnUninstallListener(OnUninstallListener onUninstallListener) {
        mOnUninstallListener = onUninstallListener;
    }

    public VirusAdapter(Context context) {
        super(context);
    }

    public VirusAdapter(Context context, boolean isHeaderFooterEnable) {
        super(context, isHeaderFooterEnable);
    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.recycle_item_virus;
    }

    @Override
    protected void setVariable(ViewDataBinding binding, final VirusEntity entity) {
        binding.setVariable(BR.virus, entity);
        Drawable appDrawable = entity.getAppDrawable(mContext);
        // The icon is loaded only when getAppDrawable returns non-null, center-cropped into the
        // row's image view.
        if (appDrawable != null) {
            Glide.with(mContext)
                    .load(appDrawable)
                    .apply(new RequestOptions().centerCrop())
                    .into(((RecycleItemVirusBinding)binding).appIcon);
        }
        ((RecycleItemVirusBinding) binding).virusApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries getCurrentPosition() as read at tap time, together with this
                // row's entity.
                EventBus.getDefault().post(new VirusInfoEvent(getCurrentPosition(), entity));
            }
        });
        ((RecycleItemVirusBinding) binding).uninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs first, with this entity's position in the data list, whether
                // or not the user then confirms.
                if (mOnUninstallListener != null) {
                    mOnUninstallListener.onUninstalled(getCurrentDataPisition(entity));
                }
                mUninstallAlert = new AlertDialog.Builder(mContext)
                        .setTitle(R.string.dialog_hint)
                        .setMessage(R.string.uninstall_warn)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Yes starts the uninstall through AppUtil and closes the dialog;
                                // No only closes it.
                                AppUtil.uninstallApk(mContext, entity.getPkgName());
                                mUninstallAlert.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mUninstallAlert.dismiss();
                            }
                        })
                        .create();
                mUninstallAlert.show();
            }
        });
    }

    /**
     * Set through setOnUninstallListener; onUninstalled receives the position
     * getCurrentDataPisition finds for the entity whose uninstall button was tapped.
     */
    public interface OnUninstallListener {
        void onUninstalled(int position);
    }
}
