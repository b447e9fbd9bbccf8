// Readable invented name of kotlin.jvm.functions.Function2 (bridge rule 7).
package functions

typealias TwoArgAction = (Any?, Any?) -> Any?
