// Type name on which the files call no invented member (DESIGN rule 6).
package app.runtime

typealias ScopeReceiver = androidx.compose.runtime.DisposableEffectScope
