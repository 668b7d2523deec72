package app.ui

/**
 * Arguments used to open a Stellar page.
 */
data class StellarPageArgs(
    val entrance: String? = null,
    val enterFrom: String? = null,
    val pageId: String? = null,
    val previousPageId: String? = null,
    val traceId: String? = null,
    val sessionId: String? = null,
    val host: String? = null,
    val path: String? = null,
    val merchantId: String? = null,
    val extraParams: String? = null,
    val pageTitle: String? = null,
    val containerId: String? = null,
    val targetPage: String? = null,
    val extraLog: String? = null,
    val reportPageEvent: Int? = null,
    val btmId: String? = null,
) : PageArgs
