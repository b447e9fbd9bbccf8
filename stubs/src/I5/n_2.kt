// Type name (DESIGN rule 7): a deferred value.
package I5

typealias n_2 = kotlinx.coroutines.Deferred<Any?>
