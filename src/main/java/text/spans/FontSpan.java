/*
 * Metric-affecting span that applies one font attribute chosen by kind. Kind 0 treats value as a
 * font feature settings string; any other kind treats it as a Typeface. Draw and measure apply the
 * same change, so measured widths match drawn text.
 */
package text.spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    public final int kind;
    public final Object value;

    /**
     * value must match kind, or the cast in either update method throws ClassCastException.
     */
    public FontSpan(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override 
    public final void updateDrawState(TextPaint paint) {
        switch (kind) {
            case 0: {
                paint.setFontFeatureSettings((String) value);
                break;
            }
            default: {
                paint.setTypeface((Typeface) value);
                break;
            }
        }
    }

    @Override 
    public final void updateMeasureState(TextPaint paint) {
        switch (kind) {
            case 0: {
                paint.setFontFeatureSettings((String) value);
                break;
            }
            default: {
                paint.setTypeface((Typeface) value);
                break;
            }
        }
    }
}
