// Stand-in for Compose's Android frame clock (Android-only) as DispatchLambda kind 19 reaches it: its choreographer.
package app.settings

class ChoreographerHolder(@JvmField val choreographer: android.view.Choreographer)
