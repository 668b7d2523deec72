/*
 * Builds a dialog for one streak-invite item and queues it with the popup manager instead of
 * showing it at once. The item's variant picks the layout and extra setup, and the mutual-follow
 * variant also loads avatar and egg images into the inflated views. The queued popup later passes
 * the item and the built dialog to StreakInviteDialogUtil.showDialog.
 */
package app.ui

import android.widget.ImageView
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.tiktok.lite.R

internal class StreakInviteDialogFlow(
  private val context: HostActivity,
  private val item: StreakInviteDialogType
) {
  fun popupStreakInviteDialog() {
    MethodTracer.begin("StreakInviteDialogUtil@f02.popupStreakInviteDialog\$1")
    // Each branch returns a CommonDialog from a builder that carries the item's title, message and
    // click callback.
    val dialog = when (item) {
      is Expiration -> {
        val contentView = ExpirationDialogContentView(context.baseContext)
        ProxyHooks.inflate(R.layout.csq, ProxyHooks.getLayoutInflater(contentView.context), contentView)
        val builder = CommonDialogBuilder(context)
        builder.setCustomContentView(contentView)
        builder.setTitle(item.title)
        builder.setMessage(item.message)
        builder.setButtonClickListener { dialog, button -> item.onDialogButtonClick?.invoke(dialog, button) }
        builder.setOnCancelListener { }
        CommonDialog(builder)
      }
      is MutualFollow -> {
        // Without a target, an avatar or a title there is nothing to show.
        if (item.targetUid.isEmpty() ||
          item.avatarUrl.isNullOrEmpty() ||
          item.title.isEmpty()
        ) {
          // The trace is ended here too, because this early return skips the matching end call at
          // the bottom, and nothing is queued.
          MethodTracer.end("StreakInviteDialogUtil@f02.popupStreakInviteDialog\$1")
          return
        }
        val contentView = MutualFollowDialogContentView(context.baseContext)
        val avatarUrl = item.avatarUrl
        // A missing egg URL becomes an empty string, so the egg request is still submitted; only
        // the avatar URL is required.
        val eggUrl = item.eggUrl ?: ""
        val view = ProxyHooks.inflate(R.layout.csr, ProxyHooks.getLayoutInflater(contentView.context), contentView)
        val avatarView = view.findViewById<ImageView>(R.id.voh)
        val eggView = view.findViewById<ImageView>(R.id.voi)
        // Only the avatar gets rounded 4dp corners and a 0.5dp border, because the egg request
        // below has no post-processor.
        val options = RoundedCornerOptions()
        options.roundCorners = true
        AppResources.ensureInitialized()
        options.borderWidth = DimensionUtils.dpToPx(0.5f, AppContextProvider.get())
        options.cornerRadius = PixelUtils.dp2px(4)
        val processor = ImRoundedCornerImageProcessor(options)
        val avatarRequest = ImageLoader.load(avatarUrl)
        avatarRequest.scaleType = ImageScaleType.FIT_CENTER
        avatarRequest.imageView = avatarView
        avatarRequest.postProcessor = processor
        ProxyHooks.submitImageRequest(avatarRequest)
        val eggRequest = ImageLoader.load(eggUrl)
        eggRequest.scaleType = ImageScaleType.FIT_CENTER
        eggRequest.imageView = eggView
        ProxyHooks.submitImageRequest(eggRequest)
        val builder = CommonDialogBuilder(context)
        builder.setCustomContentView(contentView)
        builder.setTitle(item.title)
        builder.setMessage(item.message)
        builder.setButtonClickListener { dialog, button -> item.onDialogButtonClick?.invoke(dialog, button) }
        builder.cancelable = true
        // Unlike the expiration branch, this one reports when it is shown and explicitly enables
        // cancelling.
        builder.setOnShowListener { StreakInviteDialogUtil.onDialogShown(item) }
        builder.hasCancel = true
        builder.setOnCancelListener { }
        CommonDialog(builder)
      }
    }
    // The popup manager decides when the dialog actually appears, and the trigger id names this
    // flow.
    PopupManager.enqueuePopup(
      ImStreakInviteDialogPopup(context) { StreakInviteDialogUtil.showDialog(item, dialog) },
      TriggerIdProvider("im_streak_invite_dialog_flow")
    )
    MethodTracer.end("StreakInviteDialogUtil@f02.popupStreakInviteDialog\$1")
  }
}
