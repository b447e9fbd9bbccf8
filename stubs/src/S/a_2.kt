// Type name (DESIGN rule 6): the list of interactions a foundation collector keeps.
package S

typealias a_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
