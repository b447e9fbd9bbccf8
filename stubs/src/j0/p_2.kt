// The Modifier type as compiled-form code names it (rule 6).
package j0

typealias p_2 = androidx.compose.ui.Modifier
