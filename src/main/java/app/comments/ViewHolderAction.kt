/*
 * A one-argument callback with two modes, chosen by the constructor used. One mode applies an
 * Animatable's value as scale on a graphics layer, optionally mirrored. The other sets touch
 * handling on a TouchGateFrameLayout and attaches the given WebView to it.
 */
package app.comments

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class ViewHolderAction private constructor(
    private val kind: Int,
    private val target: Any?,
    private val flag: Boolean,
) : (Any?) -> Unit {
    constructor(animatable: Animatable<Float, AnimationVector1D>, flag: Boolean) : this(0, animatable, flag)

    constructor(flag: Boolean, webView: WebView?) : this(1, webView, flag)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val animatable = target as Animatable<*, *>
                val layer = value as GraphicsLayerScope
                val floatValue = (animatable.value as Number).toFloat()
                // When flag is true, scaleX is negated. A value of 0.8 gives scaleX -0.8 and
                // scaleY 0.8, which flips the drawing horizontally at the same size.
                layer.scaleX = floatValue * if (flag) -1.0f else 1.0f
                layer.scaleY = (animatable.value as Number).toFloat()
                // The vertical offset is reset to 0 on every call.
                layer.translationY = 0.0f
            }
            else -> {
                val webView = target as WebView?
                val frameLayout = value as TouchGateFrameLayout
                frameLayout.touchEnabled = flag
                // Rebuilding is skipped when the WebView is already in this frame. A null WebView
                // just empties the frame.
                if (webView == null || webView.parent != frameLayout) {
                    frameLayout.removeAllViews()
                    if (webView != null) {
                        val parent = webView.parent
                        (parent as? ViewGroup)?.removeView(webView)
                        // A value of -1 is MATCH_PARENT, so the WebView fills the frame in both
                        // directions.
                        val layoutParams = FrameLayout.LayoutParams(-1, -1)
                        frameLayout.addView(webView, layoutParams)
                    }
                }
            }
        }
    }
}
