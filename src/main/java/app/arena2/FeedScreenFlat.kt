/*
 * Exposes the tab bar height as a static property that reads tabSize on every access rather than
 * keeping a copy.
 */
package app.arena2

import androidx.compose.ui.unit.Dp

/**
 * FeedScreenKt's members as compiled-form Kotlin (arena/EffectTask) names them: Kotlin can't name the
 * file class of FeedScreenKt.kt, so the name stands for this object.
 */
typealias FeedScreenKt = FeedScreenFlat

object FeedScreenFlat {
    /** The bottom bar's height, by which the feed's content is padded. */
    @JvmStatic val padding: Dp get() = tabSize
}
