// Stand-in for kotlin.Unit's instance as compiled-form code names it (`VoidResult.instance`).
package core

object VoidResult {
    @JvmField val instance: Unit = Unit
}
