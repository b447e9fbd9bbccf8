// Custom Tabs' callback binder (obfuscated p.e_2), as app/tabs/TabSession.kt puts it in the session extra.
package p

typealias e_2 = android.os.IBinder
