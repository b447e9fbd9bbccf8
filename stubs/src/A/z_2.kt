// Type name on which the files call no obfuscated member (rule 6): a modal sheet's content scope.
package A

typealias z_2 = androidx.compose.foundation.layout.ColumnScope
