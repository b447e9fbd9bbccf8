// Stand-in for Custom Tabs' CustomTabsSession (under the short name C2.i_2), as app/tabs/TabSession.kt reads it:
// n the callback binder, o the browser's ComponentName.
package C2

class i_2(@JvmField val n: Any?, @JvmField val o: Any?)
