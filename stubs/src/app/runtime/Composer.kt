// Invented name for the composer wrapper: X.o_2, as compiled-form Kotlin files name it.
package app.runtime

typealias Composer = X.o_2
