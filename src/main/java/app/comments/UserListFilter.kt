package app.comments

import app.tournament.RemoteComment

// Mode 0 drops the target comment and the entries whose parent is the target; any other mode
// replaces the entry that has the target's id with the target.
class UserListFilter(
    val target: RemoteComment,
    val mode: Int
) : y5.c_2<List<*>, List<*>> {

    override fun invoke(list: List<*>): List<*> =
        when (mode) {
            0 -> list.filter { item ->
                val c = item as RemoteComment
                // Only entries whose parentId equals the target's id are dropped. Replies to those
                // replies are kept.
                c.id != target.id && c.parentId != target.id
            }
            else -> list.map { item ->
                val c = item as RemoteComment
                // Every entry with the target's id is replaced, and the list's size and order are
                // kept.
                if (c.id == target.id) target else c
            }
        }
}
