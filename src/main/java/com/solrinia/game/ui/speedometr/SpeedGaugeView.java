/*
 * Draws a speed gauge with three parts: a full 270 degree track arc, a gradient progress arc whose
 * length is progress divided by max, and a fixed triangular marker at the top centre.
 * onSizeChanged derives the stroke width, arc bounds, rotated sweep gradient and marker path from
 * the view size, and onDraw only reuses them. The view therefore has to be laid out before it
 * draws anything meaningful.
 */
package com.solrinia.game.ui.speedometr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class SpeedGaugeView extends View {
    /**
     * Android angles run clockwise from three o'clock, so the arc starts at the lower left (135)
     * and ends at the lower right (135+270=405), leaving a 90 degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final Path mMarker = new Path();

    private int mMax = 300;
    private int mProgress = 0;
    private float mStrokeWidth;

    public SpeedGaugeView(Context c) { this(c, null); }
    public SpeedGaugeView(Context context, AttributeSet attrs) { super(context, attrs); init(); }
    public SpeedGaugeView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); init(); }

    private void init() {
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setColor(0xFF2B303A);

        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        mMarkerPaint.setStyle(Paint.Style.FILL);
        mMarkerPaint.setColor(0xFFFF9A1F);
    }

    public void setMax(int max) {
        // Kept at least 1 so the division in onDraw never divides by zero.
        mMax = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        int p = Math.max(0, Math.min(mMax, progress));
        if (p != mProgress) {
            mProgress = p;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stroke is 7% of the shorter side, e.g. 14 px for a 200 px square view. Padding of half
        // the stroke plus one pixel keeps the round caps inside the bounds.
        mStrokeWidth = Math.min(w, h) * 0.07f;
        mTrackPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setStrokeWidth(mStrokeWidth);

        float pad = mStrokeWidth / 2f + 1f;
        float size = Math.min(w, h) - 2f * pad;
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        mArcRect.set(left + pad, top + pad, left + size - pad, top + size - pad);

        float cx = mArcRect.centerX();
        float cy = mArcRect.centerY();
        SweepGradient sg = new SweepGradient(
                cx, cy,
                new int[] { 0xFFFF8A00, 0xFFFFC83D, 0xFFFF8A00 },
                null);
        Matrix m = new Matrix();
        // A SweepGradient begins at the three o'clock angle, so rotating it by START_ANGLE lines
        // its first colour up with the start of the arc.
        m.setRotate(START_ANGLE, cx, cy);
        sg.setLocalMatrix(m);
        mProgressPaint.setShader(sg);

        float arrow = mStrokeWidth * 0.85f;
        mMarker.reset();
        // Builds a triangle centred horizontally, with its base above the arc top and its tip just
        // inside the track, pointing down at the top of the gauge.
        mMarker.moveTo(cx - arrow, mArcRect.top - arrow * 1.5f);
        mMarker.lineTo(cx + arrow, mArcRect.top - arrow * 1.5f);
        mMarker.lineTo(cx,        mArcRect.top + arrow * 0.2f);
        mMarker.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mTrackPaint);

        // Example: progress 150 with max 300 gives a 135 degree sweep, ending exactly at the top
        // centre under the marker.
        float sweep = (mProgress / (float) mMax) * SWEEP_ANGLE;
        if (sweep > 0f) {
            canvas.drawArc(mArcRect, START_ANGLE, sweep, false, mProgressPaint);
        }

        canvas.drawPath(mMarker, mMarkerPaint);
    }
}
