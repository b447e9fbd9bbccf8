// Type name (DESIGN rule 6): Compose runtime's MutableVector; app/ads/BridgeNames.kt names its members
// l (content), n (size) and a(index, element) (add).
package Z

typealias e_2 = androidx.compose.runtime.collection.MutableVector<Any?>
