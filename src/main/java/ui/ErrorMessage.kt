/*
 * Makes errors.ErrorMessage available under the ui package.
 */
package ui

typealias ErrorMessage = errors.ErrorMessage
