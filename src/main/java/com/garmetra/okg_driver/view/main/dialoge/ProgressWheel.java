/*
 * Draws a light-grey ring, an orange arc over it that starts at twelve o'clock and sweeps
 * clockwise by the stored number of degrees, and one centred line of text. Both setters only store
 * their value and call invalidate, and onDraw rebuilds the bounds from the current size on every
 * pass.
 */
package com.garmetra.okg_driver.view.main.dialoge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with an arc of the given degrees and a text in its middle; MapActivity drives it as the
 * countdown of a ride request.
 */
public class ProgressWheel extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private String text = "";

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        // Sizes are in dp, so on a density of 2 this stroke is 12 pixels wide.
        rimPaint.setStrokeWidth(6 * density);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(6 * density);
        barPaint.setColor(Color.rgb(255, 152, 0));
        textPaint.setTextSize(22 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
    }

    /**
     * The value is a sweep angle, not a percentage: 180 draws half the ring.
     */
    public void setProgress(int degrees) {
        progress = degrees;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the full stroke width keeps the centred stroke inside the view.
        float inset = rimPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        canvas.drawArc(bounds, -90, progress, false, barPaint);
        // Ascent is negative, so with ascent -20 and descent 5 the baseline sits 7.5 pixels below
        // the centre, which centres the glyphs.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, y, textPaint);
    }
}
