// Stand-in for Compose's window-insets holder of a view (Android-only, internal to foundation-layout) as
// DispatchLambda kind 0 and CleanupAction kind 0 reach it: the listener that takes the view's insets, and
// the count of users that share it.
package app.lifecycle

import android.view.View
import android.view.WindowInsetsAnimation

class AttachListenerHolder(@JvmField val insetsListener: Listener) {
    @JvmField var attachCount: Int = 0

    /** The view's insets listener: applied insets, attach state and insets animations. */
    abstract class Listener :
        WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP), View.OnApplyWindowInsetsListener, View.OnAttachStateChangeListener
}
