/*
 * Span that sets a fixed letter spacing, in the ems that Paint.setLetterSpacing takes, both when
 * measuring and when drawing so layout and rendering agree.
 */
package text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float spacing;

    public LetterSpacingSpan(float spacing) {
        this.spacing = spacing;
    }

    @Override 
    public final void updateDrawState(TextPaint paint) {
        paint.setLetterSpacing(spacing);
    }

    @Override 
    public final void updateMeasureState(TextPaint paint) {
        paint.setLetterSpacing(spacing);
    }
}
