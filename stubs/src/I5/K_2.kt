// Type name (DESIGN rule 7): a completable job; app/ads/BridgeNames.kt names complete a.
package I5

typealias K_2 = kotlinx.coroutines.CompletableJob
