// Type name on which the files call no invented member (DESIGN rule 6).
package app.refs

typealias WeakReference2 = java.lang.ref.WeakReference<Any?>
