package com.bytedance.bpea.cert.token

import com.bytedance.bpea.basics.Cert

/**
 * Stands for the privacy SDK's token certificate (a stub: the SDK is not served): a certificate
 * that names, by its token, the caller of a sensitive API (location, permissions).
 */
class TokenCert(val token: String) : Cert() {
    companion object {
        @JvmStatic
        fun with(token: String): TokenCert = TokenCert(token)
    }
}
