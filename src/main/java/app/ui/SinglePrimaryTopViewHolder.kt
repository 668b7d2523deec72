/*
 * Renders one top-ranked user on a ranking podium: a square avatar, score text, a club-name
 * description with an inline icon, labels, the name, an avatar border and a live indicator.
 * bindItem copies a RankPrimaryTopBindModel into child views, which it reaches through lazy
 * getters that cache findViewById results in the public fields. The score and description views
 * take turns by alpha: resetState shows the score and hides the description, crossfadeLabels
 * animates from one view to the other, and scheduleHide posts a HideRunnable on the main looper
 * five seconds later. unbind clears the click listener, any pending hide and the club-name
 * coroutine so the view can be bound again.
 */
package app.ui

import callbacks.FadeUpdateListener
import callbacks.CrossfadeEndListener
import callbacks.RankClickListener
import callbacks.HideRunnable
import android.animation.ValueAnimator
import android.content.Context
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.bytedance.android.livesdk.livesetting.performance.degrade.LiveRankingAndPrivilegeDowngradeSetting
import com.bytedance.android.livesdk.livesetting.rank.LiveRankingGeckoDrawableLoadingSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveAvatarEntranceUnifySetting
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SinglePrimaryTopViewHolder(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * Cached child views. Each stays null until its getter first calls findViewById, and the
     * matching set method can replace it.
     */
    @JvmField
    var userAvatarView: ImageView? = null
    @JvmField
    var maskView: View? = null
    @JvmField
    var userTicketView: StyledTextView? = null
    @JvmField
    var userNameView: StyledTextView? = null
    @JvmField
    var avatarBorderView: RemoteImageView? = null
    @JvmField
    var onGoingView: RemoteImageView? = null
    @JvmField
    var userDescriptionView: StyledTextView? = null
    @JvmField
    var rankingLabelContainerView: RankingLabelContainer? = null

    /**
     * Set by bindItem from the club name and cleared again by resetState.
     */
    @JvmField
    var isClubNameEmpty = false
    @JvmField
    var isResolved = false
    /**
     * Guards scheduleHide against posting twice. Only resetState sets it back to false.
     */
    @JvmField
    var isScheduled = false
    /**
     * Coroutine that builds the club-name description. It is cancelled before a new one starts and
     * in unbind, so an older bind cannot write its text into a view that is already showing
     * another user.
     */
    @JvmField
    var clubNameJob: Job? = null

    /**
     * Created together with hideRunnable in scheduleHide, and nulled together with it in
     * resetState.
     */
    @JvmField
    var hideHandler: BPEAHandler? = null //保存handler，方便取消任务
    @JvmField
    var hideRunnable: HideRunnable? = null  //保存runnable，方便取消任务

    init {
        // Attaching to this layout makes the inflated children its own, so the getters'
        // findViewById calls can find them.
        LayoutInflater.from(context).inflate(R.layout.hi6, this, true)
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
    }

    fun bindItem(data: RankPrimaryTopBindModel) {
        // With no rankInfo the method returns before touching any view, so the previous content
        // stays on screen.
        val item = data.rankInfo ?: return
        // The avatar and mask get the same square side: 56 dp when data.isLarge is set, otherwise
        // 48 dp.
        val itemWidth = ResUtils.dp2Px((if (data.isLarge) 56f else 48f)).toInt()
        getUserAvatarFromXml().also {
            // Assigning layoutParams back, instead of only mutating them, makes the view request a
            // new layout so the new size takes effect.
            it.layoutParams = it.layoutParams.also { params ->
                params.width = itemWidth
                params.height = itemWidth
            }
        }
        
        getMaskFromXml().also {
            it.layoutParams = it.layoutParams.also { params ->
                params.width = itemWidth
                params.height = itemWidth
            }
        }
        val ticketText = getUserTicketFromXml()
        RankItemType.SPECIAL_TOP3_LIST_ITEM.type
        ticketText.text = item.scoreDescription
        
        val clubName = item.teamRankExtra?.clubName
        // With no club name, a fully visible score means the description should not show.
        // resetState puts the alphas back and drops any pending hide.
        if (clubName.isNullOrEmpty()) {
            isClubNameEmpty = true
            if (getUserTicketFromXml().alpha == 1f) {
                resetState()
            }
        } else {
            isClubNameEmpty = false

            // Both branches build the same description text. This one builds it inside a coroutine
            // on the main dispatcher, and the other builds it inline.
            if (LiveRankingGeckoDrawableLoadingSetting.getValue().asyncLoadingOpt) {
                clubNameJob?.cancel()
                clubNameJob = CoroutineScope(Dispatchers.Main).launch {
                    val builder = SpannableStringBuilder()
                    val spannable = ResUtils.getString(R.string.xri)
                    builder.append(spannable)
                    // The image span covers the nine placeholder characters. They stay in the
                    // text, but the icon is drawn in their place.
                    val checkCrownId = "{0:image}"
                    val placeSymbolSize = checkCrownId.length
                    var imageSpan: DrawableImageSpan? = null
                    GeckoImageLoader.getDrawable("tiktok_live_revenue_demand_1", "ttlive_icon_ranking_list_popularity_ranking_heart.png")?.let {
                        it.setBounds(0, 0, ResUtils.dp2Px(11f).toInt(), ResUtils.dp2Px(11f).toInt())
                        imageSpan = DrawableImageSpan(it)
                    }
                    with(builder) {
                        val start = this.indexOf(checkCrownId)
                        // If the placeholder is missing, start is -1 and setSpan throws. The
                        // exception is swallowed, so the description is still set, just without
                        // the icon.
                        try {
                            setSpan(
                                imageSpan,
                                start,
                                start + placeSymbolSize,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (t: Throwable) {
                        }
                    }
                    val userPlaceTag = "{1:string}"
                    with(builder) {
                        val start = this.indexOf(userPlaceTag)
                        // Replacing text after the span is set is harmless, because
                        // SpannableStringBuilder shifts existing spans when text before them
                        // changes length.
                        replace(start, start + userPlaceTag.length, clubName!!)
                    }
                    getTvUserDescriptionFromXml().text = builder
                }
            } else {
                val builder = SpannableStringBuilder()
                builder.append(ResUtils.getString(R.string.xri))
                val drawable = GeckoImageLoader.getDrawable("tiktok_live_revenue_demand_1", "ttlive_icon_ranking_list_popularity_ranking_heart.png")
                val imageSpan = if (drawable != null) {
                    drawable.setBounds(0, 0, ResUtils.dp2Px(11f).toInt(), ResUtils.dp2Px(11f).toInt())
                    DrawableImageSpan(drawable)
                } else {
                    null
                }
                val imageStart = builder.indexOf("{0:image}")
                // 9 is the length of "{0:image}", so the span covers exactly that placeholder.
                val imageEnd = imageStart + 9
                try {
                    builder.setSpan(imageSpan, imageStart, imageEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (t: Throwable) {
                }
                val nameStart = builder.indexOf("{1:string}")
                // 10 is the length of "{1:string}". For a club name "Ace", those ten characters
                // become three.
                builder.replace(nameStart, nameStart + 10, clubName)
                getTvUserDescriptionFromXml().text = builder
            }
        }

        getRankingLabelContainer()?.apply {
            // The scene is assigned before bindLabels so the labels are bound under the podium
            // scene.
            scene = RankScene.RANKING_PAGE_TOP3_PODIUM
            bindLabels(item.labels, RankTypeV2.fromRankPageName(data.rankPageName))
        }
        getUserNameFromXml().text = UserNameFormatter.getDisplayName(item.user)
        ViewHider.applyTextColor(getUserNameFromXml(), R.color.a3r)
        ViewHider.applyTextColor(getUserTicketFromXml(), R.color.dh)
        // When changeAvatar is false, the avatar, border and live icon are skipped and keep
        // whatever an earlier bind gave them.
        if (data.changeAvatar) {
            ImageLoaderManager.getLoader().load(item.user.avatarThumb?.urls).apply {
                progressiveEnabled = true
                scaleType = ImageView.ScaleType.CENTER_CROP
                // width and height come from the last layout pass, not from the itemWidth set
                // above, so on a first bind they can still be 0.
                overrideWidth = getUserAvatarFromXml().width
                overrideHeight = getUserAvatarFromXml().height
                placeholderResId = R.drawable.ezd
            }.into(getUserAvatarFromXml())

            val borderInfo = BorderInfoUtils.getBorderInfo(item.user)

            // A decoration border takes priority. The live ring is shown only when there is no
            // border and roomId is positive, and otherwise the border view is hidden.
            if (borderInfo != null) {
                resizeAvatarBorder(
                    if (data.isLarge) 70f else 60f,
                    if (data.isLarge) 4f else 3f
                )
                getIvAvatarBorderFromXml().let {
                    ImageBinder.loadImage(borderInfo.icon, it)
                    it.isVisible = true
                }
                RankReporter.reportAvatarBorderShow(
                    data.rankPageName,
                    item.user,
                    borderInfo,
                    data.dataChannel,
                    data.isHistoryRank
                )
            } else if (item.roomId > 0) {
                val isUnifyStyleEnabled =
                    LiveAvatarEntranceUnifySetting.getValue()
                // Without the unified style, a bundled drawable is used at 62 or 54 dp. With it, a
                // downloaded image is loaded at 66 or 58 dp.
                if (!isUnifyStyleEnabled) {
                    resizeAvatarBorder(
                        if (data.isLarge) 62f else 54f,
                        dy = 0f
                    )

                    ImageBinder.loadResource(
                        getIvAvatarBorderFromXml(),
                        R.drawable.f9c
                    )
                } else {
                    resizeAvatarBorder(
                        if (data.isLarge) 66f else 58f,
                        dy = 0f
                    )
                    GeckoImageLoader.loadInto(getIvAvatarBorderFromXml(), "tiktok_live_revenue_demand_1", "ttlive_ranking_list_on_live_border_new.png")
                }
                getIvAvatarBorderFromXml().isVisible = true
            } else {
                getIvAvatarBorderFromXml().isVisible = false
            }
            // The live icon depends only on roomId, separately from which border branch ran above.
            if (item.roomId > 0) {
                val disableLiveWebp =
                    LiveRankingAndPrivilegeDowngradeSetting.isRankingListItemLiveWebpDisabled(
                        RankUtils.isAnchor(data.dataChannel)
                    )
                val isUnifyStyleEnabled =
                    LiveAvatarEntranceUnifySetting.getValue()
                // In the downgraded case the icon is bound with no padding or size changes.
                if (disableLiveWebp) {
                    LiveRankResourceHelper.bindLiveIcon(getIvOnGoingFromXml(), disableLiveWebp, isUnifyStyleEnabled)
                } else {
                    if (isUnifyStyleEnabled) {
                        // 2.5 dp of padding plus 2.5 dp end and bottom margins set the
                        // unified-style icon in from the avatar corner, at 21 dp or 19 dp square.
                        val paddingValue = ResUtils.dp2Px(2.5f).toInt()
                        getIvOnGoingFromXml().setPadding(
                            paddingValue,
                            paddingValue,
                            paddingValue,
                            paddingValue
                        )
                        getIvOnGoingFromXml().layoutParams.width = ResUtils.dp2Px((if (data.isLarge) 21f else 19f)).toInt()
                        getIvOnGoingFromXml().layoutParams.height = ResUtils.dp2Px((if (data.isLarge) 21f else 19f)).toInt()
                        RankUtils.setEndMargin(ResUtils.dp2Px(2.5f).toInt(), getIvOnGoingFromXml())
                        RankUtils.setBottomMargin(ResUtils.dp2Px(2.5f).toInt(), getIvOnGoingFromXml())
                        LiveRankResourceHelper.bindLiveIcon(getIvOnGoingFromXml(), disableLiveWebp, isUnifyStyleEnabled)
                    } else {
                        GeckoImageLoader.loadImage(
                            getIvOnGoingFromXml(),
                            RankResourceUtils.getRankIconUrl(),
                            null,
                            true
                        )
                    }
                }
                VisibilityUtils.applyVisibility(View.VISIBLE, getIvOnGoingFromXml())
            } else {
                VisibilityUtils.applyVisibility(View.GONE, getIvOnGoingFromXml())
            }
        }

        // The listener receives the whole bind model, so a click acts on the user from this bind.
        setOnClickListener(RankClickListener(data, 4))
    }

    fun unbind() {
        // The background, click listener and pending hide are cleared and the coroutine is
        // cancelled, so nothing from the old item carries into the next bind.
        background = null
        setOnClickListener(null)
        resetState()
        clubNameJob?.cancel()
    }

    //重置所有状态
    fun resetState() {
        // 移除已有的定时任务
        hideRunnable?.let {
            // The pending runnable is removed before the handler reference is dropped; once the
            // reference is nulled, the runnable could no longer be cancelled.
            hideHandler?.removeCallbacks(it)
        }

        // 重置 TextView 的状态
        getUserTicketFromXml().alpha = 1f
        // The score is fully visible and the description fully hidden, which is the starting point
        // that crossfadeLabels and scheduleHide expect.
        getTvUserDescriptionFromXml().alpha = 0f

        // 清理变量
        hideHandler = null
        hideRunnable = null

        // 重置状态标志
        isResolved = false
        isClubNameEmpty = false
        isScheduled = false
    }

    /**
     * The border is square at the given dp. dy becomes the live icon's right, end and bottom
     * margins; for example 70 and 4 give a 70 dp border and 4 dp margins.
     */
    fun resizeAvatarBorder(width: Float, dy: Float) {
        getIvAvatarBorderFromXml().also {
            it.layoutParams = it.layoutParams.also { params ->
                params.width = ResUtils.dp2Px(width).toInt()
                params.height = ResUtils.dp2Px(width).toInt()
            }
        }
        RankUtils.setRightAndEndMargins(
            ResUtils.dp2Px(dy).toInt(),
            getIvOnGoingFromXml()
        )
        RankUtils.setBottomMargin(
            ResUtils.dp2Px(dy).toInt(),
            getIvOnGoingFromXml()
        )
    }

    /**
     * The old view fades 1→0 over 500 ms at once. The new view fades 0→1 over 500 ms after a 300
     * ms delay, so the two overlap from 300 to 500 ms and the whole change ends at 800 ms. Only
     * the fade-in carries CrossfadeEndListener.
     */
    fun crossfadeLabels(hide: StyledTextView, show: StyledTextView) {
        // 隐藏旧的 TextView
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 500L
            interpolator = InterpolatorFactory.create(0.01f, -0.0f, 0.18f, 1.0f)
            addUpdateListener(FadeUpdateListener(hide, 38))
            start()
        }
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            interpolator = InterpolatorFactory.create(0.7f, 0.01f, 1.0f, 1.01f)
            addUpdateListener(FadeUpdateListener(show, 37))
            addListener(CrossfadeEndListener(hide, this@SinglePrimaryTopViewHolder, 3))
            startDelay = 300L
            start()
        }
    }

    // 5 秒后执行定时任务，已安排时不重复安排
    fun scheduleHide() {
        // A second call while a hide is pending does nothing, so the five-second timer is not
        // restarted.
        if (isScheduled) {
            return
        }

        // The runnable and handler are created once and reused until resetState nulls them; the
        // next call then creates new ones.
        if (hideRunnable == null) {
            hideRunnable = HideRunnable(this, 26)
            hideHandler = BPEAHandler(Looper.getMainLooper())
        }
        // The flag is set before posting. Only resetState clears it.
        isScheduled = true

        hideRunnable?.let { runnable ->
            hideHandler?.let { handler ->
                handler.postDelayed(runnable, 5000L)
            }
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        // Reporting the Button class makes accessibility services announce this row as a button,
        // which matches its click listener.
        return Button::class.java.name
    }

    /**
     * Lazy lookup: the first call finds the view and caches it. If the id is absent, the cast to a
     * non-null type throws.
     */
    fun getIvAvatarBorderFromXml(): RemoteImageView {
        var view: View? = avatarBorderView
        if (view == null) {
            view = findViewById(R.id.ktr)
            avatarBorderView = view as RemoteImageView
        }
        return view as RemoteImageView
    }

    fun getIvOnGoingFromXml(): RemoteImageView {
        var view: View? = onGoingView
        if (view == null) {
            view = findViewById(R.id.l__)
            onGoingView = view as RemoteImageView
        }
        return view as RemoteImageView
    }

    fun getMaskFromXml(): View {
        var view: View? = maskView
        if (view == null) {
            view = findViewById(R.id.ngc)
            maskView = view
        }
        return view as View
    }

    /**
     * The nullable cast means a missing container returns null, and bindItem then skips binding
     * labels.
     */
    fun getRankingLabelContainer(): RankingLabelContainer? {
        var view: View? = rankingLabelContainerView
        if (view == null) {
            view = findViewById(R.id.lmd)
            rankingLabelContainerView = view as RankingLabelContainer?
        }
        return view as RankingLabelContainer?
    }

    fun getTvUserDescriptionFromXml(): StyledTextView {
        var view: View? = userDescriptionView
        if (view == null) {
            view = findViewById(R.id.zpq)
            userDescriptionView = view as StyledTextView
        }
        return view as StyledTextView
    }

    fun getUserAvatarFromXml(): ImageView {
        var view: View? = userAvatarView
        if (view == null) {
            view = findViewById(R.id.user_avatar)
            userAvatarView = view as ImageView
        }
        return view as ImageView
    }

    fun getUserNameFromXml(): StyledTextView {
        var view: View? = userNameView
        if (view == null) {
            view = findViewById(R.id.user_name)
            userNameView = view as StyledTextView
        }
        return view as StyledTextView
    }

    fun getUserTicketFromXml(): StyledTextView {
        var view: View? = userTicketView
        if (view == null) {
            view = findViewById(R.id.user_ticket)
            userTicketView = view as StyledTextView
        }
        return view as StyledTextView
    }

    /**
     * Only calls the parent implementation.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        super.setContentDescription(contentDescription)
    }

    /**
     * These setters overwrite the cached view. Passing null makes the next getter look the view up
     * again by id.
     */
    fun setIvAvatarBorderFromXml(view: RemoteImageView?) {
        avatarBorderView = view
    }

    fun setIvOnGoingFromXml(view: RemoteImageView?) {
        onGoingView = view
    }

    fun setMaskFromXml(view: View?) {
        maskView = view
    }

    fun setRankingLabelContainer(container: RankingLabelContainer?) {
        rankingLabelContainerView = container
    }

    fun setTvUserDescriptionFromXml(view: StyledTextView?) {
        userDescriptionView = view
    }

    fun setUserAvatarFromXml(view: ImageView?) {
        userAvatarView = view
    }

    fun setUserNameFromXml(view: StyledTextView?) {
        userNameView = view
    }

    fun setUserTicketFromXml(view: StyledTextView?) {
        userTicketView = view
    }

}
