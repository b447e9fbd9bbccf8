package X

import androidx.compose.runtime.Composer

/** Stand-in for Composer.Companion: a is the Empty marker of remembered slots. */
object k_2 {
    @JvmField val a: Any = Composer.Empty
}
