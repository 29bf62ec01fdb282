/*
 * Zoomable image view driven by the image matrix, with mScale holding the total zoom relative to
 * fit. Each new drawable or size change resets to a fit-centered matrix and sets mScale to 1.
 * Pinch and double-tap change the scale through zoom, drags translate the matrix, and fixBounds
 * runs after each change to center or clamp the image. canScrollHorizontally reports the remaining
 * room, so an enclosing pager only pages once the zoomed image is at its edge.
 */
package com.zenvotia.supplier.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 查看大图：双指缩放、拖动、双击放大/还原；单击仍会触发 OnClickListener。
 */
public class PinchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    /*** 相对于适应屏幕时的缩放倍数 */
    private float mScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The requested total scale is clamped to 1..MAX_SCALE and then turned back into a
                // relative factor. At mScale 3.5, a pinch factor of 1.5 asks for 5.25, which
                // clamps to 4, so the image zooms by about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                zoom(target / mScale, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Dragging is ignored at fit scale. When zoomed, the matrix moves opposite to the
                // scroll distance, and fixBounds then stops it from exposing empty space.
                if (mScale > 1f) {
                    mMatrix.postTranslate(-dx, -dy);
                    fixBounds();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles the zoom. Any zoom above fit returns to the fit matrix;
                // otherwise the image doubles around the tapped point.
                if (mScale > 1f) {
                    resetMatrix();
                } else {
                    zoom(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps are reported only after the double-tap window has passed, so a
                // double tap never also fires the click listener.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new image resets the matrix and mScale together, so the previous image's zoom does
        // not carry over.
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit matrix depends on the view size, so it is rebuilt whenever the size changes,
        // which also drops any zoom.
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector always sees the event. The gesture detector is skipped while a pinch
        // is running, so a two-finger move is not also handled as a scroll. Returning true keeps
        // the rest of the gesture coming to this view.
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /*** 放大后允许图片内部横向拖动，边缘时交给 ViewPager 翻页 */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mScale <= 1f || !getImageRect()) {
            return false;
        }
        // Room is measured against the view edges with half a pixel of slack. The negative
        // direction needs the image's left edge past 0, and the positive direction needs its right
        // edge beyond the width.
        return direction < 0 ? mRect.left < -0.5f : mRect.right > getWidth() + 0.5f;
    }

    /*** 图片适应控件居中显示（FIT_CENTER） */
    private void resetMatrix() {
        if (mMatrix == null) {
            return; // 父类构造中（android:src）调用时字段尚未初始化
        }
        mScale = 1f;
        mMatrix.reset();
        Drawable d = getDrawable();
        int w = getWidth(), h = getHeight();
        // Without a drawable, a measured size or intrinsic dimensions, the matrix stays identity.
        // For example, a 1000x500 image in a 500x500 view is scaled by 0.5 and moved down 125 to
        // center it.
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            mMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(mMatrix);
    }

    private void zoom(float factor, float px, float py) {
        if (getDrawable() == null) {
            return;
        }
        // mScale multiplies in each factor to track the total scale. The matrix scales about the
        // focus point, so that point stays under the fingers.
        mScale *= factor;
        mMatrix.postScale(factor, factor, px, py);
        fixBounds();
    }

    /*** 图片比控件小时居中，比控件大时不留空白边 */
    private void fixBounds() {
        if (!getImageRect()) {
            return;
        }
        float dx = 0, dy = 0;
        int w = getWidth(), h = getHeight();
        // Each axis is handled on its own: an image that fits is centered, and otherwise a gap at
        // either edge is closed. For example, with view width 500 and image left 20, right 1020,
        // the width 1000 exceeds 500 and the left edge is positive, so dx is -20.
        if (mRect.width() <= w) {
            dx = (w - mRect.width()) / 2f - mRect.left;
        } else if (mRect.left > 0) {
            dx = -mRect.left;
        } else if (mRect.right < w) {
            dx = w - mRect.right;
        }
        if (mRect.height() <= h) {
            dy = (h - mRect.height()) / 2f - mRect.top;
        } else if (mRect.top > 0) {
            dy = -mRect.top;
        } else if (mRect.bottom < h) {
            dy = h - mRect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    private boolean getImageRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return false;
        }
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // mRect becomes the drawable's on-screen bounds: its intrinsic size mapped through the
        // current matrix into view coordinates.
        mMatrix.mapRect(mRect);
        return true;
    }
}
