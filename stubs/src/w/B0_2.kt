// Stand-in for the gesture body of Compose foundation's tap detector (detectTapGestures' body, internal),
// which SuspendTask's default case hands to awaitEachGesture. No job reaches that case, so the body is
// not written here.
package w

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun B0_2(vararg captured: Any?): suspend AwaitPointerEventScope.() -> Unit = {
    throw UnsupportedOperationException("internal tap detector of Compose foundation")
}
