// Stand-in for Pascal Welsch's HoloCircularProgressBar, which no registry here serves: written from
// the app's calls.
package com.pascalwelsch.holocircularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to 1, with a marker line at the
 * marker's progress. "progress" is an animatable property.
 */
public class HoloCircularProgressBar extends View {
    private static final float STROKE_WIDTH = 6f;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private float mProgress;
    private float mMarkerProgress;

    public HoloCircularProgressBar(Context context, AttributeSet attrs) {
        // The attributes go only to View, whereas the library reads its ring colours, stroke width
        // and marker settings from them; this stub uses fixed values.
        super(context, attrs);
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeWidth(STROKE_WIDTH);
        mBackgroundPaint.setColor(Color.LTGRAY);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(STROKE_WIDTH);
        mProgressPaint.setColor(Color.rgb(0x00, 0x96, 0x88));
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void setMarkerProgress(float markerProgress) {
        mMarkerProgress = markerProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = STROKE_WIDTH;
        mBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mBounds, 0, 360, false, mBackgroundPaint);
        canvas.drawArc(mBounds, -90, 360 * mProgress, false, mProgressPaint);
        double angle = Math.toRadians(360 * mMarkerProgress - 90);
        float cx = mBounds.centerX(), cy = mBounds.centerY(), r = mBounds.width() / 2;
        canvas.drawLine(cx + (float) Math.cos(angle) * (r - inset), cy + (float) Math.sin(angle) * (r - inset),
                cx + (float) Math.cos(angle) * (r + inset), cy + (float) Math.sin(angle) * (r + inset),
                mProgressPaint);
    }
}
