/*
 * A FrameLayout that passes touch events on only while touchEnabled is true, returning false
 * otherwise, and that ignores its children's disallow-intercept requests.
 */
package app.comments

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchGateFrameLayout(context: Context) : FrameLayout(context) {
    var touchEnabled = false

    override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
        // Requests from children to stop interception are ignored.
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (touchEnabled) super.dispatchTouchEvent(ev) else false
    }
}
