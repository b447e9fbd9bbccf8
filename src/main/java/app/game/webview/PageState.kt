/*
 * Lets the web view code refer to app.play.PlayState as PageState.
 */
package app.game.webview

typealias PageState = app.play.PlayState
