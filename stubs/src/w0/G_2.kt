// Stand-in for PathFillType's companion under its short name: a = NonZero (as its Int value).
package w0

object G_2 {
    @JvmField val a: Int = 0
}
