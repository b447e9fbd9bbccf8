// Stand-in name for Kotlin's function base type: compiled-form code types a lambda argument as it.
package core

typealias FunctionBase = kotlin.Function<*>
