// Stand-in for a flow predicate lambda of Compose animation (under the short name t.D_2); kind 2: a duration scale
// above zero (the frame loop resumes once animations are on again).
package t

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun D_2(kind: Int, completion: Any?): suspend (Any?) -> Boolean = { (it as Float) > 0f }
