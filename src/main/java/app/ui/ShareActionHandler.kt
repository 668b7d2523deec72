package app.ui

import android.view.View
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS187S0000000_12
import kotlin.jvm.internal.AwS608S0100000_12

class ShareActionHandler : ShareCallback5 {
  override fun onShareStart() {
  }

  override fun getIconRes(item: SharePanelItem, iconType: ShareTarget): Int {
    return when (iconType) {
      ShareTarget.NORMAL_ICON -> item.getTitleRes()
      ShareTarget.NORMAL_FILL_ICON -> item.getFillIconRes()
      ShareTarget.LONE_PRESS -> when (item) {
        is LabeledOptionItem -> if (item.config?.icon != null) item.config!!.icon.resId else item.getTitleRes()
        is SpeedPanel -> item.config.icon.resId
        is LiveWallpaperItem -> R.raw.icon_live_wallpaper
        is DynamicLabelOption -> if (item.holder?.icon != null) item.holder!!.icon.resId else item.getTitleRes()
        is DynamicOption -> if (item.holder?.icon != null) item.holder!!.icon.resId else item.getTitleRes()
        is SharePanelOptionItem -> {
          if (item.itemData != null && item.itemData!!.iconInfo != null && item.itemData!!.iconInfo.icon != null) {
            item.itemData!!.iconInfo.icon.resId
          } else {
            item.getTitleRes()
          }
        }
        is WhyThisVideoAction -> R.raw.icon_question_mark_circle_ltr
        else -> item.getTitleRes()
      }
      else -> item.getTitleRes()
    }
  }

  override fun handleAcl(view: View, item: SharePanelItem, bsp: BaseSharePackage, shareAction: AwS608S0100000_12): Boolean {
    val awemeACLShareInfo = (bsp as? AwemeSharePackage)?.getAweme()?.awemeACLShareInfo ?: return true

    val entrance = bsp.extras.getString("panel_source", "share_panel")
    val share = app.ui.ShareAcl.resolveShare(item.key(), entrance, awemeACLShareInfo) ?: return true

    val popupMsg = share.popupMsg ?: ""
    val code = share.code

    if (!app.ui.ShareAcl.DOWNLOAD_ACTION_IDS.contains(item.key())) {
      val key = item.key()
      val isSave = key == "save" || key == "save_photo"
      if (popupMsg.isNotEmpty()) {
        app.ui.SharePopupHelper.show(view.context,
            popupMsg, code,
            PopupConfirmAction(shareAction, view, bsp), isSave)
        return false
      }
    }

    val toastMsg = share.toastMsg
    if (toastMsg != null && toastMsg.length > 0) {
      when (share.code) {
        1 -> {
          val useNewToast = FeatureFlags46.useNewToast()
          val context = view.context
          val activity = if (context != null) TuxDialogHelper.findActivity(context) else null
          if (activity is HostActivity) {
            activity.supportFragmentManager?.fragments?.let { fragments ->
              ListUtils17.lastOrNull(fragments)?.let { topFragment ->
                if (useNewToast) {
                  ToastBuilder7(topFragment).apply {
                    setMessage(toastMsg)
                    show()
                  }
                } else {
                  ToastBuilder6(topFragment).apply {
                    setMessage(toastMsg)
                    show()
                  }
                }
              }
            }
          }
        }
        2 -> {
          app.ui.AwemeShareHelper.showToast(bsp, view.context, view, item.key(), toastMsg, AFwS187S0000000_12.`get$arr$`(791))
        }
        else -> {}
      }
    }
    return share.code == 0
  }

  override fun reportClick(status: String) {
    if (app.ui.AnalyticsLogger3.isTracking) {
      val linkedHashMap = LinkedHashMap<String, Any?>()
      linkedHashMap["enter_from"] = app.ui.AnalyticsLogger3.enterFrom
      linkedHashMap["panel_source"] = app.ui.AnalyticsLogger3.panelSource
      linkedHashMap["item_type"] = app.ui.AnalyticsLogger3.itemType
      linkedHashMap["item_id"] = app.ui.AnalyticsLogger3.itemId
      linkedHashMap["unique_id"] = app.ui.AnalyticsLogger3.uniqueId
      linkedHashMap["action_id"] = app.ui.AnalyticsLogger3.actionId
      val m = app.ui.AnalyticsLogger3.actionEnabled
      linkedHashMap["enabled"] = if (m != null) if (m) 1 else 0 else null
      linkedHashMap["scenario_status"] = app.ui.AnalyticsLogger3.scenarioStatus
      linkedHashMap["status"] = status
      app.ui.ShareGlobals.eventReporter?.onEvent("action_clicked_block", linkedHashMap)
    }
  }
}
