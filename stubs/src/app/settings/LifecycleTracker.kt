// Stand-in for Compose's Android UI dispatcher (Android-only) as DispatchLambda kind 18 reaches it: the
// lock and the frame callbacks waiting for the next frame.
package app.settings

import android.view.Choreographer

class LifecycleTracker {
    @JvmField val lock = Any()
    @JvmField val pendingCallbacks: MutableList<Choreographer.FrameCallback> = ArrayList()
}
