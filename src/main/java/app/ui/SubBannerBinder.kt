/*
 * Fills subscription banner views from banner data: text, text color, a right image with rounded
 * corners, the background and click handling. bindFestBanner hands its text work to
 * bindTitleAndDescription, while bindBanner does its own text work after first deciding whether
 * the banner may be shown at all. Any parse failure on a color string is swallowed, so the views
 * keep their current colors. The final text styling runs in runnables posted to the title view
 * through HandlerHook.viewPost.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.subscribe.model.SubLiveBanner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import listenerwrap.ClickListenerWrapper
import app.ui.click3.TrackingClickListener

object SubBannerBinder {

    @JvmStatic
    fun bindTitleAndDescription(
        titleView: StyledTextView ,
        descView: StyledTextView ,
        titleText: String ,
        descText: String ,
        textColor: String ,
        hasTitle: Boolean
    ) {
        titleView.text = titleText
        descView.text = descText

        // An empty description hides its view and pins the title to the parent's top and bottom
        // with 23dp margins, because 0 is the parent id in ConstraintLayout. This centres the
        // title vertically.
        if (descText.isEmpty()) {
            SubOnlyVideoSheetLauncher.setGone(descView)
            val `params` = titleView.layoutParams as ConstraintLayout.LayoutParams
            `params`.topMargin = DisplayUtils3.dpToPx(23f).toInt()
            `params`.bottomMargin = DisplayUtils3.dpToPx(23f).toInt()
            `params`.topToTop = 0
            `params`.bottomToBottom = 0
            ViewUtils5.setLayoutParams(titleView, `params`)
        }

        // The box is shared with the posted runnable and stays null when parsing fails, so that
        // runnable can receive a null color.
        val color = ValueBox<Int?>()
        try {
            // A color string of exactly 9 characters is rewritten by expandColorFormat before
            // parsing. Any other length is parsed as it is.
            color.element = BannerColorParser.parseColor(if (textColor.length == 9) BannerColorParser.expandColorFormat(textColor) else textColor)
            titleView.setTextColor(color.element!!)
            descView.setTextColor(color.element!!)
        } catch (e: Exception) {}

        // A true hasTitle makes the title a single line. Otherwise the title may wrap to two lines
        // and a different runnable does the deferred setup.
        if (hasTitle) {
            titleView.isSingleLine = true
            HandlerHook.viewPost(titleView, SingleLineTextUpdater(titleView, color))
        } else {
            titleView.maxLines = 2
            HandlerHook.viewPost(titleView, BannerTextConfigurer(titleView, color))
        }
    }

    @JvmStatic
    fun bindFestBanner(
        context: Context,
        rootView: View,
        rightImage: RoundCornerView,
        titleView: StyledTextView,
        descView: StyledTextView,
        banner: SubFestBannerData,
        onClick: () -> Unit
    ) {
        // The 8dp rounding goes on the first two insets in right-to-left layouts and on the last
        // two otherwise, so it follows the mirrored layout.
        val corner = DisplayUtils3.dpToPx(8f).toInt()
        if (DisplayUtils3.isRtl()) {
            rightImage.setCornerInsets(corner, corner, 0, 0)
        } else {
            rightImage.setCornerInsets(0, 0, corner, corner)
        }

        descView.maxLines = 2
        // Passing hasTitle as false limits the title to two lines, which matches the description
        // limit set just above.
        bindTitleAndDescription(titleView, descView, banner.title, banner.description, banner.textColor, false)

        val request = ImageLoader2.getInstance().load(banner.image)
        request.autoMirrorEnabled = true
        request.scaleType = ImageView.ScaleType.MATRIX
        request.cropFocus = CropFocus.LEFT
        request.into(rightImage)

        ViewUtils5.setViewWidth(0, rootView)
        ViewUtils5.setClickListener(BannerClickListener2(context, banner, onClick), rootView)

        // The background applies only when rootView is a SubBannerLayout. If setting it throws
        // BackgroundException, the theme color attribute is used instead.
        try {
            (rootView as? SubBannerLayout)?.setBackground(banner.bannerBackground)
        } catch (e: BackgroundException) {
            rootView.setBackgroundColor(
                    ThemeAttributeResolver.resolveThemeColor(
                            R.attr.c3z,
                            context
                                            )
                                       )
        }
    }

    @JvmStatic
    fun bindBanner(
        radiusDp: Float,
        banner: SubLiveBanner?,
        rootView: SubBannerLayout?,
        rightImage: RoundCornerView?,
        titleView: StyledTextView?,
        icon: LiveIconView?,
        onShown: () -> Unit,
        onBannerClick: () -> Unit
    ) {
        val b = banner ?: return
        // An image counts only if its URL list is non-empty.
        val hasImage = b.image != null && !ImageUrlHelper.urlList(b.image).isNullOrEmpty()
        val bg1 = b.bannerBackground?.leftBackgroundColor
        val bg2 = b.bannerBackground?.leftBackgroundColor
        val hasBgImage = b.bannerBackground?.backgroundImage != null && !ImageUrlHelper.urlList(b.bannerBackground.backgroundImage!!).isNullOrEmpty()

        // Needs a left background color, plus either the banner image or a background image
        val shouldShow = if (hasImage) !(bg1.isNullOrEmpty() || bg2.isNullOrEmpty())
                         else !(bg1.isNullOrEmpty() || bg2.isNullOrEmpty() || !hasBgImage)

        // Example: with no banner image, a left color present and no background image, shouldShow
        // is false. Nothing is shown, onShown is not called and no event is sent.
        if (!shouldShow) return

        onShown()
        if (rootView != null) SubOnlyVideoSheetLauncher.setVisible(rootView)

        ImageLoader2.getInstance().load(b.image).into(rightImage)

        val r = DisplayUtils3.dpToPx(radiusDp).toInt()
        if (DisplayUtils3.isRtl()) {
            rightImage?.setCornerInsets(r, r, 0, 0)
        } else {
            rightImage?.setCornerInsets(0, 0, r, r)
        }

        if (b.title.isEmpty()) {
            if (titleView != null) ViewUtils5.setViewVisibility(titleView, View.GONE)
            if (icon != null) ViewUtils5.setViewVisibilityAlt(icon, View.GONE)
        } else {
            titleView?.text = b.title
        }

        try {
            // A null textColor becomes an empty string before parsing. On failure, the title color
            // and the icon tint stay unchanged.
            val colorStr = b.textColor?.let { if (it.length == 9) BannerColorParser.expandColorFormat(it) else it } ?: ""
            val color = BannerColorParser.parseColor(colorStr)
            titleView?.setTextColor(color)
            icon?.setIconTint(color)
        } catch (e: Exception) {}

        if (titleView != null) {
            // This is read after the parse attempt, so it holds the new color on success or the
            // previous color on failure.
            val textColor = titleView.currentTextColor
            HandlerHook.viewPost(titleView, TextColorRefresher(titleView, textColor))
        }

        if (rootView != null) ViewUtils5.setViewWidth(0, rootView)
        val eventName = EventPage.HOST_SUBSCRIPTION_PANEL
        val activityName = b.activityName
        val bannerId = "" + b.id

        // The show event is sent once per bind that passes the check, with the banner id turned
        // into a string.
        val event = LiveEventFactory.createEvent("livesdk_subscription_campaign_container_show")
        event.putValue(eventName.value, "event_page")
        event.putValue("anchor", "user_type")
        event.putValue(activityName, "activity_name")
        event.putValue(bannerId, "banner_id")
        event.send()

        if (rootView != null) {
            val originalListener = BannerClickListener3(rootView, b, onBannerClick)
            // The optional ClickListenerWrapper is applied first, and TrackingClickListener always
            // wraps the result.
            val listener: View.OnClickListener = if (FeatureFlags134.clickWrapperEnabled) ClickListenerWrapper(originalListener) else originalListener

            val trackedListener = TrackingClickListener(listener)
            // When offline, the view listener is injected before the click listener is set.
            if (OfflineChecker.instance.isOffline) {
                ViewInjector.instance.injectViewListener(rootView)
            }

            rootView.setOnClickListener(trackedListener)
            rootView.setBackground(b.bannerBackground)
        }
    }
}
