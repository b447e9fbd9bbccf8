// kotlin.collections.ArrayDeque (obfuscated k5.j).
package k5

typealias j<T> = kotlin.collections.ArrayDeque<T>
