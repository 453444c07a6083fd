/*
 * Draws a vertical level bar: a rounded track fills the whole view, and a gradient-filled rounded
 * rectangle rises from the bottom in proportion to a 0–100 progress value. onSizeChanged sets the
 * corner radius, track bounds and gradient. setBarColors and setProgress update state and request
 * a redraw, and onDraw turns that state into the two shapes.
 */
package com.solrinia.game.ui.speedometr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class LevelBarView extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF mTrackRect = new RectF();
    private final RectF mFillRect  = new RectF();

    private int   mProgress = 0;
    /**
     * Corner radius is half the view width, so both ends of the bar are fully rounded; it is set
     * in onSizeChanged.
     */
    private float mRadius;

    private int mColorTop    = 0xFFFFC83D;
    private int mColorBottom = 0xFFFF8A00;

    public LevelBarView(Context c) { this(c, null); }
    public LevelBarView(Context context, AttributeSet attrs) { super(context, attrs); init(); }
    public LevelBarView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); init(); }

    private void init() {
        mTrackPaint.setStyle(Paint.Style.FILL);
        mTrackPaint.setColor(0xFF23272F);
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    public void setBarColors(int colorTop, int colorBottom) {
        mColorTop    = colorTop;
        mColorBottom = colorBottom;
        rebuildShader();
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps to 0..100 and invalidates only on a real change, so repeated equal values cause
        // no redraw.
        int p = Math.max(0, Math.min(100, progress));
        if (p != mProgress) { mProgress = p; invalidate(); }
    }

    private void rebuildShader() {
        // Before the first layout the height is zero, so the gradient is skipped here and built
        // later by onSizeChanged.
        if (getHeight() <= 0) return;
        LinearGradient gradient = new LinearGradient(
                0, 0, 0, getHeight(),
                mColorTop, mColorBottom, Shader.TileMode.CLAMP);
        mFillPaint.setShader(gradient);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRadius = w / 2f;
        mTrackRect.set(0, 0, w, h);
        rebuildShader();
    }

    @Override protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();

        canvas.drawRoundRect(mTrackRect, mRadius, mRadius, mTrackPaint);

        // Example: progress 40 in a 200 px tall view gives an 80 px fill anchored to the bottom
        // edge; at 0 nothing is drawn over the track.
        float fillFraction = mProgress / 100f;
        float fillHeight  = h * fillFraction;

        if (fillHeight > 0) {
            mFillRect.set(0, h - fillHeight, w, h);
            canvas.drawRoundRect(mFillRect, mRadius, mRadius, mFillPaint);
        }
    }
}
