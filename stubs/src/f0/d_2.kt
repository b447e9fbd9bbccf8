package f0

import X.o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Stand-in for ComposableLambdaImpl construction. Wraps a short-named lambda (Function2 of
 * (X.o_2, Int) or Function3 of (P1, X.o_2, Int)) in a REAL ComposableLambdaImpl whose block
 * re-wraps the runtime's composer (also Function4 of (P1, P2, X.o_2, Int)). As a ComposableLambda it is Function2..Function21, so
 * source-form code can use it as @Composable () -> Unit / @Composable (T) -> Unit.
 */
@Suppress("UNCHECKED_CAST")
class d_2 internal constructor(private val impl: ComposableLambda) : ComposableLambda by impl {
    constructor(key: Int, lambda: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, adapt(lambda)))

    override fun equals(other: Any?) = other is d_2 && other.impl === impl
    override fun hashCode() = System.identityHashCode(impl)

    companion object {
        /** rememberComposableLambda(key, tracked, block, composer, changed) stand-in (the runtime's is @Composable: call it via Java). */
        @JvmStatic fun remember(key: Int, tracked: Boolean, lambda: Any, composer: Composer, changed: Int): d_2 =
            // A composable lambda of source form is already remembered where it was written.
            if (lambda is ComposableLambda) d_2(lambda)
            else d_2(RememberLambda.remember(key, tracked, adapt(lambda), o_2.unwrap(composer), changed))

        @JvmStatic fun adapt(lambda: Any): Any = when (lambda) {
            is ComposableLambda -> lambda   // already real (implements every arity): pass through
            is Function4<*, *, *, *, *> -> { p1: Any?, p2: Any?, c: Composer, changed: Int ->
                (lambda as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, o_2.wrap(c), changed); Unit }
            is Function3<*, *, *, *> -> { p1: Any?, c: Composer, changed: Int -> 
                (lambda as Function3<Any?, Any?, Any?, Any?>).invoke(p1, o_2.wrap(c), changed); Unit }
            is Function2<*, *, *> -> { c: Composer, changed: Int -> 
                (lambda as Function2<Any?, Any?, Any?>).invoke(o_2.wrap(c), changed); Unit }
            is Function4<*, *, *, *, *> -> { p1: Any?, p2: Any?, c: Composer, changed: Int ->
                (lambda as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, o_2.wrap(c), changed); Unit }
            else -> error("unsupported lambda " + lambda.javaClass)
        }
    }
}

/**
 * View a d_2 as any @Composable function type. Do NOT write `slot as @Composable X.() -> Unit`:
 * Kotlin's checked cast to a function type (TypeIntrinsics.beforeCheckcastToFunctionOfArity) takes
 * the FIRST FunctionN a ComposableLambda implements (Function2) and throws for arity 3+.
 */
@Suppress("UNCHECKED_CAST")
fun <T> d_2.typed(): T = this as T
