/*
 * Paints a centred plus made of two bars and spins it by animating the View's own rotation
 * property instead of redrawing at new angles, so onDraw never depends on the angle. startAnim
 * builds the animator on its first call and reuses it afterwards.
 */
package com.example.administrator.myapplication.cpucooler;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The cooler's fan: a solid cross that turns once a second between startAnim() and stopAnim().
 */
public class CoolerView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ObjectAnimator mAnimator;

    public CoolerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#FF4FC3F7"));
    }

    public void startAnim() {
        if (mAnimator == null) {
            // "rotation" is resolved to View.setRotation by name, and the view turns about its
            // pivot, the centre by default. Reusing one animator means repeated startAnim calls
            // restart it rather than stacking several.
            mAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            mAnimator.setDuration(1000);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
        }
        mAnimator.start();
    }

    public void stopAnim() {
        if (mAnimator != null) {
            // cancel leaves the cross at whatever angle it had reached; a later startAnim begins
            // again from 0.
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        // Example: a 200x100 view gives cx 100, cy 50, r 50 and w 12.5, so each bar is 25 px thick
        // and 100 px long.
        float w = r / 4;
        canvas.drawRect(cx - w, cy - r, cx + w, cy + r, mPaint);
        canvas.drawRect(cx - r, cy - w, cx + r, cy + w, mPaint);
    }
}
