// Type name on which the files call no invented member (DESIGN rule 6).
package app.settings

typealias FrameCallbackTask = android.view.Choreographer.FrameCallback
