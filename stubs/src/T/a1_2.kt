package T

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Stand-in for material3 Text in compiled (flat) form. NOT @Composable. */
object a1_2 {

    /**
     * Flat signature as in the compiled call site (16 args: fontFamily absent), while the $default
     * bit positions are those of the 17-parameter material3 Text (text=0 … fontFamily=6 … style=16).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: String, modifier: Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: X.o_2, changed: Int, changed1: Int, default: Int,
    ) {
        // Unlike material3 Text, a null modifier, colour or style counts as defaulted, fontFamily
        // is never passed on, and only bit 0 of changed reaches Text.
        fun d(bit: Int) = default and (1 shl bit) != 0
        val m = if (d(1) || modifier == null) Modifier else modifier
        val c = if (d(2) || color == null) Color.Unspecified else q0.p_2.decode(color)  // Color, raw Long or q0.p_2
        val fs = if (d(3)) TextUnit.Unspecified else unit(fontSize)
        val fst = if (d(4)) null else fontStyle as FontStyle?
        val fw = if (d(5)) null else fontWeight as FontWeight?
        val ls = if (d(7)) TextUnit.Unspecified else unit(letterSpacing)
        val td = if (d(8)) null else textDecoration as TextDecoration?
        val ta = if (d(9)) null else textAlign as TextAlign?
        val lh = if (d(10)) TextUnit.Unspecified else unit(lineHeight)
        val ov = if (d(11)) TextOverflow.Clip else overflow(overflow)
        val sw = if (d(12)) true else softWrap
        val ml = if (d(13)) Int.MAX_VALUE else maxLines
        val mnl = if (d(14)) 1 else minLines
        val otl = if (d(15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?
        val useDefaultStyle = d(16) || style == null
        // The trick: a @Composable lambda literal in a plain function becomes a ComposableLambdaImpl;
        // invoke it as Function2<Composer, Int, Unit> with the runtime's composer.
        val content: @Composable () -> Unit = {
            if (useDefaultStyle) Text(text = text, modifier = m, color = c, fontSize = fs, fontStyle = fst, fontWeight = fw,
                letterSpacing = ls, textDecoration = td, textAlign = ta, lineHeight = lh, overflow = ov, softWrap = sw,
                maxLines = ml, minLines = mnl, onTextLayout = otl)
            else Text(text = text, modifier = m, color = c, fontSize = fs, fontStyle = fst, fontWeight = fw,
                letterSpacing = ls, textDecoration = td, textAlign = ta, lineHeight = lh, overflow = ov, softWrap = sw,
                maxLines = ml, minLines = mnl, onTextLayout = otl, style = style!!)
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer.getReal(), changed and 1)
    }

    /**
     * Text of an AnnotatedString in flat compiled form (13 args: fontStyle, fontWeight, fontFamily,
     * textDecoration and textAlign absent); the $default bits are those of the 18-parameter material3
     * Text (text=0 … overflow=11, maxLines=13 … style=17).
     */
    @JvmStatic
    fun c(
        text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier?, color: Any?, fontSize: Long, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?,
        onTextLayout: Any?, style: TextStyle?, composer: X.o_2, changed: Int, changed1: Int, default: Int,
    ) {
        fun d(bit: Int) = default and (1 shl bit) != 0
        val m = if (d(1) || modifier == null) Modifier else modifier
        val c = if (d(2) || color == null) Color.Unspecified else q0.p_2.decode(color)
        val fs = if (d(3)) TextUnit.Unspecified else unit(fontSize)
        val ls = if (d(7)) TextUnit.Unspecified else unit(letterSpacing)
        val lh = if (d(10)) TextUnit.Unspecified else unit(lineHeight)
        val ov = if (d(11)) TextOverflow.Clip else overflow(overflow)
        val sw = if (d(12)) true else softWrap
        val ml = if (d(13)) Int.MAX_VALUE else maxLines
        val mnl = if (d(14)) 1 else minLines
        // inlineContent and onTextLayout never reach Text, so inline content and layout callbacks
        // passed in have no effect.
        val useDefaultStyle = d(17) || style == null
        val content: @Composable () -> Unit = {
            if (useDefaultStyle) Text(text = text, modifier = m, color = c, fontSize = fs, letterSpacing = ls, lineHeight = lh,
                overflow = ov, softWrap = sw, maxLines = ml, minLines = mnl)
            else Text(text = text, modifier = m, color = c, fontSize = fs, letterSpacing = ls, lineHeight = lh,
                overflow = ov, softWrap = sw, maxLines = ml, minLines = mnl, style = style!!)
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer.getReal(), changed and 1)
    }

    /** TextUnit from its packed Long (its constructor is internal): type in bits 32..39, float bits in 0..31 */
    @JvmStatic fun unit(raw: Long): TextUnit {
        val v = Float.fromBits((raw and 0xFFFFFFFFL).toInt())
        return when (raw and 0xFF_0000_0000L) { 0x1_0000_0000L -> v.sp; 0x2_0000_0000L -> v.em; else -> TextUnit.Unspecified }
    }
    private val overflows = listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis)
    /** TextOverflow from its Int (constructor internal; hashCode of the value class is the Int) */
    @JvmStatic fun overflow(raw: Int): TextOverflow = overflows.firstOrNull { it.hashCode() == raw } ?: TextOverflow.Clip
}
