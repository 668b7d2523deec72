/*
 * Builds the url a player pulls from, out of an ordered url list with a cursor. The cursor skips
 * empty entries, and each candidate goes through the NodeOptimizer. The scheme and port may be
 * rewritten by the suggested protocol; quic is used only after its native libraries load, and
 * plain rtmp is upgraded to rtmps. Finally the pri, _session_id and ts_con query params are
 * appended. Probe state lives in the ConnectionContext, which also gets a weak reference back to
 * this source, while DNS results and flags live on the optimizer.
 */
package app.ui

import android.text.TextUtils
import com.ss.pusher.core.params.LiveSdkSetting
import com.ss.pusher.core.utils.AVLog
import java.lang.ref.WeakReference
import java.util.UUID

class StreamSource(
    val setting: LiveSdkSetting,
    val connectionContext: ConnectionContext
) {
    /**
     * Candidate urls in order; pickUrl reads from urlIndex onward and skips empty entries.
     */
    var urlList: Array<String> = arrayOf()
    val nodeOptimizer: NodeOptimizer
    val sessionId: String

    // index of the current url in urlList
    var urlIndex = 0
    /**
     * Appended as pri only when nonzero, and always used as the suffix of sessionKey.
     */
    var priority: Long = 0

    var lastUpdateTime: Long = 0

    var cachedUrl: String? = null

    init {
        this.nodeOptimizer = NodeOptimizer(setting, connectionContext)
        // Held weakly, so the reference stored in the connection context does not keep this source
        // alive.
        connectionContext.streamSource = WeakReference<StreamSource>(this)

        // session id
        this.sessionId = if (TextUtils.isEmpty(setting.commonParams.sessionId)) {
            UUID.randomUUID().toString().replace("-".toRegex(), "")
        } else {
            setting.commonParams.sessionId
        }
    }


    // url to play: the node-optimized current url, with the suggested protocol and port
    // applied and the pri, _session_id and ts_con query params appended.
    val playUrl: String?
        get() {
            // The raw picked url; the ts_con check at the end reads this value, not the rewritten
            // one.
            val url = pickUrl()

            var realUrl = nodeOptimizer.optimizeUrl(url)
            // proto build schema
            var protoB = ""
            // if change scheme
            val suggestProtocol = setting.suggestProtocol
            // Only "quic" and "tls" choose a scheme; any other value leaves protoB empty and skips
            // the rewrite below.
            if (suggestProtocol == "quic") {
                protoB = "rtmpq://"
            } else if (suggestProtocol == "tls") {
                protoB = "rtmps://"
            }
            // appended port if found
            var port = -1
            // The port is looked up by the same protocol name; a missing or non-positive entry
            // also skips the rewrite.
            val tport = setting.rtmpPorts[setting.suggestProtocol]
            if (tport != null) {
                port = tport
            }
            // if set probe
            if (protoB.length > 0 && port > 0) {
                var newUrl = buildUrlWithPort(port, protoB, realUrl!!)
                // Without probe params the rewritten url is used directly; with probing disabled
                // the node-optimized url is kept.
                val bundler = connectionContext.probeParams as ProbeParamsBundler?
                if (bundler != null) {
                    // only when probing is not disabled
                    if (!bundler.probeDisabled) {
                        // A probeStatus above zero means quic was already found usable.
                        var useQuic = bundler.probeStatus > 0

                        // schema rtmpq, and not currently using quic
                        if (newUrl.startsWith("rtmpq") && !useQuic) {
                            var loadSuccess = true
                            try {
                                NativeLibraryLoader.loadLibrary("vcbasekit")
                            } catch (e: Throwable) {
                                loadSuccess = false
                            }
                            if (loadSuccess) {
                                try {
                                    NativeLibraryLoader.loadLibrary("ttquic")
                                } catch (e: Throwable) {
                                    loadSuccess = false
                                }
                            }

                            if (loadSuccess) {
                                // quic libs are loaded, quic can be used
                                bundler.probeStatus = 1
                                useQuic = true
                                AVLog.ioi(
                                    ProbeParamsBundler.TAG, "ttquic lib is load success"
                                )
                            } else {
                                bundler.probeStatus = 0
                                useQuic = false
                                AVLog.ioi(
                                    ProbeParamsBundler.TAG,
                                    "ttquic lib is load failed，change to nomal tcp"
                                )
                            }
                        }
                        // An rtmps rewrite is taken only when probeStatus is already positive,
                        // because nothing above sets useQuic for it.
                        if (useQuic) {
                            realUrl = newUrl
                        }
                    }
                } else {
                    // not set probe
                    realUrl = newUrl
                }
            }

            var pullUrl = realUrl
            if (pullUrl != null && pullUrl.startsWith("rtmp://")) {
                var rtmpsPort = 443
                // use parameter port
                val tPort = setting.rtmpPorts["tls"]
                if (tPort != null) {
                    rtmpsPort = tPort
                }
                pullUrl = buildUrlWithPort(rtmpsPort, "rtmps://", pullUrl)
            }
            if (!TextUtils.isEmpty(pullUrl) && priority != 0L) {
                pullUrl = UrlHostUtils.appendQueryParam(pullUrl, "pri", priority.toString() + "")
            }
            // With session id abc and priority 2 this appends _session_id=abc.2.
            if (!TextUtils.isEmpty(pullUrl) && !TextUtils.isEmpty(sessionKey())) {
                pullUrl =
                    UrlHostUtils.appendQueryParam(pullUrl, "_session_id", sessionKey())
            }

            // add ts_con=1 when the current url contains one of the ts_con cdns
            val tsConCdn = setting.tsConCdn
            if (!pullUrl.isNullOrEmpty() && tsConCdn.any { v -> url.contains(v) }
            ) {
                pullUrl = UrlHostUtils.appendQueryParam(pullUrl, "ts_con", "1")
            }

            return pullUrl
        }

    // prefix of the current url up to its first '/', only when node optimization changes the url
    val baseUrl: String?
        get() {
            val url = pickUrl()
            val nodeOptimizer = this.nodeOptimizer
            if (!TextUtils.isEmpty(url)) {
                val ws = nodeOptimizer.optimizeUrl(url)
                if (url == ws) {
                    return null
                }
                val id = url.indexOf('/', 0)
                try {
                    return url.substring(0, id + 1)
                } catch (t: Throwable) {
                    Result.failure<String>(t)
                    return null
                }
            }
            return null
        }

    // return session_id.priority as an parameter '_session_id'.
    fun sessionKey(): String {
        // The priority is appended even when it is zero, e.g. abc.0.
        if (!TextUtils.isEmpty(sessionId)) {
            return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(sessionId)
                    .append('.')
                    .append(priority)
            )
        }
        return ""
    }

    // returns the first non-empty url from urlIndex on, moving urlIndex past empty entries
    fun pickUrl(): String {
        return if (urlList.size != 0
        ) {
            var url: String? = null
            while (true) {
                if (urlIndex >= urlList.size) {
                    break
                }
                url = urlList[urlIndex]
                if (!TextUtils.isEmpty(url)) {
                    break
                }
                urlIndex++
            }
            url ?: ""
        } else {
            ""
        }
    }

    // resolves an optimized node for the current url and caches it
    fun optimizeDns() {
        val urlBase = pickUrl()
        val optimizer = nodeOptimizer
        if (!TextUtils.isEmpty(urlBase)) {
            // The hit flag and symbol are reset on each call, so they describe only the latest
            // resolution.
            optimizer.dnsOptHit = false
            optimizer.evaluateSymbol = ""
            // dnsOptOpen is only ever cleared in this method. Once the strategy is disabled or the
            // url is cached as INVALID_OPT_URL, later calls skip resolution until something else
            // sets the flag again.
            if (!optimizer.dnsStrategyEnabled) {
                AVLog.ioi("VeLiveNodeOptimize", "StrategyDns is disabled")
                optimizer.dnsOptOpen = false
            }
            if (optimizer.dnsOptOpen) {
                val cachedUrl = optimizer.dnsCache[urlBase]
                if ("INVALID_OPT_URL" == cachedUrl) {
                    optimizer.dnsOptOpen = false
                }
            }
            if (optimizer.dnsOptOpen) {
                try {
                    // The result is read as the optimized url at index 0 and the evaluate symbol
                    // at index 1. An empty first entry caches nothing and leaves the hit flag
                    // false. A shorter array or a resolver error lands in the catch and is logged.
                    val urls: Array<String> = optimizer.resolveDns(urlBase)
                    if (!TextUtils.isEmpty(urls[0])) {
                        optimizer.dnsCache[urlBase] = urls[0]
                        optimizer.dnsOptHit = true
                        AVLog.ioi(
                            "VeLiveNodeOptimize",
                            StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder()
                                    .append("Dns optimize hit: ")
                                    .append("optimized url ")
                                    .append(urls[0])
                                    .append(", ")
                                    .append("evaluate symbol ")
                                    .append(urls[1])
                                    .append("mDnsOptOpen: ")
                                    .append(optimizer.dnsOptOpen)
                                    .append("mDnsOptHit: true")
                            )
                        )
                        optimizer.evaluateSymbol = urls[1]
                        if (TextUtils.isEmpty(optimizer.evaluateSymbol)) {
                            optimizer.evaluateSymbol = "sdk_previous_dns"
                        }
                    }
                } catch (e: Exception) {
                    SdkUtils.logException(e)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildUrlWithPort(port: Int, protoB: String, inUrl: String): String {
            var url = inUrl
            val idx = url.indexOf("://")
            if (idx > 0) {
                url = url.substring(idx + 3)
            }
            val p = url.indexOf("/")
            val pp = url.indexOf(":")

            var host: String? = ""
            var path: String? = ""
            if (p > 0) {
                // The host ends at the first ':' only when that colon comes before the first '/'.
                // For a:1/x the host is "a"; for a/x:1 it is "a".
                host = url.substring(0, if (pp <= 0 || pp > p) p else pp)
                path = url.substring(p)
            } else {
                host = url
            }

            return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(protoB)
                    .append(host)
                    .append(':')
                    .append(port)
                    .append(path)
            )
        }
    }
}
