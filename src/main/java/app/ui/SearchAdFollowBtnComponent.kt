/*
 * Binds the follow button of a search ad card and reveals it through tasks timed to video play
 * progress. bind can re-inflate the button into the bottom container, sets it up invisible, and
 * wires the follow click and detail page events to post tasks. Those tasks need
 * videoPlayTaskManager, which is set only after bindEventTrackingSource receives a PlayTaskEvent,
 * so posting before that does nothing. showFollowButton fades the button in and logs the card show
 * once per attachment, while hideButton pushes the button down through a negative bottom margin.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.commercialize.video.IVideoPlayTaskManager
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.tiktok.lite.R

class SearchAdFollowBtnComponent(
    data: CardBindingData,
) : CardBinderBase<RelationButton>(data) {

    /**
     * Set when bind inflates the bottom-layout button, and cleared when bind removes an existing
     * one.
     */
    var hasAddedBottomView = false
    /**
     * Reassigned in bind after re-inflation, because a lazy that has already resolved would keep
     * returning the removed view.
     */
    var followButtonLazy = lazy { cardData.rootView?.findViewById<RelationButton>(R.id.tfj) }
    /**
     * Seconds converted to milliseconds; for example showButtonSeconds 1.5 gives 1500, and a
     * missing model gives 0.
     */
    val showButtonTime = ((searchAdModel?.showButtonSeconds ?: 0.0f) * 1000.0f).toInt()
    val colorChangeTime = ((searchAdModel?.buttonColorShowSeconds ?: 0.0f) * 1000.0f).toInt()
    /**
     * Shared by both task kinds; it stays -1 until the first follow click and then takes a new
     * value on each click.
     */
    var taskId = -1L
    var cutSameHelper: EventTrackingSource? = null
    var videoPlayTaskManager: IVideoPlayTaskManager? = null

    /**
     * Posts a task, tagged with the current taskId, that applies the follow colors once playback
     * reaches colorChangeTime.
     */
    fun postColorChangeTask() {
        videoPlayTaskManager?.let { taskManager ->
            VideoPlayTaskBuilder("transformBtnChangeColor").apply {
                taskId(taskId)
                playTimeMs = colorChangeTime
                task = Runnable {
                    setupFollowButtonStyle()
                }
                enable = false
            }.build().let(taskManager::addTask)
        }
    }

    fun setupFollowButtonStyle() {
        val ctx = context ?: return
        FollowButtonAnimUtils.setColor(
            followButton = getComponentView(),
            followColor = ThemeAttrResolver2.resolveColor(R.attr.a0z, ctx),
            followedColor = ThemeAttrResolver2.resolveColor(R.attr.zd, ctx)
        )
        cardData.maskInfo.maskType = 3
    }

    /**
     * Same pattern as the color task, but it reveals the button at showButtonTime.
     */
    fun postShowTask() {
        videoPlayTaskManager?.let { taskManager ->
            VideoPlayTaskBuilder("transformBtnShow").apply {
                taskId(taskId)
                playTimeMs = showButtonTime
                task = Runnable {
                    showFollowButton()
                }
                enable = false
            }.build().let(taskManager::addTask)
        }
    }

    override fun shouldBind(data: CardBindingData) = SearchAdHelper.isSearchAd(aweme)

    override fun bind() {
        if (SearchAdPreloadSettingProvider.getSettings().enableNewBottomLayout) {
            val bottomContainer = cardData.rootView?.findViewById<ViewGroup?>(R.id.tfr)
            bottomContainer?.apply {
                // 每次都移除
                findViewById<View?>(R.id.tfj)?.let {
                    ViewUtils2.removeView(it, bottomContainer)
                    hasAddedBottomView = false
                }
                // When a button was found above, its removal cleared the flag, so a fresh layout
                // is inflated here.
                if (!hasAddedBottomView) {
                    addView(
                        cardData.rootView?.context?.let {
                            ViewInflater.inflate(
                                it,
                                R.layout.exq,
                                bottomContainer,
                                false
                            )
                        }
                    )
                    hasAddedBottomView = true
                    followButtonLazy = lazy { cardData.rootView?.findViewById<RelationButton>(R.id.tfj) }
                }
            }
        }

        // Made visible but with alpha 0, so it stays unseen until showFollowButton fades it in.
        getComponentView()?.apply {
            ViewUtils2.setVisibility(this, 0)
            RoundedOutlineHelper.setRoundedOutline(this, DpConverter.dpToPx(2))

            // 设置按钮点击回调
            setFollowClickListener {
                // A fresh id keeps tasks of an earlier follow apart
                taskId = SystemClock.uptimeMillis()
                postShowTask()
            }
            // 设置关注按钮风格
            aweme?.author?.let { user ->
                BlockStatusParams(user).apply {
                    subStatus = BlockSubStatus.TUX_SEMI_TRANSPARENT
                }.build().let { bindCallback(it) }
            }
            buttonVariant = 2
            alpha = 0F
        }

        StringBuilderPool.release(
            StringBuilderPool.acquire()
                .append("bind SearchAdFollowBtnComponent")
                .append(" componentView = ").append(getComponentView())
        )

        // Entering the detail page hides the button, and returning from it posts the show task
        // again.
        cardData.eventBus?.apply {
            subscribe(DetailPageEvent.MASK_FOLLOW_CLICK) {
                postColorChangeTask()
            }
            subscribe(DetailPageEvent.ENTER_DETAIL) {
                hideButton(false)
            }
            subscribe(DetailPageEvent.RETURN_FROM_DETAIL) {
                postShowTask()
            }
        }
    }

    override fun onViewAttachedToWindow() {
        // do nothing
    }

    override fun getComponentView(): RelationButton? {
        return followButtonLazy.value
    }

    /**
     * Keeps the source and takes its task manager when a PlayTaskEvent arrives, which lets the
     * post methods add tasks.
     */
    override fun bindEventTrackingSource(source: EventTrackingSource) {
        cutSameHelper = source
        SearchAdViews.observeEvents(source, lifecycleOwner, mapOf(
            Pair(PlayTaskEvent) {
                videoPlayTaskManager = source.videoPlayTaskManager
            }
        ))
    }

    fun showFollowButton() {
        StringBuilderPool.release(
            StringBuilderPool.acquire()
                .append("showFollowButton")
                .append(" , hasFollowed = ")
                .append(aweme?.let(AdUtils::hasFollowed))
        )

        // 如果已经是关注状态了，则不用出按钮了
        if (aweme?.let(AdUtils::hasFollowed) == true) {
            return
        }
        FollowButtonAnimUtils.setButtonResAlphaFadeAnim(getComponentView(), 22, true)
        cardData.maskInfo.maskType = 2
        // Limits the card show event to once until onViewDetachedFromWindow resets the flag.
        if (!hasLoggedShow) {
            cardData.adLogger.logAd(SearchAdEvents.OTHER_SHOW_BUTTON_CARD)
            hasLoggedShow = true
        }
    }

    fun hideButton(immediately: Boolean) {
        // With true, the hide runs after a 300 ms delay on the main handler through the false
        // path.
        if (immediately) {
            ViewUtils2.postDelayed(
                300L,
                FollowButtonAnimUtils.mainHandler,
                Runnable {
                    hideButton(false)
                }
            )
        } else {
            getComponentView()?.let { followButton ->
                val params = followButton.layoutParams as? ViewGroup.MarginLayoutParams
                // Moves the button below the visible area
                params?.bottomMargin = -200
                ViewUtils2.setMargin(followButton, params)
            }
            getComponentView()?.buttonVariant = 2
        }
    }

    var hasLoggedShow = false

    /**
     * Hides the button and re-arms the once-per-attachment show log for the next attach.
     */
    override fun onViewDetachedFromWindow() {
        hideButton(false)
        hasLoggedShow = false
    }
}
