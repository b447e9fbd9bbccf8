package Y4

import app.tournament.Message

/** Kind 2: a tip list without [tip] (the delete action's update, ActionCoroutine case 7). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun m0_2(tip: Message, kind: Int): (Any?) -> Any? = { list -> (list as List<*>).filter { (it as Message).id != tip.id } }
