// Stand-in for a Compose lambda class reading an int state (under the short name s.o_2): kind 0 = its value.
package s

@Suppress("UNUSED_PARAMETER")
class o_2(private val state: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (state as androidx.compose.runtime.IntState).intValue
}
