/*
 * Image span that draws its drawable vertically centred on the text's ascent-to-descent height
 * instead of sitting on the baseline.
 */
package com.framework.utils.imag;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**span对齐方式*/
public class CenterAlignImageSpan extends ImageSpan
{

    public CenterAlignImageSpan( Drawable b) {
        super(b);
    }
    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text midpoint is y plus half of ascent+descent; subtracting half the drawable height
        // centres it. E.g. y=100, ascent=-40, descent=10 and bottom=30 give 85-15=70.
        int transY = (y +  y +  fm.descent+fm.ascent) / 2
                - b.getBounds().bottom/2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
