// Type name on which the files call no invented member: a completion handler (DESIGN rule 6).
package app.handlers

typealias ErrorHandler = (Throwable?) -> Unit
