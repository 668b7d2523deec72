package com.bytedance.bpea.cert.token

import com.bytedance.bpea.basics.Cert

/**
 * Stands for the privacy SDK's token certificate (a stub: the SDK is not served): a certificate
 * that names, by its token, the caller of a sensitive API (location, permissions), with the
 * authorization code that the caller gave it, if any.
 */
class TokenCert(val token: String) : Cert() {
    var authCode: String? = null
        private set

    fun auth(code: String): TokenCert {
        authCode = code
        return this
    }

    companion object {
        @JvmStatic
        fun with(token: String): TokenCert = TokenCert(token)
    }
}
