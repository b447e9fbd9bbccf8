// Stand-in for the press scope of Compose foundation's tap detector (internal; under the short name w.Y_2), made
// for a pointer input scope's density. Nothing is called on it here.
package w

class Y_2(@JvmField val density: androidx.compose.ui.unit.Density)
