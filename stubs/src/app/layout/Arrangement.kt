// Invented name for foundation's Arrangement (rule 6).
package app.layout

typealias Arrangement = androidx.compose.foundation.layout.Arrangement
