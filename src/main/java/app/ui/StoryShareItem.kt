/*
 * Supplies the share-panel entry that adds an Aweme to a story, returning mostly fixed display
 * values and handing click, long-click, dispatch and label binding to SharePanelItemDefaults.
 * Binding the icon sends a show event to the story track manager and stores the slot index in
 * position. Starting a share tracks a share action only when the Aweme has a known media type. It
 * then always opens the story forward dialog and sends a click event carrying enter_from.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

class StoryShareItem(
        val aweme: Aweme, val source: String) : SharePanelItem{
    companion object {
        const val DEFAULT_ORDER = 0
    }

    override fun key(): String = "share_to_story"


    override fun getTitleRes(): Int = R.string.sb9

    // 1 while the item is disabled, 0 otherwise
    override fun getDisabledStatus(): Int {
        return if (!enable()) 1 else 0
    }

    override fun getSelectedIconRes(): Int = R.raw.icon_add_to_story_fill

    override fun getIconRes(): Int = R.raw.icon_add_to_story

    override fun getChannelType(): ShareChannelType2 = ShareChannelType2.ShareButton

    override fun getIconUrl(): String = ""

    override fun isSelected(): Boolean = false

    override fun label(): String = ""

    override fun isHidden(): Boolean = false

    override fun isRecommended(): Boolean = false

    override fun isEnabledForShare(): Boolean = false

    override fun isVisible(): Boolean = true

    override fun getPriority(): Int = 100

    override fun getDefaultPosition(): Int = DEFAULT_ORDER

    override fun getPlatform(): ItemStyle2 = ItemStyle2.NORMAL

    override fun getAlpha(): Float = -1f


    /**
     * Ordering comes entirely from SharePanelItemDefaults, which receives only the other item, not
     * this item's priority or default position.
     */
    override fun compareWith(other: Orientation4): Int {
        return SharePanelItemDefaults.compareWith(other)
    }

    /**
     * Holds the slot index from the most recent bindIcon call and stays -1 until the icon is first
     * bound.
     */
    var position = -1
    override fun bindIcon(view: ImageView, parent: View, position: Int) {
        // The show event is sent before position is stored, and its callback marks the event for
        // logging and stamps it with the same slot index.
        StoryServiceDelegate.instance
            .getStoryTrackManager()
            .forwardWithCallback(aweme, "share_to_story_show") {
                it.isShowLogEnabled = true
                it.position = position
            }
        this.position = position
    }

    override fun onReset() {
    }

    override fun onPrepare() {
    }

    override fun onItemClick(v: View, sharePackage: BaseSharePackage) {
        SharePanelItemDefaults.onItemClick(this, v, sharePackage)
    }

    override fun onItemLongClick(v: View, sharePackage: BaseSharePackage) {
        SharePanelItemDefaults.onItemLongClick(this, v, sharePackage)
    }

    override fun onItemPreview(v: View, sharePackage: BaseSharePackage) {
    }

    override fun onShareDispatch(context: Context, sharePackage: BaseSharePackage) {
        SharePanelItemDefaults.onShareDispatch(context, sharePackage, this)
    }

    override fun onShareStart(context: Context, sharePackage: BaseSharePackage) {
        val extras = sharePackage.extras
        val service = StoryServiceDelegate.instance.getStoryTrackManager()
        // 在分享到story以前记录下用户选中的媒体类型
        val mediaType = getAwemeMediaType()
        if (mediaType != null) {
            val enterMethod = sharePackage.extras.getString("enter_method")
            // A missing enter_method is treated as an empty string, so only the exact value
            // long_press sets the flag; null or any other value gives false.
            val isLongPress = (enterMethod ?: "") == "long_press"
            ShareEventServiceProvider.instance.getEventTracker().trackShareAction(
                mediaType,
                "add_to_story",
                isLongPress,
                null,
                ServiceLocator15.instance.getLogExtra()
            )
        }

        // The dialog opens whether or not a media type was found, and only the source-page
        // argument depends on it: for awemeType 501 it is detail_page_share_panel, while for a
        // type other than 501 or 502 it is an empty string.
        service.showForwardDialog(
            ShareToStoryContext(
                context,
                aweme,
                extras.getString("enter_from", ""),
                null,
                if (mediaType == null || mediaType.isEmpty()) "" else "detail_page_share_panel",
                null,
                0,
                PhotoTracker.instance.getPreviousPage(),
                null,
                false,
                null,
                DefaultStoryParams.create(),
                false,
                null,
                null,
                null,
                null
            )
        )
        // Runs after the dialog is opened and reads enter_from without the empty-string default
        // used for the dialog's own argument.
        service.forwardWithCallback(aweme, "share_to_story_click") {
            it.isShowLogEnabled = true
            it.location = extras.getString("enter_from")
        }
    }

    override fun onShareCancel(context: Context, sharePackage: BaseSharePackage) {
    }

    override fun bindLabel(labelView: TextView) {
        SharePanelItemDefaults.bindLabel(this, labelView)
    }

    /**
     * Returns true, so getDisabledStatus yields 0 for this item.
     */
    override fun enable(): Boolean = true

    /**
     * Any awemeType other than 501 or 502 gives null, which skips the share-action event in
     * onShareStart and blanks the dialog's source page.
     */
    fun getAwemeMediaType(): String? {
        if (aweme.awemeType == 501) {
            // 说明此时aweme是image类型
            return "image"
        }
        if (aweme.awemeType == 502) {
            // 说明此时aweme是video类型
            return "video"
        }
        return null
    }

}
