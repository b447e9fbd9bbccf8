// Stand-in for Play Billing's SubscriptionUpdateParams as app/nav/PurchaseAction.java names it: a
// first purchase carries an empty one (new UpdateParams(10)).
package params

class UpdateParams(@JvmField val kind: Int)
