// Channel type names (DESIGN rule 7); app/ads/BridgeNames.kt names ReceiveChannel.cancel c.
package K5

typealias s_2 = kotlinx.coroutines.channels.ReceiveChannel<Any?>
typealias e_2 = kotlinx.coroutines.channels.Channel<Any?>
