/*
 * Both classes discard their kind and both invoke arguments. Instances of any kind therefore
 * behave alike and have no effect beyond returning Unit.
 */
package Y4

/**
 * The compiled-form lambda class behind PremiumScreen's price, overlay, divider and footer singletons
 * (kinds 12 to 15) and, as [S_2], its content singleton. Their bodies are not in the project's files
 * and nothing composes those singletons, so each kind draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
class P(kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

/** See [P]: kind 1, PremiumScreen.contentLambda; draws nothing. */
@Suppress("UNUSED_PARAMETER")
class S_2(kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
