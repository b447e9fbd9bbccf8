// Type names on which the files call no obfuscated member (DESIGN rule 6).
package androidx.lifecycle

/** Lifecycle.State (the state repeatOnLifecycle waits for). */
typealias o_2 = Lifecycle.State
