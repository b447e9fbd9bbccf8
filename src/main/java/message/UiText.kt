/*
 * Makes errors.ErrorMessage available under the message package as UiText.
 */
package message

typealias UiText = errors.ErrorMessage
