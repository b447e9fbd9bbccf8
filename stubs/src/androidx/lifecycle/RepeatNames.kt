// Type names on which the files call no obfuscated member but those in app/settings/BridgeNames.kt
// (DESIGN rule 6), as SuspendTask's cases 0 and 6 name them.
package androidx.lifecycle

/** LifecycleOwner. */
typealias u_2 = LifecycleOwner

/** Lifecycle.Event. */
typealias n_2 = Lifecycle.Event

/** LifecycleObserver. */
typealias s_2 = LifecycleObserver
