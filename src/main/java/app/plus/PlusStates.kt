@file:JvmName("PlusStates")

package app.plus

import app.tournament.ServerPlusState

/** Server Plus counts when it is active and not expired at [now]; a null untilMs never expires. */
fun ServerPlusState.isValidAt(now: Long): Boolean = active && (untilMs == null || untilMs > now)
