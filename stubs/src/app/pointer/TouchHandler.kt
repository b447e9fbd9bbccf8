// Stand-in for Compose's pointer interop filter (Android-only): the view's touch handler.
package app.pointer

class TouchHandler(@JvmField val onTouchEvent: (android.view.MotionEvent) -> Boolean)
