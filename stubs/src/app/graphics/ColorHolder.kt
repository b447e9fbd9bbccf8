// Type name on which the files call no invented member: Compose's Color (DESIGN rule 6).
package app.graphics

typealias ColorHolder = androidx.compose.ui.graphics.Color
