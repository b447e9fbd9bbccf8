/*
 * A no-argument function that always returns null; l holds a shared instance.
 */
package d

import kotlin.jvm.internal.Lambda

class c_2(i: Int) : Lambda<Any?>(i), () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        @JvmField
        val l = c_2(0)
    }
}
