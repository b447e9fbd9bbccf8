/*
 * Span that either shifts the baseline (kind 0) or adds skew (any other kind). It adds to the
 * paint's current values, so stacked spans accumulate, and it applies the same change when
 * measuring as when drawing.
 */
package text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ShiftSkewSpan extends MetricAffectingSpan {
    public final int kind;
    public final float value;

    public ShiftSkewSpan(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }
    
    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (kind) {
            case 0: {
             // ascent() is negative, so a positive value moves text up. Example: ascent -20 with
             // value 0.5 adds ceil(-10)=-10; ceil rounds negative fractions toward zero.
             ds.baselineShift += (int) (float) Math.ceil(ds.ascent() * value);
             break;
            }
            default: {
             ds.setTextSkewX(ds.getTextSkewX() + value);
             break;
            }
        }
        
    }

    @Override 
    public final void updateMeasureState(TextPaint paint) {
        switch (kind) {
            case 0: {
             paint.baselineShift += (int) (float) Math.ceil(paint.ascent() * value);
             break;
            }
            default: {
             paint.setTextSkewX(paint.getTextSkewX() + value);
             break;
            }
        }
    }
}
