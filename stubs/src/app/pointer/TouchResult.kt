// Stand-in for the pointer interop filter's dispatch state (Android-only, internal to Compose ui).
package app.pointer

enum class TouchResult { Unknown, Dispatching, NotDispatching }
