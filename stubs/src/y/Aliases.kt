// Type names (DESIGN rule 6): the interaction source and an interaction; app/ads/BridgeNames.kt names
// MutableInteractionSource's interactions and emit a.
package y

typealias i_2 = androidx.compose.foundation.interaction.MutableInteractionSource
typealias h_2 = androidx.compose.foundation.interaction.Interaction
