/*
 * Card view for the story archive. Construction inflates the layout, looks up each required child,
 * wraps them in a StoryArchiveCellViewHolder exposed as binding, and gives the blur overlay and
 * post button gradient backgrounds. Both backgrounds are rebuilt from theme attributes on every
 * property read. shareToStoryArchive hands the given videos to the story track manager as a
 * forward under a per-user, per-day story id and passes its result to the caller's callback.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Locale

class StoryArchiveCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * Holds every child found in init; it is assigned once, only after all lookups succeed.
     */
    val binding: StoryArchiveCellViewHolder

    init {
        // The layout is inflated into this view so the lookups below find its children; any
        // missing id throws rather than leaving a null.
        LayoutInflaterProxy.inflate(R.layout.fg9, LayoutInflaterProxy.from(context), this)
        val coverImage = requireChildView<SmartImageView>(R.id.beq)
        val iconView = requireChildView<TuxIconView>(R.id.dp_)
        val countText = requireChildView<TextView>(R.id.f4r)
        val stackImage1 = requireChildView<SmartImageView>(R.id.o3o)
        val stackImage2 = requireChildView<SmartImageView>(R.id.o3p)
        val stackImage3 = requireChildView<SmartImageView>(R.id.o3q)
        val stackContainer = requireChildView<FrameLayout>(R.id.o3r)
        val blurView = requireChildView<View>(R.id.p_y)
        val postButton = requireChildView<PostButtonView>(R.id.qu6)
        val avatarImage = requireChildView<SmartImageView>(R.id.up_)
        val avatarContainer = requireChildView<FrameLayout>(R.id.upa)
        val titleView = requireChildView<TextView>(R.id.title)
        binding = StoryArchiveCellViewHolder(
            this, coverImage, iconView, countText, stackImage1, stackImage2, stackImage3,
            stackContainer, blurView, postButton, avatarImage, avatarContainer, titleView
        )
        // The post button receives a newly built gradient each time its variant changes.
        postButton.setOnVariantChangedListener {
            it.background = postButtonBackground
        }
        blurView.background = overlayBackground
    }

    /**
     * Finds a child view of the inflated layout, failing with the view's resource name when it is missing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> requireChildView(id: Int): T =
        ViewBindingUtils.findChildViewById(id, this) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Top-to-bottom linear gradient from the yn color to the yj color at the bottom; an attribute
     * that does not resolve falls back to 0.
     */
    private val overlayBackground: Drawable
        get() {
            val drawable = GradientDrawableBuilder().build(context)
            // The cast requires the builder to return a GradientDrawable; any other drawable
            // throws ClassCastException.
            val gradient = drawable as GradientDrawable
            // setColors with offsets needs API 29 (Q), where yn holds until 40 percent of the
            // height; older devices space the three colors evenly, so the second yn stop sits at
            // the midpoint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                gradient.setColors(
                    intArrayOf(
                        resolveAttr(R.attr.yn, context) ?: 0,
                        resolveAttr(R.attr.yn, context) ?: 0,
                        resolveAttr(R.attr.yj, context) ?: 0
                    ),
                    floatArrayOf(
                        0f,
                        0.4f,
                        1f
                    )
                )
            } else {
                gradient.setColors(
                    intArrayOf(
                        resolveAttr(R.attr.yn, context) ?: 0,
                        resolveAttr(R.attr.yn, context) ?: 0,
                        resolveAttr(R.attr.yj, context) ?: 0
                    )
                )

            }
            gradient.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
            return drawable
        }
    /**
     * Pill-shaped gradient running top-left to bottom-right through the th, tg and tf theme
     * colors, with a corner radius of 200 converted by ScreenUtils.toPx.
     */
    private val postButtonBackground: Drawable
        get() {
            val drawable = GradientDrawableBuilder().apply {
                cornerRadius = ScreenUtils.toPx(200)
            }.build(context)
            val gradient = drawable as GradientDrawable
            gradient.setColors(
                intArrayOf(
                    resolveAttr(R.attr.th, context) ?: 0,
                    resolveAttr(R.attr.tg, context) ?: 0,
                    resolveAttr(R.attr.tf, context) ?: 0
                )
            )
            gradient.orientation = GradientDrawable.Orientation.TL_BR
            gradient.gradientType = GradientDrawable.LINEAR_GRADIENT
            return drawable
        }


    fun shareToStoryArchive(
        aweme: Aweme?,
        awemeList: List<Aweme>,
        onComplete: (StoryArchiveShareResult) -> Unit
    ) {
        // Returns without ever calling onComplete when the user service, current user or uid is
        // unavailable.
        val currentUser = pluggableSpi(IUserService::class.java)?.currentUser ?: return
        val uid = currentUser.uid ?: return
        // The story id joins the uid with today's yyyyMMdd date in the default locale, e.g. uid
        // 123 gives 123_ followed by the eight-digit date.
        val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            .format(System.currentTimeMillis())
        // The whole awemeList is forwarded with aweme as source, marked as having local content,
        // not a draft and not private.
        StoryServiceDelegate.instance.storyTrackManager.confirmForward(
            ShareToStoryContext(
                context = context,
                source = aweme,
                entranceTag = "",
                storyId = "${uid}_${format}",
                entrance = "story_archive",
                forwardList = awemeList,
                localState = "has_local",
                isDraft = false,
                isPrivate = false
            ),
            onComplete::invoke
        )
    }
}
