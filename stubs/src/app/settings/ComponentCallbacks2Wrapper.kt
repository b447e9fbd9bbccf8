// Type name on which the files call no invented member (DESIGN rule 6).
package app.settings

typealias ComponentCallbacks2Wrapper = android.content.ComponentCallbacks2
