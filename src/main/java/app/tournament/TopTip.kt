package app.tournament

/** A published Top Tip: its text and author. */
data class TopTip(
    val id: String,
    val title: String,
    val body: String,
    val upvotes: Int,
    val author: Author,
)
