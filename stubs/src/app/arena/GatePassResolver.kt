// Stand-in for TextLinkScope's shouldMeasureLinks lambda (internal to Compose foundation), kind 2: the
// layout is of the scope's own text.
package app.arena

class GatePassResolver(val scope: Player, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = scope.layoutState.value?.real?.layoutInput?.text == scope.text
}
