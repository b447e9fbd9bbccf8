// Stand-in for kotlinx.coroutines' DisposableHandle under its short name: a() = dispose().
package I5

interface K_2 : kotlinx.coroutines.DisposableHandle {
    fun a()

    override fun dispose() = a()
}
