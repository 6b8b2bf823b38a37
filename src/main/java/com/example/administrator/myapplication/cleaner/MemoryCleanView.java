package com.example.administrator.myapplication.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The memory clean animation: a disc in the start colour fills up like a clock hand sweeping once.
 * connect() posts the start, so the sweep begins once the view is attached and the screen has set
 * its listener; the listener hears onStepOneStart() when the sweep starts and onAllEnd(animTime)
 * when it ends. disConnect() stops it without a call to the listener.
 */
public class MemoryCleanView extends View {
    private static final long ANIM_TIME = 3000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mSweep;
    private ValueAnimator mAnimator;
    private OnCleanListener mOnCleanListener;
    private final Runnable mStart = new Runnable() {
        @Override
        public void run() {
            mAnimator.start();
        }
    };

    public MemoryCleanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setOnCleanListener(OnCleanListener listener) {
        mOnCleanListener = listener;
    }

    public void connect() {
        disConnect();
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(ANIM_TIME);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSweep = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mOnCleanListener != null) {
                    mOnCleanListener.onStepOneStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mOnCleanListener != null) {
                    mOnCleanListener.onAllEnd(ANIM_TIME);
                }
            }
        });
        post(mStart);
    }

    public void disConnect() {
        removeCallbacks(mStart);
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mOval.set(0, 0, getWidth(), getHeight());
        canvas.drawArc(mOval, -90, mSweep, true, mPaint);
    }

    public interface OnCleanListener {
        void onStepOneStart();

        void onAllEnd(long animTime);
    }
}
