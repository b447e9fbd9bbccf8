// Stand-in for material3's derived "shown" checks (obfuscated N.A_2; kind 2 the placeholder, 3 the prefix and
// suffix), as app/ui/material/TextFieldKt.java hands them to derivedStateOf: the animated alpha is above 0.
package N

@Suppress("UNUSED_PARAMETER")
class A_2(private val alpha: t.b0_2, kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = (alpha.s.value as Float) > 0f
}
