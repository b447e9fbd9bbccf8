/*
 * Keys a row by its Game's id; other item types fail the cast.
 */
package app.lists

/** The key of a catalog row in a lazy list: its game's id (creator/ui/PageListContent). */
class ListKeyLambda(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as app.tournament.Game).id
}
