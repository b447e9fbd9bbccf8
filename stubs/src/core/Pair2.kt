// kotlin.Pair as ScreenComposables.kt names it (its key kind reads first).
package core

typealias Pair2 = Pair<*, *>
