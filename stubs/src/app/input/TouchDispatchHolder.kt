// Stand-in for Compose's pointer interop filter (Android-only) as DispatchLambda kind 1 reaches it: whether
// the gesture goes to the view.
package app.input

import app.pointer.TouchResult

class TouchDispatchHolder {
    @JvmField var dispatchState: TouchResult = TouchResult.Unknown
}
