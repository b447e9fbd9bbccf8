// Stand-in for a snapshotFlow block of Compose animation (under the short name Y0.l_2); kind 7 reads the duration
// scale of [scope]'s context (MotionDurationScale, 1 when none is set).
package Y0

import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun l_2(kind: Int, scope: CoroutineScope): () -> Float = {
    scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
}
