/*
 * Draws two stroked rings and a rotating gradient disc. Each onDraw advances mAngle by 3 degrees
 * and schedules the next draw 30 ms later while the view is visible, so the frames keep themselves
 * going.
 */
package com.demo.junkcleaner.view.widget.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar behind the scan: two rings and a sweep that turns a few degrees on every frame while the
 * view is shown.
 */
public class RadarScanView extends View {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private int mAngle;

    public RadarScanView(Context context) {
        this(context, null);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        // White at partial alpha.
        mCirclePaint.setColor(0x66FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Radius of the largest circle that fits the view.
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius * 0.5f, mCirclePaint);
        canvas.drawCircle(cx, cy, radius, mCirclePaint);
        // Built each frame, since the centre changes when the view size does.
        mSweepPaint.setShader(new SweepGradient(cx, cy, Color.TRANSPARENT, 0xAAFFFFFF));
        // Rotates about the centre, so the sweep turns in place.
        mMatrix.setRotate(mAngle, cx, cy);
        canvas.concat(mMatrix);
        canvas.drawCircle(cx, cy, radius, mSweepPaint);
        // 3 degrees per frame wraps at 360; at about 30 ms a frame, one turn takes about 120
        // frames, near 3.6 s.
        mAngle = (mAngle + 3) % 360;
        // The loop stops once the view is no longer VISIBLE.
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(30);
        }
    }
}
