// Type names on which the files call no obfuscated member (rule 6).
package k5

/** kotlin.collections.AbstractCollection (its toString lambda names the collection). */
typealias a_2 = kotlin.collections.AbstractCollection<*>
/** kotlin.collections.AbstractMap (its toString lambda names the map). */
typealias e_2 = kotlin.collections.AbstractMap<*, *>
