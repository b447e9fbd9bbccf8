// Type name on which the files call no invented member (DESIGN rule 6).
package app.interaction

typealias PressEvent = androidx.compose.foundation.interaction.PressInteraction.Press
