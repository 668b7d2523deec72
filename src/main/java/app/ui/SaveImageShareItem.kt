/*
 * Share panel item that saves an image to the device. onShareStart stores the context and picks a
 * path by imageType. With "custom" it saves a bitmap from bitmapProvider; with "data" and a
 * non-empty imageUrl it passes the url to ImageSaver.saveBase64Image. Each save runs under a
 * permission token, after which a result toast is shown on the current activity. isVisible returns
 * false until onShareStart has stored a context. bindIcon records the anchor view that the custom
 * save passes to ImageSaver.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

public class SaveImageShareItem constructor(
    private val imageUrl: String?,
    imageType: String?
) : SharePanelItem {

    /**
     * Set only by onShareStart; while it is null, isVisible returns false.
     */
    private var shareContext: Context? = null

    /**
     * Recorded by bindIcon and later passed to ImageSaver.saveBitmap; it stays null if bindIcon
     * never ran.
     */
    private var anchorView: View? = null

    /**
     * Supplies the bitmap for imageType "custom"; if it is unset or returns null, no save is
     * attempted.
     */
    public var bitmapProvider: (() -> Bitmap?)? = null

    /**
     * Cleared when a custom save finds no bitmap, which makes isVisible return false afterwards.
     */
    private var saveAllowed: Boolean = true

    private val imageType: String?

    init {
        this.imageType = imageType
        this.saveAllowed = true
    }

    override val alpha: Float = -1.0f

    override val defaultPosition: Int = 0

    override val iconRes: Int = R.raw.icon_download_fill

    override val isEnabledForShare: Boolean = false

    override val isHidden: Boolean = false

    override val isRecommended: Boolean = false

    override val isSelected: Boolean = true

    override val iconUrl: String = ""

    override val platform: ItemStyle = ItemStyle.NORMAL

    override val priority: Int = 100

    override fun enable(): Boolean {
        return true
    }

    override fun key(): String {
        return "save_image"
    }

    override fun label(): String {
        return ""
    }

    override val shareTarget: ShareChannelType
        get() {
            return ShareChannelType.ShareButton
        }

    override val sortWeight: Int
        get() {
            // Always 0 here, because enable() returns true.
            return if (!enable()) 1 else 0
        }

    override val titleRes: Int
        get() {
            return R.raw.icon_2pt_arrow_to_bottom
        }

    override fun isVisible(): Boolean {
        val context = this.shareContext
        if (!this.saveAllowed || context == null) {
            return false
        } else if ((Build.VERSION.SDK_INT >= 33)) {
            return true
        } else {
            return (PermissionHelper.checkPermission(
                context,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == 0)
        }
    }

    override fun bindIcon(icon: ImageView?, anchorView: View, position: Int) {
        this.anchorView = anchorView
    }

    override fun bindLabel(view: TextView?) {
        ShareActions.bindLabel(this, view)
    }

    override fun compareWith(orientation: Orientation): Int {
        return ShareActions.sortOrder(orientation)
    }

    override fun getLabelRes(): Int {
        return R.string.qxu
    }

    override fun onDismiss() {
    }

    override fun onItemShow() {
    }

    override fun onItemClick(view: View, bsp: BaseSharePackage) {
    }

    override fun onItemLongClick(view: View, bsp: BaseSharePackage) {
        ShareActions.handleShareClick(this, view, bsp)
    }

    override fun onItemPreview(view: View, bsp: BaseSharePackage) {
        ShareActions.previewItem(this, view, bsp)
    }

    override fun onShareCancel(context: Context, bsp: BaseSharePackage) {
        ShareActions.cancelShare(context, bsp, this)
    }

    override fun onShareDispatch(context: Context, bsp: BaseSharePackage) {
    }

    override fun onShareStart(context: Context, bsp: BaseSharePackage) {
        this.shareContext = context
        // The first branch takes every case except type "data" with a non-empty imageUrl. For
        // example, type "data" with an empty url lands here, and since that is not "custom", it
        // only chooses a tip text.
        val tip = when {
            (this.imageType != "data" || this.imageUrl == null) || this.imageUrl.length == 0 -> if (this.imageType == "custom") {
                val bitmap = if (imageType == "custom") bitmapProvider?.invoke() else null
                if (bitmap == null) {
                    this.saveAllowed = false
                    if (this.saveAllowed) context.getString(R.string.qxv) else context.getString(R.string.qxt)
                } else {
                    this.saveAllowed = true
                    val anchor = this.anchorView
                    // 2 means the save is still pending, 1 that it failed
                    var result: Int = 2
                    val currentActivity = context.activity
                    // With no activity, the save block cannot run, so result stays 2.
                    val i = if (currentActivity != null) {
                        Base64BitmapDecoder.runWithPermission(
                            currentActivity,
                            TokenCert.with("bpea-bpea-share_jsb_save_screen_image_permission"),
                        ) {
                            result = ImageSaver.saveBitmap(anchor, bitmap, context)
                        }
                        result
                    } else {
                        result
                    }
                    // Status 2 returns before the toast, while the context stored above stays set.
                    if (i == 2) {
                        return
                    }
                    if (i == 1) {
                        // Status 1 picks the qxw text; any other value falls back to the text
                        // chosen by saveAllowed.
                        context.getString(R.string.qxw)
                    } else {
                        if (this.saveAllowed) context.getString(R.string.qxv) else context.getString(R.string.qxt)
                    }
                }
            } else {
                if (this.saveAllowed) context.getString(R.string.qxv) else context.getString(R.string.qxt)
            }
            else -> {
                // Reached only for type "data" with a non-empty imageUrl, so param is not null
                // here.
                val param = this.imageUrl
                val i: Int

                var result = 2
                val activity = context.activity
                i = if (activity != null) {
                    Base64BitmapDecoder.runWithPermission(
                        activity,
                        TokenCert.with("bpea-check_image_save_download_permission"),
                    ) {
                        result = ImageSaver.saveBase64Image(
                            param,
                            context,
                        )
                    }
                    result
                } else {
                    result
                }
                // Unlike the custom branch, status 2 does not return early here, so a toast is
                // still shown.
                if (i == 1) {
                    context.getString(R.string.qxw)
                } else {
                    if (this.saveAllowed) context.getString(R.string.qxv) else context.getString(R.string.qxt)
                }
            }
        }
        // The toast goes to whatever activity ActivityTracker reports as current, not necessarily
        // the passed context; when there is none, no toast appears.
        val it = ActivityTracker.getCurrentActivity()
        if (it != null) {
            val toast = ToastBuilder(it)
            toast.setText(tip)
            toast.show()
        }
    }
}
