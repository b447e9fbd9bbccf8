// Type name on which the files call no obfuscated member (DESIGN rule 6).
package J0

/** The lifecycle observer that a window's recomposer removes when it ends (SuspendTask case 0). */
typealias o1_2 = androidx.lifecycle.LifecycleEventObserver
