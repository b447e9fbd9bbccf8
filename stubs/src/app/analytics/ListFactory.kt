// Stand-in for Kotlin's listOf as app/nav/PurchaseAction.java names it.
package app.analytics

object ListFactory {
    @JvmStatic
    fun listOf(element: Any?): List<Any?> = kotlin.collections.listOf(element)
}
