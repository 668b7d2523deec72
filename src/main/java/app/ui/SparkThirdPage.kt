/*
 * Page host that takes over an activity's toolbar and hosts a container view from
 * ThirdPartyRouter. setupViews styles the toolbar from params, builds a SparkThirdContext for the
 * page URL, attaches the created view with load and title callbacks, then starts loading. Every
 * SparkThirdView call is forwarded to that container. If the router returns null, loads and
 * callback setters do nothing and back checks return false.
 */
package app.ui

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.hybrid.spark.third.router.SparkThirdContext
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

/**
 * 第三方页面入口容器，封装通用容器与标题栏
 *
 * Page host for third-party webview with shared toolbar
 */
class SparkThirdPage(
  val activity: Activity,
  val url: String,
  val params: Map<String, Any?>
) : SparkThirdView {

  var containerView: SparkThirdContainerView? = null
  var titleView: TuxTextView? = null
  var toolbar: SparkToolbar? = null

  override fun load(context: SparkThirdContext) {
    containerView?.load(context)
  }

  /**
   * 初始化视图与事件
   */
  fun setupViews() {
    activity.findViewById<View>(R.id.fpw)
    titleView = activity.findViewById(R.id.p35)

    toolbar = activity.findViewById<SparkToolbar?>(R.id.xa1)?.apply {
      // The activity's own back handling runs only when the page does not consume the press.
      setBackClickListener { if (!handleBackPress()) activity.onBackPressed() }
      setMoreButtonClickListener { }
      // A missing title parameter gives an empty title.
      setTitle(params["title"]?.toString().orEmpty())
      setCloseAllVisibility(View.INVISIBLE)
      findViewById<ImageView>(R.id.l8p).setImageResource(R.drawable.dcs)
    }

    val enterFrom = params["enterFrom"]?.toString().orEmpty()
    // Only this enterFrom value switches both the root view and the toolbar to the alternate
    // background.
    if (TextUtils.equals(enterFrom, "donation_sticker_consume")) {
      activity.findViewById<View>(R.id.fpw).setBackgroundResource(R.drawable.ale)
      toolbar?.setBackgroundResource(R.drawable.ale)
    }

    // The context carries only the page URL and a fixed biz certificate; other fields are left to
    // the router and the container.
    val thirdContext = SparkThirdContext().apply {
      this.url = this@SparkThirdPage.url
      this.bizCert = ThirdPartyBizCert(0x18006000)
    }
    val view = ThirdPartyRouter.createView(activity, thirdContext)
    // Layout, instrumentation and callbacks are applied only when a view was created, before it is
    // added to web_view_container.
    if (view != null) {
      val lp = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
      )
      ViewInstrument.inject(view)
      view.layoutParams = lp
      view.setLoadCallback(PageLoadCallback(this))
      view.setWebTitleCallback(PageTitleCallback(this))
      activity.findViewById<ViewGroup>(R.id.web_view_container).addView(view)
    }
    // The possibly null view is stored, then loaded after being attached, so the load overlays are
    // shown inside the page.
    containerView = view
    containerView?.load(thirdContext)
  }

  override fun handleBackPress(): Boolean = containerView?.handleBackPress() ?: false

  override fun canGoBack(): Boolean = containerView?.canGoBack() ?: false

  override fun reload() {
    containerView?.reload()
  }

  override fun setWebTitleCallback(callback: KitLogger) {
    // The container is created only in setupViews, so callbacks set earlier are dropped. Callbacks
    // set later replace the page callbacks installed there.
    containerView?.setWebTitleCallback(callback)
  }

  override fun setLoadCallback(callback: NoOpWebListener) {
    containerView?.setLoadCallback(callback)
  }

}
