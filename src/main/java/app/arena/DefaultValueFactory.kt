/*
 * Zero-argument lambda whose result depends on kind: kind 0 passes a fixed constant through
 * q0.l_2.c and wraps it with q0.p_2, and every other kind returns f1.j(0L).
 */
package app.arena

import kotlin.jvm.internal.Lambda

class DefaultValueFactory(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), y5.a_2<Any?> {

    companion object {
        @JvmField
        val highlightColorDefault = DefaultValueFactory(0, 0)

        @JvmField
        val zeroValueDefault = DefaultValueFactory(0, 1)

        @JvmField
        val zeroValueDefaultSecond = DefaultValueFactory(0, 2)
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val color = q0.l_2.c(1308617531)
                return q0.p_2(color)
            }
            // Kinds 1 and 2 share this result, so the two non-zero companion instances give equal
            // values.
            1 -> return f1.j(0L)
            else -> return f1.j(0L)
        }
    }
}
