/*
 * Wraps another instance of the same base type and passes most calls straight to it, with three
 * exceptions. l copies the delegate's listing into a new ArrayList and sorts it. q returns the
 * delegate's metadata unchanged when its d field is null, and otherwise builds a new l_2 from the
 * same eight field values. v creates missing parent directories through this object's own d before
 * asking the delegate for the sink.
 */
package app.tabs

import e6.m_2
import e6.u_2
import okio.FileHandle
import okio.Sink
import okio.Source

import java.util.Collections

class ForwardingFileSystem(@JvmField val delegate: m_2) : m_2() {

    override fun b(file: u_2): Sink {
        return delegate.b(file)
    }

    override fun c(source: u_2, target: u_2) {
        delegate.c(source, target)
    }

    override fun close() {
        delegate.close()
    }

    override fun d(dir: u_2) {
        delegate.d(dir)
    }

    override fun f(path: u_2) {
        delegate.f(path)
    }

    override fun l(dir: u_2): List<u_2> {
        val iterable = delegate.l(dir)
        val list = ArrayList<u_2>()
        for (path in iterable) {
            list.add(path)
        }
        // Sorting is skipped for zero or one entries. Any longer listing comes back in the natural
        // order of u_2, not in the delegate's order.
        if (list.size > 1) {
            Collections.sort(list)
        }
        return list
    }

    override fun q(path: u_2): e6.l_2? {
        val metadata = delegate.q(path) ?: return null
        val target = metadata.d as u_2? ?: return metadata
        return e6.l_2(
            metadata.b,
            metadata.c,
            target,
            metadata.e as Long?,
            metadata.f as Long?,
            metadata.g as Long?,
            metadata.h as Long?,
            metadata.i
        )
    }

    override fun toString(): String {
        return ForwardingFileSystem::class.simpleName + "(" + delegate + ")"
    }

    override fun u(file: u_2): FileHandle {
        return delegate.u(file)
    }

    override fun v(file: u_2, mustCreate: Boolean): Sink {
        // Creates any missing parent directories, outermost first, before opening the sink.
        var parent = file.c()
        if (parent != null) {
            val directories = ArrayDeque<u_2>()
            // Walks up through c() and stops at the first ancestor for which j returns true, or at
            // the root, where c() gives null. For a/b/c.txt where neither a nor a/b passes j, the
            // deque ends as [a, a/b], so a is created before a/b.
            while (parent != null && !j(parent)) {
                directories.addFirst(parent)
                parent = parent.c()
            }
            val iterator = directories.iterator()
            while (iterator.hasNext()) {
                // d is called on this wrapper, which forwards each directory to the delegate in
                // turn.
                d(iterator.next())
            }
        }
        return delegate.v(file, mustCreate)
    }

    override fun x(file: u_2): Source {
        return delegate.x(file)
    }
}
