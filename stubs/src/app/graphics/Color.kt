// Invented name for Compose's Color (rule 6).
package app.graphics

typealias Color = androidx.compose.ui.graphics.Color
