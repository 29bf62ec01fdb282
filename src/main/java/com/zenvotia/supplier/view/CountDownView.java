/*
 * Draws a round label button: a filled circle, an outlined ring on top and centered text, all
 * sized from the view's current width and height. onMeasure prefers a 40dp square. The view
 * contains no timing logic of its own.
 */
package com.zenvotia.supplier.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 启动页右上角的圆形“跳过”倒计时按钮（仅绘制圆环和文字）。
 */
public class CountDownView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mText = "跳过";

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The stroke is a tenth of the smaller half-size but at least 2px, and the radius is inset
        // by the stroke. For example, 40dp at density 2 is 80px, which gives cx 40, stroke 4 and
        // radius 36.
        float stroke = Math.max(2f, Math.min(cx, cy) / 10f);
        float radius = Math.min(cx, cy) - stroke;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x66000000);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.parseColor("#FF6A3C"));
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(radius * 0.6f);
        // The text size is 60% of the radius. Shifting the baseline by half of descent plus ascent
        // centers the glyphs vertically on cy.
        canvas.drawText(mText, cx, cy - (mPaint.descent() + mPaint.ascent()) / 2f, mPaint);
    }
}
