/*
 * Span that turns spacing, given in the same units as text size, into the em value
 * Paint.setLetterSpacing expects by dividing it by the horizontally scaled text size.
 */
package text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class RelativeLetterSpacingSpan extends MetricAffectingSpan {
    public final float spacing;

    public RelativeLetterSpacingSpan(float spacing) {
        this.spacing = spacing;
    }

    @Override 
    public final void updateDrawState(TextPaint paint) {
        var scaledSize = paint.getTextSize() * paint.getTextScaleX();
        // Example: spacing 2, size 40 and scale 1 give 0.05 em. A zero size leaves the spacing
        // unchanged instead of dividing by zero.
        if(scaledSize == 0) return;
        paint.setLetterSpacing(spacing/scaledSize);
    }

    @Override 
    public final void updateMeasureState(TextPaint paint) {
        var scaledSize = paint.getTextSize() * paint.getTextScaleX();
        if(scaledSize == 0) return;
        paint.setLetterSpacing(spacing/scaledSize);
    }
}
