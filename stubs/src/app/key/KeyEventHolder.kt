// Stand-in for Compose's KeyEvent on Android: the platform event it wraps.
package app.key

class KeyEventHolder(@JvmField val nativeEvent: android.view.KeyEvent)
