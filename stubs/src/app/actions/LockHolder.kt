// Stand-in for the initializer that a lazily made holder takes (DispatchLambda kind 16); nothing of it is called.
package app.actions

open class LockHolder
