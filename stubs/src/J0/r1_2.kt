// Stand-in for the animator duration scale of a context (under the short name J0.r1_2): a(context) = the system's
// ANIMATOR_DURATION_SCALE setting (1 when unset) as a StateFlow.
package J0

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The setting is read once and later changes are not pushed into the flow, whereas Compose's
 * window recomposer observes the setting and updates its scale flow.
 */
object r1_2 {
    @JvmStatic fun a(context: Context): StateFlow<Float> =
        MutableStateFlow(Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f))
}
