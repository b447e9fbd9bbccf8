// Invented name for kotlinx.coroutines' CoroutineScope (rule 6).
package app.coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
