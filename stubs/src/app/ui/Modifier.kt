// Invented name for Compose's Modifier (rule 6).
package app.ui

typealias Modifier = androidx.compose.ui.Modifier
