// Stand-in for Compose's CacheDrawScope as DispatchLambda kind 27 reaches it: params (size packed,
// layoutDirection) and drawBehind = onDrawBehind.
package app.drawcache

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.draw.DrawScopeExt
import app.drawmod.DrawCallback

class DrawContext(@JvmField val real: CacheDrawScope) : Density by real {
    @JvmField val params = Params()

    inner class Params {
        fun size(): Long = real.size.packedValue
        val layoutDirection: LayoutDirection get() = real.layoutDirection
    }

    fun drawBehind(callback: DrawCallback): DrawResult = real.onDrawBehind { callback.invoke(DrawScopeExt(this)) }
}
