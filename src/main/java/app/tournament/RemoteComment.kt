package app.tournament

/** One comment; [parentId] is set on replies. */
data class RemoteComment(
    val id: String,
    val author: String,
    val text: String,
    @JvmField val createdAt: Long,
    val mine: Boolean,
    val parentId: String?,
    val likes: Int,
    val liked: Boolean,
    val authorKey: String,
) {
    /** The author's name, as the comments sheet's reply row calls it. */
    val username: String get() = author
}
