/*
 * Custom FrameLayout that shows a row of overlapping round source icons and animates them while
 * searching. setSearchingSources builds the avatar views once and records each slot's base
 * translationX in avatarPositions. playEntranceAnimation then shuffles the avatars and slides up
 * to three into place. startShuffleLoop reshuffles them and launches a main-thread coroutine that
 * shifts the first four along by one slot. The animation methods index avatars and avatarPositions
 * together. Each motion is a spring MotionController kept in avatarControllers.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.search.pages.result.pov.model.SourceFromEntity
import com.ss.android.ugc.tiktok.lite.R

import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SearchingAvatarStackView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * Extra horizontal shift, in translationX units, added to the first three avatars before they
     * slide in. The animations then move them back by this amount.
     */
    private val offsetTranslationX: Float by lazy {
        22.83f
    }

    /**
     * Avatar views in display order. They are shuffled in place, so after a shuffle index i no
     * longer matches avatarUrls[i].
     */
    private val avatars = ArrayList<AvatarImageView>()
    /**
     * Replaced only by a non-empty list from setSearchingSources; getAvatarSize returns its size.
     */
    private var avatarUrls = ArrayList<String>()

    private var shuffleJob: Job? = null
    /**
     * Keeps playEntranceAnimation to a single run per view.
     */
    private var searchingStarted = false

    /**
     * Base translationX of each slot, one per built avatar: slot i sits at AVATAR_OVERLAP * i,
     * negated in RTL.
     */
    private val avatarPositions = ArrayList<Float>()
    private val avatarControllers: MutableList<MotionController> = mutableListOf()

    /**
     * startRange drives slide-in motions: the entrance and the avatar fading in during a shift.
     * endRange drives avatars that shift left or fade out.
     */
    private val startRange = SpringParam(
            MotionFloatValue(322.27f),
            MotionFloatValue(35.9f)
    )
    private val endRange = SpringParam(
            MotionFloatValue(631.65f),
            MotionFloatValue(50.27f)
    )

    /**
     * Ensures views are constructed only once, even if sources are set again.
     */
    private var avatarsAdded = false

    companion object {
        /**
         * Sizes are converted from dp and rounded to whole pixels once. The container is one
         * avatar high.
         */
        val AVATAR_SIZE = DpConverter.dp(18).roundToInt()
        val CONTAINER_WIDTH = DpConverter.dp(48).roundToInt()
        val AVATAR_OVERLAP = DpConverter.dp(15).roundToInt()
        val BORDER_WIDTH = DpConverter.dp(0.33).roundToInt()
        val PADDING = DpConverter.dp(1).roundToInt()
    }

    init {
        ViewAttachTracker.track(this)

        // Clipping is disabled so avatars translated beyond the container bounds still draw.
        layoutParams = LayoutParams(CONTAINER_WIDTH, AVATAR_SIZE)
        clipChildren = false
        clipToPadding = false

        removeAllViews()
    }

    /**
     * Elevation rises with index, so each avatar draws above the one before it: index 0 gets 1,
     * index 1 gets 2.
     */
    fun applyAvatarElevation() {
        avatars.forEachIndexed { index, view ->
            view.elevation = index + 1f
        }
    }

    /**
     * Builds a spring MotionController that animates translationX from `from` to `to` and alpha
     * from fromAlpha to toAlpha, delays its start by `delay`, and starts it immediately. The
     * controller is stored in avatarControllers.
     */
    fun animateAvatar(
        view: View,
        from: Float,
        to: Float,
        fromAlpha: Float,
        toAlpha: Float,
        rangeParam: SpringParam,
        delay: Long,
        isLast: Boolean
    ) {
        val controller = MotionController(
                view.context,
                view,
                MotionModel(
                        motionType = SpringType.SPRING,
                        motionParam = rangeParam,
                        motionState = listOf(
                                MotionStateParam(
                                        "translationX",
                                        TranslationXState(from, to)
                                ),
                                MotionStateParam(
                                        "alpha",
                                        AlphaValue(fromAlpha, toAlpha)
                                )
                        )
                ),
                false
        )
        avatarControllers.add(controller)
        controller.delayStartTime = delay

        // For the avatar entering at the end of a shift, any translationX update makes it fully
        // opaque if its alpha is still 0.
        controller.addCallback("translationX") {
            if (isLast && view.alpha == 0f) {
                view.alpha = 1f
            }
        }
        controller.startMotion(autoStart = true)
    }

    /**
     * Slides at most the first three avatars left by offsetTranslationX from their current
     * position while fading them in. Starts are staggered at 0, 50 and 100; with two avatars only
     * two motions start.
     */
    fun startInitialAnimations() {
        val count = min(3, avatars.size)
        for (i in 0 until count) {
            val view = avatars.get(i)
            val from = view.translationX
            val to = view.translationX - offsetTranslationX
            animateAvatar(
                    view = view,
                    from = from,
                    to = to,
                    fromAlpha = 0f,
                    toAlpha = 1f,
                    rangeParam = startRange,
                    delay = i * 50L,
                    isLast = false
            )
        }
    }

    /**
     * 前四个头像依次平移一位：第一个淡出，第四个淡入
     */
    fun animateAvatars() {
        // Four avatars and four positions are required because the loop reads indices 0 to 3.
        if (avatars.size <= 3 || avatarPositions.size <= 3) return
        // Every avatar in slots 0 to 3 moves one slot left. Avatar 1 goes from avatarPositions[1]
        // to avatarPositions[0]. Avatar 0 moves offsetTranslationX past slot 0 and fades out.
        // Avatar 3 starts offsetTranslationX beyond slot 2 and fades in at slot 2.
        for (i in 0..3) {
            val fromAlpha = if (i == 3) 0f else 1f
            val toAlpha = if (i == 0) 0f else 1f
            val from = if (i == 3) avatarPositions[2] + offsetTranslationX else avatarPositions[i]
            val to = if (i == 0) avatarPositions[0] - offsetTranslationX else avatarPositions[i - 1]
            // Only avatar 3, the one fading in, uses startRange.
            val rangeParam = if (i == 0) {
                endRange
            } else {
                if (i == 3) {
                    startRange
                } else {
                    endRange
                }
            }
            animateAvatar(
                    view = avatars[i],
                    from = from,
                    to = to,
                    fromAlpha = fromAlpha,
                    toAlpha = toAlpha,
                    rangeParam = rangeParam,
                    delay = i * 50L,
                    isLast = i == 3
            )
        }
    }

    /**
     * 打乱头像顺序并在主线程启动动画协程
     */
    fun startShuffleLoop() {
        val job = shuffleJob
        // A call made while the previous loop coroutine is still active does nothing.
        if (job?.isActive == true) return
        shuffleJob?.cancel()
        // Reshuffles only when every avatar has a recorded position. The first three are placed
        // offsetTranslationX past their slot, all avatars turn transparent, and elevations are
        // reapplied in the new order.
        if (!avatars.isNullOrEmpty() && avatars.size == avatarPositions.size) {
            avatars.shuffle()
            avatars.forEachIndexed { i, view ->
                if (i < 3) {
                    view.translationX = avatarPositions[i] + offsetTranslationX
                } else {
                    view.translationX = avatarPositions[i]
                }
                ViewAttachTracker.track(view)
                view.alpha = 0f
            }
            applyAvatarElevation()
        }
        // The coroutine is launched on the main dispatcher and runs a single shift. Its job is
        // kept so that overlapping calls are ignored.
        shuffleJob = LifecycleUtils.launchOn(this@SearchingAvatarStackView, Dispatchers.Main) {
            animateAvatars()
        }
    }

    fun playEntranceAnimation() {
        // Does nothing until avatars exist; once it has run, searchingStarted stays true.
        if (searchingStarted) return
        if (avatars.isEmpty()) return
        searchingStarted = true

        avatars.shuffle()

        // The loop bound comes from avatarUrls. Each shuffled avatar takes slot i's base position,
        // and the first three are offset so startInitialAnimations can slide them back. In LTR,
        // slot 1 starts at AVATAR_OVERLAP + offsetTranslationX.
        for (i in 0 until getAvatarSize()) {
            val view = avatars[i]
            view.translationX = avatarPositions[i]
            if (i < 3) {
                view.translationX = (view.translationX + offsetTranslationX)
            }
            ViewAttachTracker.track(view)
            view.alpha = 0f
            view.elevation = i + 1f
        }

        startInitialAnimations()
    }

    fun getAvatarSize(): Int = avatarUrls.size

    /**
     * Collects non-empty web icon URLs. A null source list, or one with no usable URL, returns
     * without changing anything.
     */
    fun setSearchingSources(sources: List<SourceFromEntity>?) {
        val urls = ArrayList<String>()
        sources?.forEach {
            val url = it.web?.webIcon
            if (!url.isNullOrEmpty()) {
                urls.add(url)
            }
        }
        if (urls.isEmpty()) return
        avatarUrls = urls

        // Views are built only on the first non-empty call; later calls only replace avatarUrls.
        if (!avatarUrls.isNullOrEmpty() && !avatarsAdded) {
            avatarsAdded = true
            removeAllViews()
            for (i in 0 until getAvatarSize()) {
                // Slot offsets step by AVATAR_OVERLAP and are negative in RTL. Slot 2 sits at 2 *
                // AVATAR_OVERLAP in LTR and at -2 * AVATAR_OVERLAP in RTL.
                val offset =
                        (if (RtlUtils.isRtl(context)) -AVATAR_OVERLAP else AVATAR_OVERLAP) * i.toFloat()
                avatarPositions.add(offset)
                val avatar = AvatarImageView(context)
                avatar.layoutParams = LayoutParams(AVATAR_SIZE, AVATAR_SIZE)
                avatar.setPadding(PADDING, PADDING, PADDING, PADDING)
                avatar.background = GradientDrawableBuilder().apply {
                    setDefaultColor(R.attr.nw)
                    setCornerRadius(DpConverter.dp(200))
                }.build(avatar.context)
                avatar.scaleType = ImageView.ScaleType.CENTER_CROP
                avatar.clipToOutline = true
                ViewHelper.setVisibility(0, avatar)
                avatar.outlineProvider = RoundOutlineProvider(1)
                // This matches the starting layout of playEntranceAnimation; every avatar stays
                // transparent until an animation fades it in.
                if (i < 3) {
                    avatar.translationX = offset + offsetTranslationX
                } else {
                    avatar.translationX = offset
                }
                avatar.elevation = i + 1f
                ViewAttachTracker.track(avatar)
                avatar.alpha = 0f
                val url = avatarUrls[i]
                context?.let { context ->
                    url?.let { url ->
                        val avatarBorderWidth = BORDER_WIDTH
                        val avatarSize = AVATAR_SIZE
                        val iconDrawable: TuxIconDrawable = IconDrawableBuilder().apply {
                            // The icon is inset by the border width and by the padding on both
                            // sides.
                            setWidth(avatarSize - avatarBorderWidth - PADDING * 2)
                            setHeight(avatarSize - avatarBorderWidth - PADDING * 2)
                        }.build(context)
                        // Used as both placeholder and failure image: a round background layered
                        // under the icon.
                        val layerDrawable = LayerDrawable(arrayOf<Drawable>(GradientDrawableBuilder().apply {
                            setDefaultColor(R.attr.zb)
                            setCornerRadius(DpConverter.dp(200))
                            setWidth(avatarSize - PADDING * 2)
                            setHeight(avatarSize - PADDING * 2)
                        }.build(context), iconDrawable))
                        val request = ImageLoader.load(UriUtils.toUri(url))
                        request.targetView = avatar
                        request.failureDrawable = layerDrawable
                        request.placeholderDrawable = layerDrawable
                        val circleOptionsBuilder = CircleCropOptionsBuilder()
                        circleOptionsBuilder.cornerRadius = DpConverter.dp(200)
                        // The border is set only when the theme attribute resolves to a color; the
                        // circular crop applies either way.
                        ThemeAttrResolver.resolveAttr(R.attr.za, context)?.let { color ->
                            circleOptionsBuilder.borderColor = color
                            circleOptionsBuilder.borderWidth = avatarBorderWidth
                        }
                        request.circleOptions = CircleCropOptions(circleOptionsBuilder)
                        request.display()
                    }
                }
                // Views are added in build order, so avatars lines up with avatarPositions until
                // the first shuffle.
                avatars.add(avatar)
                addView(avatar)
            }
        }
    }
}
