package Y4

import app.tournament.Message

/** A tip list without [tip]: kind 2 after a delete (ActionCoroutine case 7), kind 1 after a report (SuspendTask case 2). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun m0_2(tip: Message, kind: Int): (Any?) -> Any? = { list -> (list as List<*>).filter { (it as Message).id != tip.id } }
