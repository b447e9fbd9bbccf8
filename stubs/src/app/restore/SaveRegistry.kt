// Type name on which the files call no invented member (DESIGN rule 6).
package app.restore

typealias SaveRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry
