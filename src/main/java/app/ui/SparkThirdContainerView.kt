/*
 * Hosts a third-party web page inside a frame. The web view, its client, user agent and chrome
 * client are set up once at construction. load binds a SparkThirdContext, picks a status view,
 * tags the data flow id, shows a loading or error overlay based on connectivity and loads the URL,
 * optionally rewritten by OverrideUrlState. Back navigation lets OverrideUrlState intercept first.
 * reload replays load with the stored context, which detaching clears.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.hybrid.spark.third.container.SparkThirdWebViewInner
import com.bytedance.hybrid.spark.third.router.SparkThirdContext
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.security.OptIABUAExp

import java.util.LinkedHashMap

/**
 * 第三方容器视图
 *
 * Container view for third-party pages
 */
class SparkThirdContainerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SparkThirdView, PageRefreshable,
  SharedPreferences.OnSharedPreferenceChangeListener {
  /**
   * Headers sent with every loadUrl call; an empty map when no config provider exists.
   */
  val headers: Map<String, String> = ThirdPartyRouter.configProvider
                                       ?.getDefaultHeaders() ?: LinkedHashMap()
  var sparkContext: SparkThirdContext? = null
  val webView: SparkThirdWebViewInner
  val statusContainer: FrameLayout
  val debugLabel: TextView
  var statusView: HybridKitService? = null
  var statusInitialized = false
  var progressBar: AnchorViewContract? = null
  var errorView: View? = null
  var loadingView: View? = null
  /**
   * A single client instance, installed at construction and given the context on each load.
   */
  val webViewClient = ContainerWebViewClient(this)
  var scrollToTop = false
  var overrideUrlState: OverrideUrlState? = null
  var lastUrl: String? = null
  var webTitleCallback: KitLogger? = null
  var loadCallback: NoOpWebListener? = null

  init {
    ViewUtils.inflate(R.layout.ff1, ViewUtils.getLayoutInflater(context), this)
    webView = findViewById(R.id.webView)
    // Runs before applyUserAgent below, so any suffix appended here is already part of the user
    // agent string read there.
    checkWebViewBlockEnable(webView)
    webView.setBackgroundColor(Color.WHITE) // 预设白色背景

    ViewUtils.applyUserAgent(webView.settings, ThirdPartyRouter.configProvider?.let {
      it.resolveUserAgent(webView.settings.userAgentString)
    })

    ThirdPartyRouter.configProvider?.getLifecycleHook()?.attach(webView)
    webView.setWebChromeClient(ContainerChromeClient(this))
    statusContainer = findViewById(R.id.vdg)
    debugLabel = findViewById(R.id.f5k)
    updateDebugLabel()
  }

  // Installs the web view client; unless the csrf hook applies, the user agent suffix is appended first
  private fun checkWebViewBlockEnable(webView: SparkThirdWebViewInner) {
    if (WebViewHookGate.shouldHookView(webView, "csrf")) {
      webView.setWebViewClient(webViewClient)
    } else {
      if (UaAppendSwitch.isEnabled()) {
        // The container id is recorded against these settings whenever the web view is a
        // WebKitView with a hybrid context.
        val container = ((webView as? WebKitView))?.getHybridContext()
        val containerId = container?.getContainerId()
        val settings: WebSettings = webView.settings
        if (containerId != null) {
          UserAgentMap.containerIds.put(settings, containerId)
        }
        val originUa = settings.userAgentString
        // The override path uses the experiment's suffix. If that suffix is null or empty, the
        // client is installed and the user agent is left untouched. Otherwise a fixed built-in
        // suffix is used.
        val newUa: String = if (OptIABUAExp.shouldOverrideUa(containerId)) {
          val suffix = OptIABUAExp.getUaSuffix()
          if (suffix.isNullOrEmpty()) {
            webView.setWebViewClient(webViewClient)
            return
          }
          suffix
        } else {
          " BytedanceWebview/d8a21c6"
        }
        // The contains check keeps repeated setup from appending the same suffix twice.
        if (!originUa.contains(newUa)) {
          settings.userAgentString = originUa + newUa
        }
      }
      webView.setWebViewClient(webViewClient)
    }
  }

  override fun load(context: SparkThirdContext) {
    sparkContext = context
    progressBar = context.progressBar
    // A status view from the context wins. Otherwise an error-provider-backed view is used when
    // the config provider has an error provider, and a StatusViewFactory otherwise.
    this.statusView = context.statusView ?: run {
      val defaultView =
        if (ThirdPartyRouter.configProvider?.getErrorProvider() != null) SparkErrorProvider() else StatusViewFactory()
      defaultView
    }
    webViewClient.thirdContext = context
    webView.sparkThirdContext = context
    // A missing bizCert or dataflowId becomes 0. The same tag object is stored under both ids.
    val dataflowIdRaw = context.bizCert?.dataflowId ?: 0
    val dataFlowId = DataflowTag(dataflowIdRaw.toString())
    webView.setTag(R.id.web_client_dataflowId_flag, dataFlowId)
    webView.setTag(R.id.web_client_dataflowId_monitor, dataFlowId)
    // Any failure while querying connectivity counts as offline. Loading continues either way;
    // only the overlay differs.
    val connected = try {
      val connMgr =
        ViewUtils.getSystemService(getContext(), Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
      val networkInfo: NetworkInfo? = ViewUtils.getActiveNetworkInfo(connMgr)
      networkInfo?.isConnected == true
    } catch (e: Exception) {
      false
    }
    if (connected) {
      showLoadingView()
    } else {
      showErrorView()
    }
    val seclinkConfig = context.seclinkConfig
    if (seclinkConfig != null && seclinkConfig.checkConfig()) {

      // The OverrideUrlState is created once, from the first qualifying config's scene, and reused
      // on later loads. Each load resets it before resolving the URL.
      if (overrideUrlState == null) {
        overrideUrlState = OverrideUrlState(webView, seclinkConfig.getScene())
        webViewClient.overrideUrlState = overrideUrlState
      } else {
        webViewClient.overrideUrlState = overrideUrlState
      }
      overrideUrlState?.reset()
      // The listener is told the URL that will actually load, which falls back to the context URL
      // when resolution yields null.
      val url = overrideUrlState?.resolveUrl(context.url) ?: context.url
      sparkContext?.callback?.onUrlChanged(url)
      ViewUtils.loadUrl(webView, url, headers)
      return
    }
    sparkContext?.callback?.onUrlChanged(context.url)
    ViewUtils.loadUrl(webView, context.url, headers)
  }

  fun showErrorView() {
    if (statusView == null) return
    // Binding happens before any view is created from the status view.
    ensureStatusBound()
    val status = statusView ?: return
    errorView = status.createErrorView(this)
    errorView?.let { v ->
      val parent = v.parent
      // A view can have only one parent, so a reused view is detached before being added to the
      // container.
      if (parent != null && parent is ViewGroup) {
        ViewUtils.removeFromParent(v, parent)
      }
    }
    errorView?.let { v ->
      ViewUtils.removeAllViews(statusContainer)
      statusContainer.addView(v)
      ViewUtils.setVisibility(View.VISIBLE, statusContainer)
    }
  }

  fun showLoadingView() {
    // The progress bar is set even when there is no status view.
    progressBar?.setProgress(10)
    val status = statusView ?: return
    ensureStatusBound()
    // The container is cleared and hidden first, so an old overlay does not stay visible while the
    // loading view is built.
    ViewUtils.removeAllViews(statusContainer)
    ViewUtils.setVisibility(View.GONE, statusContainer)
    loadingView = status.createLoadingView()
    loadingView?.let { v ->
      val parent = v.parent
      if (parent != null && parent is ViewGroup) {
        ViewUtils.removeFromParent(v, parent)
      }
    }
    loadingView?.let { v ->
      statusContainer.addView(v)
      ViewUtils.setVisibility(View.VISIBLE, statusContainer)
    }
  }

  /**
   * Binds at most once per container. The flag is never cleared, even when a later load assigns
   * another status view.
   */
  fun ensureStatusBound() {
    if (statusInitialized) return
    statusView?.bindContext(context)
    statusInitialized = true
  }

  fun updateDebugLabel() {
    if (!HybridEnvironment.getInstance().isDebug) return
    val enabled = PreferenceStore.get().getBoolean("enable_spark_debug_label", true)
    // isDebug is already true here, so only the preference, which defaults to true, decides
    // visibility.
    val canShow = HybridEnvironment.getInstance().isDebug && enabled
    ViewUtils.setViewVisibility(debugLabel, if (canShow) View.VISIBLE else View.GONE)
    debugLabel.text = "spark third"
  }

  override fun handleBackPress(): Boolean {
    val view = webView
    if (canGoBack() && view != null) {
      // When OverrideUrlState consumes the back step, the web view does not navigate. In both
      // cases the press counts as handled.
      val back = overrideUrlState?.consumeBack() ?: false
      if (back) {
        return true
      }
      view.goBack()
      return true
    }
    return false
  }

  /**
   * With an OverrideUrlState, both it and the web view must allow going back; without one, the web
   * view alone decides.
   */
  override fun canGoBack(): Boolean = overrideUrlState?.let {
    webView.canGoBack() && it.canGoBack()
  } ?: webView.canGoBack()

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The preference listener is registered only in debug builds, matching the unregister in
    // onDetachedFromWindow.
    if (HybridEnvironment.getInstance().isDebug) {
      PreferenceStore.get().registerOnSharedPreferenceChangeListener(this)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    if (HybridEnvironment.getInstance().isDebug) {
      PreferenceStore.get().unregisterOnSharedPreferenceChangeListener(this)
    }
    ThirdPartyRouter.configProvider?.getLifecycleHook()?.detach()
    // Clearing the context makes later reload and refresh calls do nothing until load runs again.
    sparkContext = null
  }

  override fun onSharedPreferenceChanged(
    sharedPreferences: SharedPreferences?,
    key: String?
  ) {
    if (key == "enable_spark_debug_label") {
      updateDebugLabel()
    }
  }

  override fun refresh() {
    reload()
  }

  override fun reload() {
    val context = sparkContext ?: return
    // lastUrl is preferred over the context's URL when set. It is written back into the context so
    // that load uses it.
    val url = lastUrl ?: context.url ?: return
    context.url = url
    load(context)
  }

  override fun setWebTitleCallback(callback: KitLogger) {
    webTitleCallback = callback
  }

  override fun setLoadCallback(callback: NoOpWebListener) {
    loadCallback = callback
  }
}
