// Type name (DESIGN rule 6): Compose's Rect; app/ads/BridgeNames.kt names its members d (intersect) and
// e (Rect.Zero) as app/ads/CoroutineBody.kt calls them.
package p0

typealias c_2 = androidx.compose.ui.geometry.Rect
