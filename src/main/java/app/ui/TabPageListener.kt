/*
 * Routes pager callbacks for two unrelated screens through one listener, chosen by kind. source
 * and target are untyped and cast on every use, so they must match the kind. For kind 0 the
 * profile fragment holds the state that links the callbacks. slideSource becomes "slide_left" on
 * the first qualifying left swipe and is cleared again at idle on the USER page. lastOffsetPixels
 * stores each scroll's pixel offset, so the next scroll can tell direction. Kind 1 reacts only to
 * selection: it reports the entered tab and stops a refresh in progress.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.hox.Hox
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility
import com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsTabFragment
import com.ss.android.ugc.profile.business.cd.IMenuAbility
import com.ss.android.ugc.profile.business.profile.menu.ability.IContentCellAbility
import com.ss.android.ugc.profile.business.profile.ui.v2.I18nMyProfileFragment

/**
 * TabPageListener - 统一的标签页监听器
 *
 * 使用 kind 字段区分：
 *   kind = 0 -> 个人主页的滑动上报 (source 为宿主 Activity, target 为 I18nMyProfileFragment)
 *   kind = 1 -> 查找好友页的标签选择 (source 为 FindFriendsTabFragment, target 为 FriendsTabPagerAdapter)
 */
class TabPageListener(
    var source: Any?,
    var target: Any?,
    val kind: Int
) : LiveRoomPageListener {

    /**
     * Kind 1's scroll-state handler is empty, so only kind 0 does work here.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> profileScrollStateChanged(this, state)
            1 -> findFriendsScrollStateChanged(this, state)
        }
    }

    /**
     * Only kind 0 uses scroll offsets; kind 1's handler is empty.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, pixelRange: Int) {
        when (kind) {
            0 -> profileScrolled(this, position, positionOffset, pixelRange)
            1 -> findFriendsScrolled(this, position, positionOffset, pixelRange)
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> profilePageSelected(this, position)
            1 -> findFriendsPageSelected(this, position)
        }
    }
}


/* ==================== 以下为方法级实现 ==================== */


// ─── Kind 0: 个人主页滑动上报 ───

/**
 * 空闲状态下，如果当前在"USER"页，重置滑动来源。
 */
fun profileScrollStateChanged(si: TabPageListener, state: Int) {
    if (state != 0) return  // 只处理 SCROLL_STATE_IDLE
    val hox = Hox.Companion
    val globalSession = hox.obtainHox(si.source as HostActivity)

    // Only while the activity session has the USER page is slideSource cleared, which lets the
    // next left swipe be reported again.
    if (globalSession.hasPage("USER")) {
        val tabPage = si.target as I18nMyProfileFragment
        tabPage.slideSource = ""
    }
}

fun findFriendsScrollStateChanged(si: TabPageListener, state: Int) {}

/**
 * 1. 首次在"USER"页滑动时，通知 ViewPager 能力 "page_setting"
 * 2. 尚无滑动来源且在"USER"或"page_setting"页向左滑动时：
 *      -> 设置 slideSource="slide_left"
 *      -> 上报标签切换(reportTabSwitch)
 *      -> 执行内容Cell事件上报(reportContentCellEvent)
 * 3. 记录本次像素偏移
 */
fun profileScrolled(
    si: TabPageListener,
    position: Int,
    positionOffset: Float,
    pixelRange: Int
) {
    val hox = Hox.Companion

    // 检查是否有"USER"页
    val globalSession1 = hox.obtainHox(si.source as HostActivity)
    if (globalSession1.hasPage("USER")) {
        val tabPage = si.target as I18nMyProfileFragment
        // The flag is set before the ability lookup, so when no ability is found the page_setting
        // selection is not retried on later scrolls.
        if (!tabPage.pageSettingReported) {
            // 标记已处理
            val tabPage2 = si.target as I18nMyProfileFragment
            tabPage2.pageSettingReported = true

            // The flag chooses where the pager ability comes from: the fragment's own getter, or a
            // registry lookup scoped to the fragment.
            if (AbilityFlag.isEnabled()) {
                val tabPage3 = si.target as I18nMyProfileFragment
                val ability = tabPage3.getViewPagerAbility()
                if (ability != null) {
                ability.selectPage("page_setting")
                }
            } else {
                val abilityScope = AbilityScope.of(si.target as I18nMyProfileFragment, null)
                val ability = AbilityRegistry.getAbility(abilityScope, HomePageViewPagerAbility::class.java, null)
                if (ability != null) {
                    ability.selectPage("page_setting")
                }
            }
        }
    }

    // 检查是否需要设置"左滑"源
    val slideState = si.target as I18nMyProfileFragment
    // An empty slideSource means no left swipe has been recorded since it was last cleared; once
    // set, this whole block is skipped.
    val hasSlideSource = slideState.slideSource.isNotEmpty()
    if (!hasSlideSource) {
        // 判断是否在"USER"页或"page_setting"页
        val globalSession2 = hox.obtainHox(si.source as HostActivity)
        val isOnProfilePage = globalSession2.hasPage("USER")

        // Either the USER page or the page_setting page qualifies; the session is fetched again
        // for each check.
        if (isOnProfilePage || hox.obtainHox(si.source as HostActivity).hasPage("page_setting")) {
            // 判断方向：RTL模式或正常模式
            val isLeftSwipe = if (RtlHelper.isRtl()) {
                (si.target as I18nMyProfileFragment).lastOffsetPixels > pixelRange
            } else {
                // In left-to-right layouts a growing offset counts as a left swipe, and in RTL a
                // shrinking one does. For example, lastOffsetPixels 120 and pixelRange 200 is a
                // left swipe in LTR but not in RTL. An equal offset counts as neither.
                pixelRange > (si.target as I18nMyProfileFragment).lastOffsetPixels
            }

            if (isLeftSwipe) {
                // 设置滑动源为"左滑"
                val tabPage2 = si.target as I18nMyProfileFragment
                // slideSource is set before reporting, so the two reports below do not repeat
                // until the idle handler clears it.
                tabPage2.slideSource = "slide_left"

                // 上报标签切换(reportTabSwitch)
                val tabType1 = (si.target as I18nMyProfileFragment).menuAbility.value as IMenuAbility?
                val tabType = tabType1?.getTabType()
                val viewModel1 = (si.target as I18nMyProfileFragment).menuAbility.value as IMenuAbility?
                val viewModel = viewModel1?.getNotificationType()
                // Tab type and notification type are null when the menu ability value is null, and
                // they are passed on as null.
                SceneTracker.reportTabSwitch("slide_left", tabType, viewModel)

                // 执行内容Cell事件上报
                val cellScope = AbilityScope.ofActivity(si.source as HostActivity, null)
                val ability = AbilityRegistry.getAbility(
                    cellScope,
                    IContentCellAbility::class.java,
                    null
                ) as IContentCellAbility?
                if (ability != null) {
                    // The cell ability is looked up in the activity scope, not the fragment's; if
                    // none is registered, the cell event is skipped.
                    ability.reportContentCellEvent("slide_left")
                }
            }
        }
    }

    // 记录本次像素偏移
    (si.target as I18nMyProfileFragment).lastOffsetPixels = pixelRange
}

fun findFriendsScrolled(
    si: TabPageListener,
    position: Int,
    positionOffset: Float,
    pixelRange: Int
) {
}

/**
 * 1. 如果 pendingEnterFrom 为空 + USER页可见 -> 上报 reportTabEnter("slide_right")
 * 2. USER页可见时重置 pendingEnterFrom
 */
fun profilePageSelected(si: TabPageListener, position: Int) {
    // 进入标签页时的上报
    val tabPage = si.target as I18nMyProfileFragment
    // With an empty pendingEnterFrom and the USER page present, the selection is reported as
    // "slide_right"; a non-empty value suppresses that report.
    if (tabPage.pendingEnterFrom.isEmpty()) {
        val hox = Hox.Companion
        val globalSession1 = hox.obtainHox(si.source as HostActivity)
        val hasProfile = globalSession1.hasPage("USER")
        if (hasProfile) {
            SceneTracker.reportTabEnter("slide_right")
        }
    }

    // 如果USER页可见，则重置等待进入状态
    val hox = Hox.Companion
    val globalSession2 = hox.obtainHox(si.source as HostActivity)
    val hasProfile2 = globalSession2.hasPage("USER")
    // The value is cleared only while USER is present, so a pending value survives selections
    // elsewhere and suppresses the next slide_right report.
    if (hasProfile2) {
        val tabPage2 = si.target as I18nMyProfileFragment
        tabPage2.pendingEnterFrom = ""
    }
}

/**
 * 查找好友页选中标签时：区分点击/滑动来源，上报好友/推荐Tab的事件，
 * 并处理当前页 Fragment 的刷新状态。
 */
fun findFriendsPageSelected(si: TabPageListener, position: Int) {
    val fragment = si.source as FindFriendsTabFragment
    // The adapter returned here supplies the tab at position; a null tab leaves isClickSource
    // false, so the selection counts as a slide.
    val pagerAdapter = fragment.prepareViewModel()
    val tabInfo = pagerAdapter.findTab(position)  // 获取当前Tab信息

    // 检查是否是点击触发的，并清除标记
    var isClickSource = false
    if (tabInfo != null) {
        val tag = tabInfo.tag
        // The "from_click" tag is consumed: it is cleared after reading, so a later swipe to the
        // same tab reports "slide".
        isClickSource = tag is String && TextUtils.equals(tag, "from_click")
        tabInfo.tag = null
    }

    // 获取数据渠道
    val dataChannel = ListProtector.get(
        (si.source as FindFriendsTabFragment).dataChannel,
        position
    )

    // 根据渠道确定tab类型
    val tabType: String = when (dataChannel) {
        "suggest_user" -> "recommendation"  // 推荐好友Tab
        "muf_user"     -> "friends"         // 好友Tab
        else           -> ""
    }

    // Channels other than suggest_user and muf_user give an empty tabType, so neither report below
    // is sent. enterMethod is passed twice to reportFriendsTab.
    val enterMethod = if (isClickSource) "click" else "slide"

    // 好友页 -> 上报事件
    if (!(si.source as FindFriendsTabFragment).anchorId && tabType == "friends") {
        (si.source as FindFriendsTabFragment).reportFriendsTab(enterMethod, enterMethod)
    }

    // 推荐页 -> 上报事件
    if (!(si.source as FindFriendsTabFragment).atEmoteList && tabType == "recommendation") {
        (si.source as FindFriendsTabFragment).reportRecommendationTab(enterMethod)
    }

    // target must be the pager adapter whose fragments list lines up with tab positions.
    val adapter1 = si.target as FriendsTabPagerAdapter
    val fragmentList = adapter1.fragments  // target 的 Fragment 列表

    if (fragmentList != null && !fragmentList.isEmpty()) {
        // Only a fragment at position that implements FriendsRefreshable and is currently
        // refreshing gets stopped; any other fragment is left alone.
        if (position >= 0 && position <= adapter1.fragments.size) {
            // 当前页的 Fragment 正在刷新时停止刷新
            if (ListProtector.get(
                    adapter1.fragments,
                    position
                ) is FriendsRefreshable
            ) {
                val refreshController = ListProtector.get(
                    adapter1.fragments,
                    position
                ) as FriendsRefreshable
                if (refreshController.isRefreshing()) {
                    refreshController.stopRefresh()
                }
            }
        }
    }
}
