/*
 * Shorter names for the update state and two of its cases.
 */
package update

typealias UpdateState = app.update.UpdateState
typealias ReadyToInstall = app.update.UpdateState.ReadyToInstall

/** An update to fetch from outside the app, at its url. */
typealias ExternalUpdate = app.update.UpdateState.Available
