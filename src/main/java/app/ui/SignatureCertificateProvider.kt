/*
 * Supplies a merchant user's signing certificate, either from the certificate store or by
 * requesting one with the user's public key plus a nonce or session id. initCert chooses the path.
 * loadCertificate times and logs the request, while fetchCertificate retries on non-zero error
 * codes and stores each success.
 */
package app.ui

import com.bytedance.pipo.security.ab.SignatureCertConfig
import com.bytedance.pipo.security.certificate.api.CertApi
import com.bytedance.pipo.security.certificate.api.CertificateRequest
import com.bytedance.pipo.security.certificate.api.CertificateResponse

class SignatureCertificateProvider(
    keyPairSupplier: KeyPairSupplier,
    certStoreSupplier: CertStoreSupplier,
    val nonceSessionProvider: NonceSessionProvider,
    val certApi: CertApi,
    val merchantId: String,
    val merchantUserId: String,
    val config: SignatureCertConfig,
) : CertInitializer {

    val keyPairProvider = keyPairSupplier
    val certStore = certStoreSupplier
    val logger = InitProcessLogger()

    /**
     * Locks the same monitor as initCert, which calls this while already holding that lock.
     */
    @Synchronized
    fun clearCache() {
        certStore.remove(merchantId, merchantUserId)
    }

    fun loadCertificate(): SignatureCertificate {
        val cached = certStore.get(merchantId, merchantUserId)
        // Reuse the cached certificate unless it expires within the configured number of days
        if (cached != null && cached.expiryTime > System.currentTimeMillis() + config.expireOptTime * 24 * 60 * 60 * 1000) {
            // With expireOptTime 3 the margin is 3*24*60*60*1000 = 259,200,000 ms, so a cached
            // certificate that expires in two days is replaced by a fetch.
            return cached
        }

        logger.start("init")
        var elapsed = -1L
        val result = runCatching {
            val start = System.currentTimeMillis()
            val cert = fetchCertificate(0)
            elapsed = System.currentTimeMillis() - start
            cert
        }
        if (result.isSuccess) {
            logger.logSuccess(elapsed, "init")
        }
        // The failure is logged before getOrThrow rethrows it, so callers still receive the
        // original exception.
        result.exceptionOrNull()?.let { logger.logFailure("init", it) }
        return result.getOrThrow()
    }

    fun fetchCertificate(retryCount: Int): SignatureCertificate {
        val keyMaterial = keyPairProvider.getKeyMaterial(merchantId, merchantUserId)
        val nonce = nonceSessionProvider.getNonce()
        val sessionId = nonceSessionProvider.getSessionId()

        // Key material, nonce and session id are re-read on every attempt. A nonce takes
        // precedence: the session id is only sent, as the first argument, when there is no nonce.
        val response: CertificateResponse = if (nonce != null) {
            val request = CertificateRequest(
                keyMaterial.publicKey,
                nonce,
                merchantUserId,
                merchantId,
            )
            // A null body fails the non-null cast and throws, and throws like this propagate
            // without any retry.
            certApi.requestCertificate(null, request).execute().body as CertificateResponse
        } else if (sessionId != null) {
            val request = CertificateRequest(
                keyMaterial.publicKey,
                null,
                merchantUserId,
                merchantId,
            )
            certApi.requestCertificate(sessionId, request).execute().body as CertificateResponse
        } else {
            throw Exception(
                StringBuilderUtils.toStringOf(
                    StringBuilderUtils.newBuilder()
                        .append(CertErrorCode.INIT_CERT_ERROR.getMessage())
                        .append(": Both nonce & session id are null"),
                ),
            )
        }

        // Only the string "0" counts as success, and the certificate is stored before it is
        // returned.
        if (response.errorCode == "0") {
            val certificate = SignatureCertificate(
                merchantId = merchantId,
                merchantUserId = merchantUserId,
                privateKey = keyMaterial.privateKey,
                certPem = response.certPem,
                expiryTime = response.expiryTime,
            )
            certStore.put(certificate)
            return certificate
        }

        val nextRetry = retryCount + 1
        val retryConfig = config.retryConfig
        // With retryTimes 2, attempts run at retryCount 0, 1 and 2. A third failure gives
        // nextRetry 3 and throws with retry_cnt=2.
        if (nextRetry > retryConfig.retryTimes) {
            throw Exception(
                StringBuilderUtils.toStringOf(
                    StringBuilderUtils.newBuilder()
                        .append(CertErrorCode.INIT_CERT_ERROR.getMessage())
                        .append(":err_code=")
                        .append(response.errorCode)
                        .append(",retry_cnt=")
                        .append(retryCount),
                ),
            )
        }

        // Sleeps on the calling thread, which under initCert still holds the instance lock.
        Thread.sleep(retryConfig.retryInterval)
        return fetchCertificate(nextRetry)
    }

    @Synchronized
    override fun initCert(fromNetwork: Boolean, forceRefresh: Boolean): SignatureCertificate {
        if (forceRefresh) {
            clearCache()
        }
        // fromNetwork alone still lets loadCertificate reuse a cached certificate that is not near
        // expiry, because only forceRefresh clears the store first.
        if (fromNetwork || forceRefresh) {
            return loadCertificate()
        }

        // The cache-only path returns the stored certificate whatever its expiry, and throws when
        // none is stored.
        val cached = certStore.get(merchantId, merchantUserId)
        if (cached != null) {
            return cached
        }
        throw Exception(CertErrorCode.GET_CERT_FROM_CACHE_ERROR.getMessage())
    }
}
