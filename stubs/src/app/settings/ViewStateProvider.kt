// Stand-in for the merged compiled-form lambda class of WrappedComposition's content, kind 1: composes the
// last content with the composer it is given.
package app.settings

class ViewStateProvider(val holder: ViewStateHolder, val content: (Any?, Any?) -> Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = content(composer, changed)
}
