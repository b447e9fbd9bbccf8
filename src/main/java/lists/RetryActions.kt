package lists

/** Retry of a list that failed to load: kind 5 bumps [reloadKey], which the loading effect is keyed on. */
class RetryActions(val reloadKey: X.c0_2, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        reloadKey.intValue = reloadKey.intValue + 1
        return Unit
    }
}
