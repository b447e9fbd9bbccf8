// Type name on which the files call no obfuscated member (DESIGN rule 6): a layout's coordinates.
package I0

typealias j0_2 = androidx.compose.ui.layout.LayoutCoordinates
