/*
 * Binds a TemplateInboxBannerItem onto a banner row. onItemChanged shows either a cover image or a
 * tinted icon, sets up the title and optional content, and shows the button and close icon only
 * when the model asks for them. Every tap goes back through the model's onClick as its own
 * BannerActionEvent. When the platform experiment is on, setHighlightText adds a clickable link to
 * the title and waits for a measured width before it formats the text.
 */
package app.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class TemplateInboxBannerViewHolder(
    view: View
) :
    RecyclerView.ViewHolder(view), IndexedCallback<TemplateInboxBannerItem>, TitleProvider {
    private var bannerItem: TemplateInboxBannerItem? = null
    private val rootView = view
    private val coverImageView = view.findViewById<CoverImageView>(R.id.k73)
    private val iconView = view.findViewById<TuxIconView>(R.id.k76)
    private val titleView = view.findViewById<TuxTextView>(R.id.k77)
    private val contentView = view.findViewById<TuxTextView>(R.id.k75)
    private val buttonView = view.findViewById<TuxTextView>(R.id.k74)
    private val closeView = view.findViewById<TuxIconView>(R.id.k78)
    /**
     * Rounded placeholders: 8dp corners for size 44 and 4dp for other sizes, the same split as
     * getIconCornerRadius. They are read with getValue only when a cover is displayed.
     */
    private val largeIconPlaceholder =
        StringBuilderOpt.createLazy { createIconDrawable(8.dp) }
    private val smallIconPlaceholder =
        StringBuilderOpt.createLazy { createIconDrawable(4.dp) }

    override fun onItemChanged(adapterPosition: Int, item: DiffItem) {
        val model = item as TemplateInboxBannerItem
        bannerItem = model

        // The cover path runs only when avatar has a non-empty URL list. Because also returns the
        // non-null avatar, the run branch that hides the cover fires only in the other case.
        model.avatar?.takeIf { !it.urlList.isNullOrEmpty() }?.also { avatar ->
            coverImageView?.setCoverVisibility(View.VISIBLE)
            // The dark avatar is used only in dark mode and only when it has URLs, which keeps the
            // !! below non-null in both branches.
            val isDark = rootView.context.isDarkMode && model.avatarDark?.urlList?.isNotEmpty() == true
            val coverToUse = when {
                isDark -> model.avatarDark
                else -> avatar
            }!!

            // With no iconDpSize the cover is a 44dp square.
            val iconSizeDp = model.iconDpSize ?: 44
            coverImageView?.let { cover ->
                val width = iconSizeDp.dp.rounded
                val height = iconSizeDp.dp.rounded
                val layoutParams = cover.layoutParams
                layoutParams.width = width
                layoutParams.height = height
                cover.applyLayoutParams(layoutParams)
            }
            val iconCornerRadius = getIconCornerRadius(model.iconDpSize)
            coverImageView?.setCornerRadius(iconCornerRadius)
            val request = ImageRequestFactory.create(coverToUse.toImageUrlModel())
            request.bizTag(AvatarScene.INBOX.coverSceneTag)
            ImageRequestConfigurator.configure(request)
            // Only an explicit 44 picks the large placeholder. A null size draws a 44dp cover but
            // gets the small 4dp-corner placeholder.
            request.placeHolder = when (model.iconDpSize) {
                44 -> largeIconPlaceholder.getValue()
                else -> smallIconPlaceholder.getValue()
            }
            request.target = coverImageView
            request.display()
        } ?: run {
            coverImageView?.setCoverVisibility(View.GONE)
        }

        // This check runs after the cover step has set the cover's visibility. The icon shows only
        // when no cover is visible and an iconModel exists.
        if (coverImageView?.visibility == View.VISIBLE || model.iconModel == null) {
            iconView?.setIconVisibility(View.GONE)
        } else {
            iconView?.setIconVisibility(View.VISIBLE)
            // The icon defaults to 24dp, unlike the cover's 44dp. Its corner radius still comes
            // from the raw iconDpSize, so null gives 4dp.
            val iconSizeDp = model.iconDpSize ?: 24
            val iconCornerRadius = getIconCornerRadius(model.iconDpSize)
            model.iconModel?.let {
                iconView?.setImageDrawable(
                    IconDrawableBuilder().run {
                        this.iconRes = it.iconRes
                        this.color = it.color
                        this.width = iconSizeDp.dp.rounded
                        this.height = iconSizeDp.dp.rounded
                        this.build(rootView.context)
                    }.withBackground(
                        GradientDrawableBuilder().run {
                            width = iconSizeDp.dp.rounded
                            height = iconSizeDp.dp.rounded
                            cornerRadius = iconCornerRadius
                            build(rootView.context)
                        }
                    )
                )
            }
        }

        // The current width is passed here. On a first bind it can be 0, which makes
        // setHighlightText defer its work to a post.
        if (InboxBannerPlatformExperiment.isEnabled()) {
            if (titleView != null) {
                titleView.setHighlightText(
                    SpannableStringBuilder(model.title), model, titleView.width
                )
            }
        } else {
            titleView?.setText(model.title)
        }

        // With blank content the title gets two lines and font 62. With content it gets one line
        // and font 52, and the content shows below it.
        if (model.content.isNullOrBlank()) {
            contentView?.setTextVisibility(View.GONE)
            titleView?.maxLines = 2
            titleView?.setTuxFont(62)
        } else {
            contentView?.setTextVisibility(View.VISIBLE)
            contentView?.setText(model.content)
            titleView?.maxLines = 1
            titleView?.setTuxFont(52)
        }

        // The button shows only when its text is non-empty. Its listener is set again on each bind
        // so that it calls the current model.
        if (model.button?.text.isNullOrEmpty().not()) {
            buttonView?.setTextVisibility(View.VISIBLE)
            buttonView?.setText(model.button?.text)
            buttonView?.setTextClickListener {
                model.onClick?.invoke(BannerActionEvent.ClickBtnAction)
            }
        } else {
            buttonView?.setTextVisibility(View.GONE)
        }

        // The close listener is also set again per bind. When needDelete is false the icon is only
        // hidden.
        if (model.needDelete) {
            closeView?.setIconVisibility(View.VISIBLE)
            closeView?.setIconClickListener {
                model.onClick?.invoke(BannerActionEvent.RemoveAction)
            }
        } else {
            closeView?.setIconVisibility(View.GONE)
        }

        // A tap on the row reports ClickLandingAction. The button, the close icon and the title
        // link each report their own event.
        setViewClickListener({
            model.onClick?.invoke(BannerActionEvent.ClickLandingAction)
        }, rootView)
    }

    override fun getTitle() = "InboxBannerTemplateViewHolder"

    /**
     * Adds highlightInfo text to the title as a clickable span. It then hands the text, the link's
     * length and the link's pixel width to NoticeTextSpans.ellipsize.
     */
    private fun TuxTextView.setHighlightText(
        builder: SpannableStringBuilder,
        model: TemplateInboxBannerItem,
        viewWidth: Int
    ) {
        if (viewWidth == 0) {
            // Width is not measured yet, retry once the view is laid out
            HandlerHook.viewPost(this, Runnable {
                // Runs again with the width read after layout. If that width is still 0, it posts
                // again.
                this.setHighlightText(
                    builder,
                    model,
                    this.width
                )
            })
            return
        }
        // With no highlight text, nothing is added, no span or movement method is set, and the
        // measured width is 0.
        val content = model.highlightInfo?.text ?: ""
        if (content.isNotEmpty()) {
            builder.append(content)
            // Falls back to color 0 when the theme attribute does not resolve.
            val textColorId = ThemeAttrResolver2.resolveColor(
                R.attr.a11,
                rootView.context
            ) ?: 0
            // Any failure while setting the span is swallowed, and the text is left without a
            // link.
            try {
                // The span covers exactly the added text. For example, title "Hi" plus link "More"
                // gives a builder of length 6 and a span from 2 to 6.
                builder.setSpan(
                    InboxBannerClickSpan(textColorId) {
                        model.onClick?.invoke(BannerActionEvent.TitleLinkAction)
                    },
                    builder.length - content.length,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
            }
            // The movement method is set only when a span was added.
            this.movementMethod = LinkMovementHelper.getInstance()
        }
        // This measures only the link text, using the view's own paint.
        val ellipsizeWidth = this.paint.measureText(content).toInt()
        this.text = NoticeTextSpans.ellipsize(
            builder,
            this.paint,
            this.width,
            2,
            content.length,
            ellipsizeWidth,
            true
        )
    }

    /**
     * A rounded drawable filled from a theme attribute id, with only the corner radius varying
     * between calls.
     */
    private fun createIconDrawable(iconCornerRadius: Float) =
        GradientDrawableBuilder().run {
            color = R.attr.zc
            cornerRadius = iconCornerRadius
            build(rootView.context)
        }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * 44 maps to 8dp corners; null or any other size maps to 4dp.
         */
        private fun getIconCornerRadius(iconSize: Int?) = when (iconSize) {
            44 -> 8.dp
            else -> 4.dp
        }
    }
}
