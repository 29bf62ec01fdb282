/*
 * Toggle view whose on/off state is the View selected flag. Its drawing follows mFraction, the
 * knob position from 0 to 1. A click or setToggleOn sets the selected flag, animates mFraction
 * toward 0 or 1, and then calls the listener. onDraw uses that fraction to blend the track color,
 * shrink the white inner fill and slide the knob.
 */
package com.zenvotia.supplier.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 开关按钮（轨道 + 圆形滑块），点击切换并回调 {@link OnToggleChanged}。
 * 开关状态即 {@link #isSelected()}；不可用（isEnabled() == false）时不响应点击。
 */
public class SwitchButton extends View {

    /*** 开关状态变化回调 */
    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private static final int ON_COLOR = Color.parseColor("#4EBB7F");
    private static final int OFF_BORDER_COLOR = Color.parseColor("#DADBDA");
    private static final int OFF_COLOR = Color.WHITE;
    private static final int KNOB_COLOR = Color.WHITE;
    private static final long ANIM_DURATION = 200;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private OnToggleChanged mListener;
    /*** 滑块位置：0 = 关，1 = 开 */
    private float mFraction = 0f;
    private ValueAnimator mAnimator;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view is made clickable so that the base onTouchEvent turns taps into performClick.
        setClickable(true);
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        mListener = onToggleChanged;
    }

    /*** 设为打开状态，并通知监听 */
    public void setToggleOn() {
        setToggle(true);
    }

    /**
     * The listener fires on every call, even when the state does not change, such as setToggleOn
     * on a switch that is already on.
     */
    private void setToggle(boolean on) {
        setSelected(on);
        animateTo(on ? 1f : 0f);
        if (mListener != null) {
            mListener.onToggle(on);
        }
    }

    @Override
    public boolean performClick() {
        if (!isEnabled()) {
            return false;
        }
        // The state flips before super.performClick, so any OnClickListener already sees the new
        // selected value.
        setToggle(!isSelected());
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the touch unconsumed; the base class would consume
        // it for a clickable view.
        if (!isEnabled()) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // When the view is detached or not yet laid out, the fraction jumps straight to the
        // target.
        if (!isAttachedToWindow() || getWidth() == 0) {
            mFraction = target;
            invalidate();
            return;
        }
        // Starting from the current fraction lets a toggle during a running animation reverse
        // smoothly from mid-track.
        mAnimator = ValueAnimator.ofFloat(mFraction, target);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // On detach, any running animation is cancelled and the fraction snaps to the selected
        // state, so a reattached view draws at rest.
        mFraction = isSelected() ? 1f : 0f;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The preferred size is 50x30 dp plus padding. resolveSize lets an exact or smaller limit
        // from the parent win.
        int w = (int) (50 * density) + getPaddingLeft() + getPaddingRight();
        int h = (int) (30 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = height / 2f;
        // The border is a fifteenth of the height and at least 1px. A 30dp track at density 3 is
        // 90px tall, which gives radius 45 and border 6.
        float border = Math.max(1f, height / 15f);

        // 轨道：关闭时灰色边框白底，打开时按进度铺满开启色
        mPaint.setStyle(Paint.Style.FILL);
        // The track fill blends from the off border color to the on color. Because the white inner
        // shape is drawn on top, only a border-wide ring shows this color when the switch is off.
        mPaint.setColor(blend(OFF_BORDER_COLOR, ON_COLOR, mFraction));
        mRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // The white inner shape shrinks toward the center as the fraction grows. At 0 it is inset
        // by the border on every side, at 0.5 it is half that size, and at 1 it is not drawn.
        float inner = 1f - mFraction;
        if (inner > 0f) {
            float cx = left + width / 2f;
            float cy = top + height / 2f;
            float hw = (width / 2f - border) * inner;
            float hh = (height / 2f - border) * inner;
            mPaint.setColor(OFF_COLOR);
            mRect.set(cx - hw, cy - hh, cx + hw, cy + hh);
            canvas.drawRoundRect(mRect, hh, hh, mPaint);
        }

        // 滑块
        float knobRadius = radius - border;
        float startX = left + radius;
        float endX = left + width - radius;
        // The knob center slides from left + radius to left + width − radius. On a 150px track
        // with radius 45, a fraction of 0.5 puts it at left + 75.
        float knobX = startX + (endX - startX) * mFraction;
        mPaint.setColor(OFF_BORDER_COLOR);
        // A circle in the off-border color, drawn half a border larger behind the white knob,
        // gives the knob its outline.
        canvas.drawCircle(knobX, top + radius, knobRadius + border / 2f, mPaint);
        mPaint.setColor(KNOB_COLOR);
        canvas.drawCircle(knobX, top + radius, knobRadius, mPaint);
    }

    private static int blend(int from, int to, float f) {
        // Each channel is interpolated linearly. Alpha is dropped, so the result is always opaque.
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.rgb(r, g, b);
    }
}
