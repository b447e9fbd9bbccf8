/*
 * Line height span that forces each line to the ceiling of height. It scales descent by the same
 * ratio and gives the rest of the height to ascent.
 */
package text.spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float height;

    public FixedLineHeightSpan(float height) {
        this.height = height;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        final var existingHeight = fm.descent - fm.ascent;
        // Guards the division below against empty or inverted metrics.
        if(existingHeight <= 0) return;
        var targetHeight = (int) (float) Math.ceil(height);
        // Example: height 20.3 with ascent -16 and descent 4 gives target 21, ratio 1.05, descent
        // ceil(4.2)=5 and ascent 5-21=-16.
        var ratio = targetHeight * 1.0f / existingHeight;
        fm.descent = (int) Math.ceil((double) fm.descent * ratio);
        fm.ascent = fm.descent - targetHeight;
    }
}
