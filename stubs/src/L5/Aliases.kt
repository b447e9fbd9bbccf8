// Flow type names (DESIGN rule 7).
package L5

typealias e_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias d_2 = kotlinx.coroutines.flow.Flow<Any?>
