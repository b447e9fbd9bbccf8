// Stand-in for ChannelResult's getOrNull as a static helper.
package app.channels

import kotlinx.coroutines.channels.ChannelResult

object JobUtils {
    fun getOrNull(result: ChannelResult<Any?>): Any? = result.getOrNull()
}
