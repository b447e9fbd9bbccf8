// Invented name for Compose's Alignment (rule 6).
package app.ui

typealias Alignment = androidx.compose.ui.Alignment
