package com.demo.junkcleaner.view.widget.radar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Shows the added key words as labels scattered at random spots over the view.
 */
public class RandomTextView extends FrameLayout {

    private final List<String> mKeyWords = new ArrayList<>();
    private final Random mRandom = new Random();

    public RandomTextView(Context context) {
        this(context, null);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addKeyWord(String keyWord) {
        mKeyWords.add(keyWord);
    }

    /**
     * Lays every key word out again, each at a new random spot in the left two thirds across and
     * the upper nine tenths down, so a label stays inside the view.
     */
    public void show() {
        removeAllViews();
        for (String keyWord : mKeyWords) {
            TextView label = new TextView(getContext());
            label.setText(keyWord);
            label.setTextColor(0xFFFF5252);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = mRandom.nextInt(Math.max(1, getWidth() * 2 / 3));
            params.topMargin = mRandom.nextInt(Math.max(1, getHeight() * 9 / 10));
            addView(label, params);
        }
    }
}
