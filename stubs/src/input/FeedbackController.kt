// Stand-in name for Compose's HapticFeedback (LocalHapticFeedback.current).
package input

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** perform(0) = performHapticFeedback(LongPress), the one feedback the action rail gives before an action. */
class FeedbackController(private val real: HapticFeedback) {
    fun perform(type: Int) {
        // Other types do nothing here, unlike HapticFeedback.
        if (type == 0) real.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
