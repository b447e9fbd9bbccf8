package text.spans;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class TopRatioLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;
    public final int spanEnd;
    public final boolean useAscent;
    public final boolean useDescent;
    public final float topRatio;
    public final boolean keepOriginal;

    public int ascentDelta;
    public int descentDelta;

    public int cachedAscent;
    public int adjustedAscent;
    public int adjustedDescent;
    public int cachedDescent;

    // useAscent - the first line keeps the font's ascent instead of the adjusted one
    // useDescent - the last line keeps the font's descent instead of the adjusted one

    // topRatio - share of the extra height placed above the line, in [0..1];
    // -1  is an exception - the ratio of normal ascent to normal height is used

    // keepOriginal - when the line height does not grow, the font's metrics are kept


    public TopRatioLineHeightSpan(float lineHeight, int spanEnd, boolean useAscent, boolean useDescent, float topRatio, boolean keepOriginal) {
        this.lineHeight = lineHeight;
        this.spanEnd = spanEnd;
        this.useAscent = useAscent;
        this.useDescent = useDescent;
        this.topRatio = topRatio;
        this.keepOriginal = keepOriginal;
        this.cachedAscent = Integer.MIN_VALUE;
        this.adjustedAscent = Integer.MIN_VALUE;
        this.adjustedDescent = Integer.MIN_VALUE;
        this.cachedDescent = Integer.MIN_VALUE;
        // -1 returns early. Any other value outside [0..1], NaN included, reaches the throw below.
        if(!(0 <= topRatio && topRatio <= 1)) {
            if(topRatio == -1) return;
            throw new IllegalArgumentException("topRatio should be in [0..1] range or -1");
        }
    }
    
    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt p) {
        var existingHeight = p.descent - p.ascent;
        // Empty or inverted metrics are left untouched.
        if(existingHeight <= 0) return;
        // Only a line starting at text offset 0 counts as first, and only a line ending exactly at
        // spanEnd counts as last.
        var isFirstSpanLine = start == 0;
        var isSpanLastLine = end == spanEnd;
        // A single line that keeps both the font's ascent and descent needs no change.
        if(isFirstSpanLine && isSpanLastLine && useAscent && useDescent) return;

        // Values are computed once, from the metrics of the first call, and reused for every later
        // line.
        if(this.cachedAscent == Integer.MIN_VALUE) {
            var newHeight = (int) (float) Math.ceil(lineHeight);
            var extraHeight = newHeight - existingHeight;
            if(!keepOriginal || 0 < extraHeight) {
                // -1 uses the font's own ascent share. For example, ascent -30 and descent 10 give
                // 0.75.
                float topRatio = this.topRatio == -1 ? (float) Math.abs(p.ascent) / (p.descent - p.ascent) : this.topRatio;
                // When growing, descent moves down by (1 - topRatio) of the extra height and the
                // rest goes above. For example, extra 20 with ratio 0.25 gives descent +15 and
                // ascent -5.
                int topExtraSpace = (int) (float) (extraHeight <= 0 ? Math.ceil(extraHeight * topRatio) : Math.ceil((1 - topRatio) * extraHeight));
                this.adjustedDescent = p.descent + topExtraSpace;
                this.adjustedAscent = adjustedDescent - newHeight;
                this.cachedAscent = useAscent ? p.ascent : this.adjustedAscent;
                this.cachedDescent = useDescent ? p.descent : this.adjustedDescent;
                // A delta is zero wherever the font's own ascent or descent is kept.
                this.ascentDelta = p.ascent - cachedAscent;
                this.descentDelta = cachedDescent - p.descent;
            } else {
                // With keepOriginal and no growth, every line keeps the font's metrics.
                this.adjustedAscent = p.ascent;
                this.adjustedDescent = p.descent;
                this.cachedAscent = p.ascent;
                this.cachedDescent = p.descent;
                this.ascentDelta = 0;
                this.descentDelta = 0;
            }
        }
        // Inner lines always get the adjusted values.
        p.ascent = isFirstSpanLine ? cachedAscent : adjustedAscent;
        p.descent = isSpanLastLine ? cachedDescent : adjustedDescent;
    }
}
