// Kotlin's Function2 as the premium screens' lambda class (app/premium/ui/ScreenComposables.kt) names it.
package functions

typealias SuspendFunction2<P1, P2, R> = Function2<P1, P2, R>
