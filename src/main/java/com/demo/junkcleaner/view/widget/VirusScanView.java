/*
 * Draws an animated scan indicator: two concentric rings, a scaled background image, a pulsing
 * oval between two short vertical lines, and centred text. When scanning, a sweep-gradient ring is
 * also drawn, rotated to look like a moving radar sector. start() launches a worker thread that
 * posts a rotation step to the UI thread every 20 ms and starts the oval animator. Each step
 * rebuilds the rotation matrix and invalidates, and onDraw reads the latest matrix, angle and oval
 * fraction. stop() clears the shared flags so the worker loop exits and the sector is no longer
 * drawn.
 */
package com.demo.junkcleaner.view.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.example.zhou.garbageclassification.R;

public class VirusScanView extends View {

    private ValueAnimator mOvalAnim;
    /**
     * Animator fraction in 0..1; onDraw turns it into the oval's half-width.
     */
    private float mRotateFraction;
    /**
     * Read by the worker loop and by onDraw; volatile so the worker sees the false written by
     * stop() on the UI thread.
     */
    private volatile boolean mTreadRunning = false;
    private boolean mStart = false;

    /**
     * Rotation in degrees, stepping by 5 through 0..355; only changed inside runnables posted to
     * the UI thread, so onDraw reads it without races.
     */
    private int mSectionAngle = 0;
    private float mDensity;

    private ScanThread mThread;
    //渐变着色
    private int mShaderStartColor;
    private int mShaderCenterColor;
    private int mShaderEndColor;

    //内外层圆环颜色
    private int mInnerColor;
    private int mOuterColor;

    //中心椭圆形颜色
    private int mCenterOvalColor;

    //圆半径
    private float mRadius;

    //图片背景
    private Bitmap mOuterBg;
    private Rect srcRect;
    private Rect dstRect;

    //画笔：画扇形的画笔，画圆的画笔，画椭圆的画笔，画text的画笔
    private Paint mSectorPaint;
    private Paint mCirclePaint;
    private Paint mOvalPaint;
    private Paint mTextPaint;

    private Paint mOuterBgPaint;

    /**
     * Rotation about the view centre, rebuilt on every scan step and applied only to the sector
     * ring.
     */
    private Matrix matrix;

    //测量一个Text的size
    private Rect mTextBound;

    private String mText;
    private int mTextColor;
    private float mTextSize;

    private int mWidth;
    private int mHeight;

    public VirusScanView(Context context) {
        this(context, null);
    }

    public VirusScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VirusScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.STROKE);

        mSectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSectorPaint.setStyle(Paint.Style.STROKE);

        mOvalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOvalPaint.setStyle(Paint.Style.STROKE);
        mOvalPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);

        //画text
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        mOuterBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOuterBgPaint.setDither(true); // 防止抖动
        mOuterBgPaint.setFilterBitmap(true); //过滤位图

        mTextBound = new Rect();


        mDensity = getResources().getDisplayMetrics().density;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VirusScanView);
        // The fallback is in pixels (COMPLEX_UNIT_PX leaves the value unchanged), so it is 150 dp
        // worth of pixels: at density 2 the radius is 300 px and the view 600 x 600.
        mRadius = array.getDimensionPixelSize(R.styleable.VirusScanView_vsv_radius,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 150 * mDensity, getResources().getDisplayMetrics()));


        //初始画笔颜色
        mShaderStartColor = array.getColor(R.styleable.VirusScanView_vsv_shader_start_color, 0);
        mShaderCenterColor = array.getColor(R.styleable.VirusScanView_vsv_shader_center_color, Color.parseColor("#AAE6E6E6"));
        mShaderEndColor = array.getColor(R.styleable.VirusScanView_vsv_shader_end_color, Color.parseColor("#DDEEE9E9"));

        mInnerColor = array.getColor(R.styleable.VirusScanView_vsv_inner_color, Color.parseColor("#EE6DE053"));
        mOuterColor = array.getColor(R.styleable.VirusScanView_vsv_outer_color, Color.parseColor("#665DD964"));

        mCenterOvalColor = array.getColor(R.styleable.VirusScanView_vsv_center_oval_color, Color.parseColor("#FFCCDDCC"));

        mText = array.getString(R.styleable.VirusScanView_vsv_text);
        // Again a pixel unit, so the default text size is exactly 50 px at any density.
        mTextSize = array.getDimensionPixelSize(R.styleable.VirusScanView_vsv_text_size,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 50, getResources().getDisplayMetrics()));
        mTextColor = array.getColor(R.styleable.VirusScanView_vsv_text_color, Color.WHITE);
        array.recycle();

        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);


        mOuterBg = BitmapFactory.decodeResource(getResources(), com.mdhlkj.antivirus.four.R.drawable.clean_center_light_bg);
        // Covers the whole bitmap, so onDraw scales the full image into dstRect.
        srcRect = new Rect(0, 0, mOuterBg.getWidth(), mOuterBg.getHeight());


        //动画改变椭圆的形状，所以椭圆的参数不能为定值
        mOvalAnim = ValueAnimator.ofFloat(0, 1);
        // The oval pulses every 1500 ms until stop() ends it.
        mOvalAnim.setRepeatCount(ValueAnimator.INFINITE);
        mOvalAnim.setDuration(1500);
        mOvalAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Oval half-width is 0.6 * radius * |0.5 - fraction|. At fraction 0 or 1 that is
                // 0.3R, matching the fixed half-height, so it is a circle; at 0.5 it is 0 and
                // collapses to a vertical line. This gives a spinning-coin effect.
                mRotateFraction = animation.getAnimatedFraction();
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs, so the view is always a 2R square whatever the
        // layout asks.
        setMeasuredDimension((int) (2 * mRadius), (int) (2 * mRadius));
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        // The inner ring at 0.5R with stroke 0.15R spans 0.425R..0.575R. The outer ring at 0.65R
        // spans 0.575R..0.725R, so the two rings touch.
        mCirclePaint.setStrokeWidth(0.15f * mRadius);
        mCirclePaint.setColor(mInnerColor);
        canvas.drawCircle(mWidth / 2, mHeight / 2, 0.5f * mRadius, mCirclePaint);

        mCirclePaint.setColor(mOuterColor);
        canvas.drawCircle(mWidth / 2, mHeight / 2, 0.65f * mRadius, mCirclePaint);


        //背景图片
        dstRect = new Rect((int) (mWidth / 2 - 0.97f * mRadius), (int) (mHeight / 2 - 0.97f * mRadius), (int) (mWidth / 2 + 0.97f * mRadius), (int) (mHeight / 2 + 0.97f * mRadius));

        canvas.drawBitmap(mOuterBg, srcRect, dstRect, mOuterBgPaint);


        mSectorPaint.setStrokeWidth(0.3f * mRadius);

        // SweepGradient starts at the positive x axis and runs clockwise. The start colour
        // (default 0, transparent) grows to the centre colour at 0.925 of a turn (about 333
        // degrees), then reaches the end colour at 360, giving a bright leading edge.
        SweepGradient sweepGradient = new SweepGradient(mWidth / 2, mHeight / 2, new int[]{mShaderStartColor, mShaderCenterColor, mShaderEndColor}, new float[]{0.0f, 0.925f, 1f});
        mSectorPaint.setShader(sweepGradient);
        //画中间两条竖线
        mOvalPaint.setColor(mCenterOvalColor);

        // Each line runs from the oval's top or bottom (0.3R) to 0.42R, near the inner ring's
        // inner edge at 0.425R.
        canvas.drawLine(mWidth / 2, mHeight / 2 - 0.42f * mRadius, mWidth / 2, mHeight / 2 - 0.3f * mRadius, mOvalPaint);
        canvas.drawLine(mWidth / 2, mHeight / 2 + 0.42f * mRadius, mWidth / 2, mHeight / 2 + 0.3f * mRadius, mOvalPaint);


        //画椭圆
        canvas.drawOval(new RectF((int) (mWidth / 2 - 0.6f * mRadius * Math.abs(0.5f - mRotateFraction)), (int) (mHeight / 2 - 0.3f * mRadius),
                (int) (mWidth / 2 + 0.6f * mRadius * Math.abs(0.5f - mRotateFraction)), (int) (mHeight / 2 + 0.3f * mRadius)), mOvalPaint);


        //测量text的宽高，画到中间
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        mTextPaint.getTextBounds(mText, 0, mText.length(), mTextBound);
        int mTextWidth = mTextBound.width();
        // Centres the text horizontally by its measured bound width. The baseline sits half the
        // font's full height below centre, minus the descent.
        canvas.drawText(mText, mWidth / 2 - mTextWidth / 2, mHeight / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2, mTextPaint);


        // Drawn last because concat rotates everything drawn afterwards; earlier layers stay
        // unrotated. The stroke 0.3R at radius 0.57R spans 0.42R..0.72R, covering both rings.
        if (mTreadRunning && canvas != null) {
            //canvas.concat 应用旋转 matrix
            canvas.concat(matrix);
            //画一个带渐变的圆环，旋转后形成扇形扫描效果
            canvas.drawCircle(mWidth / 2, mHeight / 2, 0.57f * mRadius, mSectorPaint);
        }


    }


    /**
     * Runs off the UI thread only as a timer; all view state it changes is changed inside
     * runnables posted to the view.
     */
    class ScanThread extends Thread {
        private VirusScanView view;

        public ScanThread(VirusScanView view) {
            this.view = view;
        }

        @Override
        public void run() {
            super.run();
            while (mTreadRunning) {
                // Steps are posted only once start() has also set mStart.
                if (mStart) {
                    view.post(new Runnable() {
                        // 页面显示修改UI
                        @Override
                        public void run() {
                            // Five degrees per step gives 72 steps per turn; the value hits
                            // exactly 360 and wraps to 0.
                            mSectionAngle = mSectionAngle + 5;
                            if (mSectionAngle == 360)
                                mSectionAngle = 0;
                            matrix = new Matrix();
                            //matrix  设置角度 画布旋转角度
                            matrix.setRotate(mSectionAngle, mWidth / 2, mHeight / 2);
                            //触发 onDraw 重绘
                            view.invalidate();
                        }
                    });
                    try {
                        // At 20 ms per step, one full turn takes at least 72 x 20 = 1440 ms.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * Each call creates a new thread. The angle is not reset, so the sector resumes from where it
     * last stopped.
     */
    public void start() {
        // 创建扫描线程
        mThread = new ScanThread(this);
        // Set before the thread starts, so its loop does not find it still false and end at once.
        mTreadRunning = true;
        // 启动线程
        mThread.start();
        mStart = true;
        // Oval updates come from the animator, independent of the scan thread's rotation steps.
        mOvalAnim.start();
    }

    public void stop() {
        // Does nothing unless start() has run since the last stop.
        if (mStart) {
            mTreadRunning = false;
            mStart = false;
            // The redraw omits the sector ring, because onDraw now finds mTreadRunning false.
            invalidate();
            // end() jumps the fraction to 1 and notifies the listener, so the oval rests as a full
            // circle.
            if (mOvalAnim != null && mOvalAnim.isRunning())
                mOvalAnim.end();
        }
    }

    /**
     * Redraws at once so the new text is shown and centred on the next frame.
     */
    public void setText(String text) {
        this.mText = text;
        invalidate();
    }

}
