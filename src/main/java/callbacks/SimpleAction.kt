/*
 * Every invoke returns Unit, whatever kind holds.
 */
package callbacks

/** A merged no-argument lambda; kind 19 (the Plus sheet's disabled buttons) does nothing. */
class SimpleAction(@JvmField val kind: Int) : y5.a_2<Any?> {
    override fun invoke(): Any? = Unit
}
