// Type names on which the files call no obfuscated member (rule 6).
package h0

typealias r_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
