/*
 * Tip-thread data: authors, rows of the tips index, tips, replies, and a thread with its replies,
 * plus the sort and report enums. Several copy overloads and read-only aliases let different
 * callers update vote state or reply lists under their own names. Each overload builds a new
 * instance through the constructor, so the fields set in the class body are recomputed.
 */
package app.tournament

/** Author of a tip or reply; [mine] when the server marks the author as the viewer. */
data class Author(val name: String?, val playerKey: String, val pro: Boolean, val official: Boolean, val mine: Boolean = false)

/** A game in the tips index, with its counts and top tip. */
data class ThreadItem(
    val game: GameRef,
    val threads: Int,
    val posts: Int,
    val lastActivityAt: Long,
    val topTip: TopTip?,
)

/** A tip thread. */
data class Message(
    @JvmField val id: String,
    val gameId: String,
    val title: String,
    val body: String,
    val author: Author,
    val createdAt: Long,
    val lastActivityAt: Long,
    @JvmField val upvotes: Int,
    @JvmField val upvoted: Boolean,
    val replies: Int,
    @JvmField val pinned: Boolean,
    val pending: Boolean,
    @JvmField val mine: Boolean,
    val slowModeSec: Int,
) {
    /** Threads sort by their latest activity. */
    @JvmField val sortKey: Long = lastActivityAt

    /** [replies] as the thread page (FeedPageState) counts them. */
    val count: Int get() = replies

    /** With [count] replies (FilterLambda). */
    fun copy(count: Int): Message = copy(replies = count)

    /** With the vote state [count] upvotes and [enabled] upvoted (ListUpdater). */
    fun copy(count: Int, enabled: Boolean): Message = copy(upvotes = count, upvoted = enabled)

    /** [pending] as the "tip posted" toast (EventHandler) reads it. */
    val underReview: Boolean get() = pending

    /** [upvoted] and [upvotes] as the thread's vote (StartupActionLambda) reads them. */
    @JvmField val liked: Boolean = upvoted
    /**
     * liked, likes and sortKey are set once at construction; each copy builds a new instance, so
     * they follow the copied upvotes, upvoted and lastActivityAt.
     */
    @JvmField val likes: Int = upvotes

    /**
     * This static copy takes the whole message; only likes and liked change the result, and every
     * other field stays as it is in message.
     */
    companion object {
        /** With [likes] upvotes and [liked] upvoted (CommentSectionLambda kind 1). */
        @JvmStatic
        fun copy(message: Message, likes: Int, liked: Boolean, unused: Int, mask: Int): Message = message.copy(upvotes = likes, upvoted = liked)
    }
}

/** A reply in a tip thread. */
data class FeedItem(
    @JvmField val id: String,
    val threadId: String,
    val body: String,
    val author: Author,
    val createdAt: Long,
    @JvmField val upvotes: Int,
    @JvmField val upvoted: Boolean,
    val pending: Boolean,
    val mine: Boolean,
) {
    /** [pending] as the reply action names it. */
    val underReview: Boolean get() = pending

    /** A reply is never pinned (the vote action reads it as a tip's). */
    @JvmField val pinned: Boolean = false

    /** With the vote state [count] upvotes and [enabled] upvoted (ListUpdater). */
    fun copy(count: Int, enabled: Boolean): FeedItem = copy(upvotes = count, upvoted = enabled)
}

/** The reply as the reply action names it. */
typealias Reply = FeedItem

/** A tip thread with its replies. */
data class MessageDetails(@JvmField val message: Message, val replies: List<FeedItem>) {
    /** [message] as the reply action names it. */
    val tip: Message get() = message

    /** [replies] as the thread page (FeedPageState) lists them. */
    val items: List<FeedItem> get() = replies

    /** With [items] as replies under [message]. */
    fun copy(items: List<FeedItem>, message: Message = this.message): MessageDetails = MessageDetails(message, items)

    /**
     * In this static copy, replies is used only when mask lacks the 2 bit and replies is not null.
     * Mask 2 with a new list keeps the old replies, mask 0 with null also keeps them, and mask 0
     * with a list swaps it in.
     */
    companion object {
        /** [details] with [message]; mask bit 2 keeps its replies (CommentSectionLambda kind 1). */
        @JvmStatic
        fun copy(details: MessageDetails, message: Message, replies: List<FeedItem>?, mask: Int): MessageDetails =
            MessageDetails(message, if (mask and 2 != 0 || replies == null) details.replies else replies)
    }
}

/** A tip thread's page: the tip and its replies. */
typealias FeedPageState = MessageDetails

/** The thread with its replies as the reply action names it. */
typealias TipDetail = MessageDetails

/** Sort order of a game's tips; [key] goes into the query. */
enum class TipSort(val key: String) { Top("top"), New("new") }

/** The tips list's sort, as the sort selector hands it on. */
typealias Update = TipSort

/** Reasons for reporting a comment or a tip; [key] is sent to the server. */
enum class ReportReason(val key: String) {
    /**
     * key is what goes to the server; labelRes maps each reason to its dialog label through an
     * exhaustive when, so a new reason needs a label too.
     */
    Spam("spam"), Abuse("abuse"), Other("other");

    /** The reason's label in the report dialogs. */
    val labelRes: Int get() = when (this) {
        Spam -> com.getpingplay.app.R.string.report_reason_spam
        Abuse -> com.getpingplay.app.R.string.report_reason_abuse
        Other -> com.getpingplay.app.R.string.report_reason_other
    }
}

/**
 * These are aliases of ReportReason, so tip reports and comment reports share the same three
 * reasons and keys.
 */
typealias TipReportReason = ReportReason

/** The reasons as the comment report sheet lists them. */
typealias Status = ReportReason
