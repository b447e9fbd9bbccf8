package app.premium.ui

/**
 * The compiled-form lambda class behind PremiumScreen's primary, header and secondary singletons
 * (kinds 0 to 2). Their bodies are not in the project's files and nothing composes those
 * singletons, so each kind draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
class PremiumLambda(kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
