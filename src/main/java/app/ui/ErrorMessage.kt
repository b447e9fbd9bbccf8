/*
 * Two names for errors.ErrorMessage that code in app.ui can use.
 */
package app.ui

typealias ErrorMessage = errors.ErrorMessage
typealias UiText = errors.ErrorMessage
