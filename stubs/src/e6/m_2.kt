// Stand-in for okio's FileSystem (under the short name e6.m_2), as app/tabs/ForwardingFileSystem.kt extends and
// calls it: each member forwards to a served okio FileSystem (the system's unless one is handed in).
package e6

open class m_2(private val real: okio.FileSystem = okio.FileSystem.SYSTEM) {
    /** appendingSink */
    open fun b(file: u_2): okio.Sink = real.appendingSink(file.path)
    /** atomicMove */
    open fun c(source: u_2, target: u_2) = real.atomicMove(source.path, target.path)
    /** close */
    open fun close() = real.close()
    /** createDirectory */
    open fun d(dir: u_2) = real.createDirectory(dir.path)
    /** delete */
    open fun f(path: u_2) = real.delete(path.path)
    /** exists: okio's own rule, metadata present */
    fun j(path: u_2): Boolean = q(path) != null
    /** list */
    open fun l(dir: u_2): List<u_2> = real.list(dir.path).map(::u_2)
    /** metadataOrNull */
    open fun q(path: u_2): l_2? = real.metadataOrNull(path.path)?.let {
        l_2(it.isRegularFile, it.isDirectory, it.symlinkTarget?.let(::u_2), it.size, it.createdAtMillis,
            it.lastModifiedAtMillis, it.lastAccessedAtMillis, it.extras)
    }
    /** openReadOnly */
    open fun u(file: u_2): okio.FileHandle = real.openReadOnly(file.path)
    /** sink */
    open fun v(file: u_2, mustCreate: Boolean): okio.Sink = real.sink(file.path, mustCreate)
    /** source */
    open fun x(file: u_2): okio.Source = real.source(file.path)
}
