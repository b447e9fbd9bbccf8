// Type name (DESIGN rule 6): produceState's scope.
package X

typealias k0_2 = androidx.compose.runtime.ProduceStateScope<Any?>
