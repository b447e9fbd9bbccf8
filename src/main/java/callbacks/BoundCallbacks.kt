/*
 * Each invoke passes the stored value to target and returns its result.
 */
package callbacks

/** A callback bound to its argument: kind 16 hands [value] to [target]. */
class BoundCallbacks(val kind: Int, val target: (Any?) -> Any?, val value: Any?) : () -> Any? {
    override fun invoke(): Any? = target(value)
}
