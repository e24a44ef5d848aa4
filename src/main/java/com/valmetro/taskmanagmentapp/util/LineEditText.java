/*
 * Draws a half-transparent blue line one pixel below each text line's baseline, before the normal
 * drawing. The text is then painted over the lines. The rect and paint are made once and reused on
 * every draw.
 */
package com.valmetro.taskmanagmentapp.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText ruled like note paper: a line is drawn under each line of text.
 */
public class LineEditText extends AppCompatEditText {

    private final Rect rect = new Rect();
    private final Paint paint = new Paint();

    /**
     * The only constructor takes attributes, so the view can only be made from layout XML.
     */
    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x800000FF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getLineCount();
        for (int i = 0; i < count; i++) {
            // getLineBounds fills rect with the line's box and returns its baseline; empty space
            // below the last line gets no ruling.
            int baseline = getLineBounds(i, rect);
            canvas.drawLine(rect.left, baseline + 1, rect.right, baseline + 1, paint);
        }
        // Called last so the text is painted over the lines.
        super.onDraw(canvas);
    }
}
