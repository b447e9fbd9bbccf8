// Type names on which the files call no obfuscated member (rule 6): the drag detector's callbacks.
package A

/** On drag end (the last change). */
typealias f0_2 = Function1<*, *>
/** On drag (change, amount). */
typealias u_2 = Function2<*, *, *>
