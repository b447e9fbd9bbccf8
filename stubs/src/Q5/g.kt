// Stand-in for kotlinx.coroutines' Semaphore implementation (under the short name Q5.g), forwarding to the real
// Semaphore: c() = release().
package Q5

import kotlinx.coroutines.sync.Semaphore

class g(permits: Int) {
    @JvmField val real: Semaphore = Semaphore(permits)

    fun c() = real.release()
}
