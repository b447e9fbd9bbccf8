// Invented name for a Compose state whose value compiled-form code reads (rule 6).
package app.runtime

typealias ValueState = androidx.compose.runtime.State<*>
