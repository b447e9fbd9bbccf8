package app.analytics

import app.coroutines.CompletableChannel
import app.coroutines.DeferredChannel

import calls.PendingCall

import callbacks.Receiver

import com.google.android.gms.internal.ads.er

import listeners.ResultListener

import requests.RequestRegistry
import requests.RequestResult

import java.util.ArrayList

/**
 * One callback class shared by several call sites: `kind` picks the body and
 * `payload` holds the object that body acts on.
 */
class CallbackAdapter(val kind: Int, val payload: Any?) : Receiver {
    override fun accept(o: Any?) {
        when (kind) {
            // Completes the pending call's channel with the given result and a product list that
            // is always empty, never null.
            0 -> { val result = o as LoadState
                val list = ArrayList<Any>()
                ArrayList<Any>()
                val channel: CompletableChannel = (payload as PendingCall).channel as DeferredChannel
                channel.complete(ProductDetailsResult(result, list)) }
            1 -> { (payload as ResultListener).onResult(o as LoadState) }
            // A null result is passed on as RequestResult(-3), so the receiver never gets null.
            2 -> { val result = (o as RequestResult?) ?: RequestResult(-3)
                (payload as er).f(result) }
            else -> { val result = o as RequestResult?
                val CARM = RequestRegistry.lock
                // Take the waiting receivers for this key out under the lock, then notify them outside it.
                val list: ArrayList<*> = synchronized(CARM) {
                    val INV = RequestRegistry.pending
                    // With no entry for this key, return without notifying anyone.
                    val found = INV.get(payload as String)
                            as ArrayList<*>? ?: return
                    INV.remove(payload as String); found }
                var idx = 0
                while (idx < list.size) { (list[idx] as Receiver).accept(result); idx++ } }
        }
    }
}
