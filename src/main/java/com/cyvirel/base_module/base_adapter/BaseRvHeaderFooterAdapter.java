package com.cyvirel.base_module.base_adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are data-binding layouts: a row of view type t inflates
 * getLayoutId(t) and is bound by setVariable(binding, item). With header and footer enabled, an
 * empty header row comes first and an empty footer row last, so item i sits at adapter position i + 1.
 */
public abstract class BaseRvHeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    protected Context mContext;
    private final boolean mHeaderFooterEnable;
    private List<T> mData = new ArrayList<>();
    private int mCurrentPosition = RecyclerView.NO_POSITION;

    /**
     * A touch that goes down on a row makes it the current one, so a click listener of any view in
     * that row reads the row's position from getCurrentPosition().
     */
    private final RecyclerView.OnItemTouchListener mRowTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                View row = rv.findChildViewUnder(e.getX(), e.getY());
                mCurrentPosition = row == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(row);
            }
            return false;
        }
    };

    public BaseRvHeaderFooterAdapter(Context context) {
        this(context, false);
    }

    public BaseRvHeaderFooterAdapter(Context context, boolean isHeaderFooterEnable) {
        mContext = context;
        mHeaderFooterEnable = isHeaderFooterEnable;
    }

    /** View type of the item at this data position. */
    protected abstract int getItemType(int position);

    protected abstract int getLayoutId(int viewType);

    protected abstract void setVariable(ViewDataBinding binding, T item);

    /**
     * Adapter position of the row being bound or, inside a click listener, of the row touched.
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /** Index of the item in the data, -1 when it is not there. */
    public int getCurrentDataPisition(T item) {
        return mData.indexOf(item);
    }

    /** Shows a copy of data in place of the current items. */
    public void updateAdapterData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    private int headerCount() {
        return mHeaderFooterEnable ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return mData.size() + 2 * headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderFooterEnable && position == 0) {
            return TYPE_HEADER;
        }
        if (mHeaderFooterEnable && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return getItemType(position - headerCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            view = new FrameLayout(mContext);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    getLayoutId(viewType), parent, false);
            view = binding.getRoot();
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            return;
        }
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        mCurrentPosition = position;
        setVariable(binding, mData.get(position - headerCount()));
        binding.executePendingBindings();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(mRowTouchListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnItemTouchListener(mRowTouchListener);
    }
}
