package X

import androidx.compose.runtime.ScopeUpdateScope

/** Stand-in for the obfuscated ScopeUpdateScope: a(block) = updateScope(block) with the composer re-wrapped. */
class o0_2(private val delegate: ScopeUpdateScope) : ScopeUpdateScope by delegate {
    /** block: any Function2 whose invoke expects (X.o_2, Int) — e.g. a Java class implementing y5.Function2. */
    fun a(block: Function2<Any?, Any?, Any?>) {
        delegate.updateScope { c, changed -> block.invoke(o_2.wrap(c), changed) }
    }

    /** The restart block as the premium page sets it (scope.d = block), = a(block). */
    var d: Function2<Any?, Any?, Any?>?
        get() = null
        set(block) { if (block != null) a(block) }
}
