// Stand-in for okio's FileMetadata (under the short name e6.l_2): regular file, directory, symlink target, size,
// created, last modified and last accessed (ms), extras, as okio's metadataOrNull gives them.
package e6

class l_2(
    @JvmField val b: Boolean, @JvmField val c: Boolean, @JvmField val d: u_2?, @JvmField val e: Long?,
    @JvmField val f: Long?, @JvmField val g: Long?, @JvmField val h: Long?,
    @JvmField val i: Map<kotlin.reflect.KClass<*>, Any>,
)
