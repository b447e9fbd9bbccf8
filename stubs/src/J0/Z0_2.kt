// Type name (DESIGN rule 6): the text toolbar's status.
package J0

typealias Z0_2 = androidx.compose.ui.platform.TextToolbarStatus
