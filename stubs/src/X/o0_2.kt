package X

import androidx.compose.runtime.ScopeUpdateScope

/** Stand-in for the ScopeUpdateScope: a(block) = updateScope(block) with the composer re-wrapped. */
class o0_2(private val delegate: ScopeUpdateScope) : ScopeUpdateScope by delegate {
    /** block: any Function2 whose invoke expects (X.o_2, Int) — e.g. a Java class implementing y5.Function2. */
    fun a(block: Function2<Any?, Any?, Any?>) {
        // Replaces the runner that init registered, so a d set afterwards is no longer run.
        delegate.updateScope { c, changed -> block.invoke(o_2.wrap(c), changed) }
    }

    /**
     * The restart block as the premium page and TextFieldKt.java set it (scope.d = block): a field, so that Java
     * assigns it too; the scope runs whatever it holds when it recomposes (a(block) replaces that).
     */
    @JvmField var d: Function2<Any?, Any?, Any?>? = null

    init {
        delegate.updateScope { c, changed -> d?.invoke(o_2.wrap(c), changed) }
    }
}
