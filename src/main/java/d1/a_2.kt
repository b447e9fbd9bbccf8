package d1

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import s0.c_2
import s0.f_2
import s0.g

class a_2(
    @JvmField
    val l: c_2,
) : CharacterStyle(), UpdateAppearance {
    /**
     * A null paint is left unchanged.
     */
    override fun updateDrawState(tp: TextPaint?) {
        if (tp == null) return
        val style = l
        when {
            // Any style other than f_2.b or g leaves the paint as it is.
            style == f_2.b -> {
                tp.style = Paint.Style.FILL
            }
            style is g -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = style.b
                tp.strokeMiter = style.c
                // Unknown join codes fall back to MITER and unknown cap codes fall back to BUTT.
                tp.strokeJoin = when (style.e) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                tp.strokeCap = when (style.d) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Cleared so that an earlier path effect does not alter the stroke.
                tp.pathEffect = null
            }
        }
    }
}
