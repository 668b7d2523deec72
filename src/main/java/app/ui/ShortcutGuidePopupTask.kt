/*
 * Shows a bottom sheet that guides the user to add a home screen shortcut for one panel type.
 * buildPopupScene picks a request from the scene, the fragment or the activity; showPopup inflates
 * the layout, binds its two buttons, sets panel-specific texts, builds a non-draggable sheet with
 * an x-mark header icon and stores it in sheet, then launches a coroutine in the owner's lifecycle
 * scope. showSheet shows the stored sheet at most once through a fragment manager. logClick,
 * getEnterFrom and getContentImageUrl supply tracking parameters and the image for the panel type.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.launcher.service.launchershortcut.ILauncherShortcutService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS557S0100000_30
import listeners.ActionListener
import listeners.ActionListener3

@PopSceneName("shortcut_guide_add_dialog_task")
class ShortcutGuidePopupTask(
    host: PopupHost5,
    val activity: HostActivity? = null,
    val fragment: Fragment? = null,
    val panelType: String,
    val onDismiss: (() -> Unit)? = null,
    val onResult: ((String) -> Unit)? = null,
    val onError: ((String) -> Unit)? = null,
    val onVisibilityChanged: ((Boolean) -> Unit)? = null
) : ScenedBasePopupTask(host), PopupTask5 {
    /**
     * Set by showPopup and read by showSheet; it stays null until showPopup runs, and showSheet's
     * show calls then do nothing.
     */
    var sheet: TuxSheet? = null
    /**
     * Set to true at the end of showSheet; once true, every later showSheet call returns at once.
     */
    var shown: Boolean = false

    override fun getPriority(): Int {
        return 7005
    }

    /**
     * Reuses the scene's current request when there is one. Otherwise a fragment wins over an
     * activity; a fragment without a context, or having neither owner, gives null.
     */
    override fun buildPopupScene(): PopupRequest? {
        if (scene.currentPopupRequest() != null) {
            return scene.currentPopupRequest()
        }
        if (fragment != null) {
            val context = fragment.getContext()
            if (context != null) {
                return PopupRequest(context, fragment, null)
            }
            return null
        } else if (activity != null) {
            return PopupRequest(activity, activity, null)
        } else {
            return null
        }
    }

    override fun showPopup(popupRequest: PopupRequest): Any? {
        val iLauncherShortcutService =
            ServiceManager.get().getService(ILauncherShortcutService::class.java)
        // The executor for panelType is handed to the second button's listener together with the
        // request and this task.
        val addShortcutExecutor = iLauncherShortcutService.getExecutor(panelType)
        val inflate = View.inflate(popupRequest.context, R.layout.b6k, null)
        ViewUtils5.setClickListener(inflate.findViewById<TuxButton>(R.id.cv_), ActionListener(this, 178))
        ViewUtils5.setClickListener(inflate.findViewById<TuxButton>(R.id.cvb), ActionListener3(addShortcutExecutor, popupRequest, this, 7))

        // Each known panel type gets its own pair of strings for the two text views; any other
        // type keeps the layout's defaults. Only tako also resizes an image view to 200 dp square.
        when (panelType) {
            "shop" -> {
                inflate.findViewById<TextView>(R.id.yne).setText(R.string.jp6)
                inflate.findViewById<TextView>(R.id.yq7).setText(R.string.jp5)
            }
            "search" -> {
                inflate.findViewById<TextView>(R.id.yne).setText(R.string.jow)
                inflate.findViewById<TextView>(R.id.yq7).setText(R.string.jov)
            }
            "inbox" -> {
                inflate.findViewById<TextView>(R.id.yne).setText(R.string.jou)
                inflate.findViewById<TextView>(R.id.yq7).setText(R.string.jot)
            }
            "tako" -> {
                inflate.findViewById<TextView>(R.id.yne).setText(R.string.tkk)
                inflate.findViewById<TextView>(R.id.yq7).setText(R.string.tkj)
                inflate.findViewById<View>(R.id.kxo).layoutParams.width =
                    DimensionUtils2.toPixels(DpConverter2.toDp(200))
                inflate.findViewById<View>(R.id.kxo).layoutParams.height =
                    DimensionUtils2.toPixels(DpConverter2.toDp(200))
            }
        }
        val newBuilder = SheetConfig7(false, 0)
        newBuilder.setState(0)
        newBuilder.sheet.contentView = inflate
        val newBuilder2 = ModelBuilder()
        val tuxIconConfig = TuxIconConfig()
        tuxIconConfig.applyDefaults()
        tuxIconConfig.iconRes = R.raw.icon_x_mark_small
        tuxIconConfig.setOnIconView(AwS557S0100000_30(this, 1561))
        newBuilder2.addHeaders(tuxIconConfig)
        val build = newBuilder.sheet
        build.navActions = newBuilder2
        build.alignment = null
        // Dismiss and cancel listeners are both bound to this task, and the sheet cannot be
        // dragged.
        build.dismissListener = DismissListener22(this, 8)
        build.cancelListener = SheetCancelListener3(this, 6)
        build.draggable = false
        build.useAltSheetLayout = false
        sheet = build
        // Launched in the owner's lifecycle scope, so the coroutine is tied to that owner's
        // lifecycle; it gets this task, the request and the inflated view.
        CoroutineLauncher6.`launch$default`(
            popupRequest.owner.lifecycleScope,
            null,
            null,
            ShortcutPopupTask(
                this,
                popupRequest,
                inflate,
                null
            ),
            3
        )
        return sheet
    }

    /**
     * Sends one click event tagged with the entry point and panel type; clickType names what was
     * clicked.
     */
    fun logClick(clickType: String) {
        val f = ParamsBuilder()
        f.putSanitized("enter_from", getEnterFrom())
        f.putSanitized("panel_type", panelType)
        f.putSanitized("action_type", "click")
        f.putSanitized("click_type", clickType)
        EventTracker43.trackEventAll("add_home_screen_icon_panel", f.params)
    }

    /**
     * Maps the panel type to the entry point used for tracking; any unlisted type, inbox included,
     * reports notification_page.
     */
    fun getEnterFrom(): String {
        return when (panelType) {
            "search" -> "search_blankpage"
            "shop" -> "homepage_shop_mall"
            "tako" -> "tako_chat"
            else -> "notification_page"
        }
    }

    /**
     * Picks a built-in image url by panel type and dark mode; unlisted types get the inbox images.
     * For tako the first enabled flag, checked in order, decides, and with neither enabled only
     * dark mode matters. Example: panelType shop with dark true and no executor extra gives the
     * dark mall image.
     */
    fun getContentImageUrl(dark: Boolean): String {
        val executor = ServiceManager.get().getService(ILauncherShortcutService::class.java).getExecutor(panelType)
        val str: String = when (panelType) {
            "search" -> {
                if (dark)
                    "https://static.example/obj/dark_search_content_img.png"
                else
                    "https://static.example/obj/search_content_img.png"
            }
            "shop" -> {
                if (dark)
                    "https://static.example/obj/dark_mall_content_img.png"
                else
                    "https://static.example/obj/mall_content_img.png"
            }
            "tako" -> {
                when {
                    DualBoolConfig6217.isEnabled() -> {
                        if (dark)
                            "https://images.example/guide/c3f36909c0a9435ebd285a1d4e32be2c.webp"
                        else
                            "https://images.example/guide/20dc19921d964b2da3cf3dd81da375db.webp"
                    }
                    VoiceMicVariantFlag.isEnabled() -> {
                        if (dark)
                            "https://images.example/guide/99d4b4b5b3984a9989f63bc35291d6d7.webp"
                        else
                            "https://images.example/guide/731f04d1a20e4e149e6904342f3d3502.webp"
                    }
                    dark -> {
                        "https://media.example/guide/guide_popup_window_dark_mode"
                    }
                    else -> {
                        "https://media.example/guide/guide_popup_window"
                    }
                }
            }
            else -> {
                if (dark)
                    "https://static.example/obj/dark_inbox_content_img.png"
                else
                    "https://static.example/obj/inbox_content_img.png"
            }
        }
        // An image url from the executor's extras wins over the built-in one
        val extras = executor?.getExtras()?.get(if (dark) "dark_content_img" else "content_img")
        // A missing executor, missing extras, missing key or a non-string value all fall back to
        // the built-in url.
        return (extras as? String) ?: str
    }

    /**
     * Does nothing if the sheet is already added or was shown before. A fragment owner shows it
     * through its parent fragment manager; otherwise the host activity's manager is used, and
     * nothing is shown if there is no activity.
     */
    fun showSheet(popupRequest: PopupRequest) {
        val value = sheet
        if (value != null && value.isAdded() || shown) {
            return
        }
        if (popupRequest.owner is Fragment) {
            val owner = popupRequest.owner as Fragment
            sheet?.show(owner.getParentFragmentManager(), "shortcut_guide_add_dialog_task")
        } else {
            val owner = popupRequest.hostActivity()
            if (owner != null) {
                sheet?.show(owner.getSupportFragmentManager(), "shortcut_guide_add_dialog_task")
            }
        }
        this.shown = true
    }
}
