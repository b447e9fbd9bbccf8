// Type names on which the files call no obfuscated member (DESIGN rule 6).
package androidx.lifecycle

/** Lifecycle (the lifecycle that repeatOnLifecycle watches). */
typealias w_2 = Lifecycle
