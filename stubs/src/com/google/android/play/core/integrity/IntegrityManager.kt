// Stand-in for Play Integrity (a Google Play service): the verdict token is made on the device
// from the request's nonce, so the backend replacement can check that it belongs to the run.
package com.google.android.play.core.integrity

import android.content.Context
import com.google.android.gms.tasks.Task
import java.util.Base64

class IntegrityTokenRequest private constructor(val nonce: String) {
    class Builder {
        private var nonce = ""
        fun setNonce(nonce: String) = apply { this.nonce = nonce }
        fun build() = IntegrityTokenRequest(nonce)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}

class IntegrityTokenResponse(private val token: String) {
    fun token() = token
}

class IntegrityManager internal constructor(private val packageName: String) {
    fun requestIntegrityToken(request: IntegrityTokenRequest): Task<IntegrityTokenResponse> {
        // Play Integrity also rejects nonces that are too short, too long or not web-safe Base64.
        if (request.nonce.isEmpty()) return Task.forException(IllegalArgumentException("nonce is required"))
        val verdict = "{\"nonce\":\"${request.nonce}\",\"packageName\":\"$packageName\",\"deviceIntegrity\":\"MEETS_DEVICE_INTEGRITY\"}"
        // Play Integrity's token is encrypted; this one is plain Base64-encoded JSON.
        return Task.forResult(IntegrityTokenResponse(Base64.getUrlEncoder().withoutPadding().encodeToString(verdict.toByteArray())))
    }
}

object IntegrityManagerFactory {
    @JvmStatic fun create(context: Context) = IntegrityManager(context.packageName)
}
