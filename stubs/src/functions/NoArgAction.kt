// Readable invented name of kotlin.jvm.functions.Function0 (bridge rule 7).
package functions

typealias NoArgAction = () -> Any?
