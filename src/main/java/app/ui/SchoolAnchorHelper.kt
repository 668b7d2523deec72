/*
 * Gates, reports and handles clicks on the school anchor in the For You feed. Per user, it keeps
 * two day-scoped sets in Keva: aids shown and aids clicked. Both sets are reset when the day key
 * changes. shouldShowFypAnchor reads the two sets to cap daily shows and shows without a click.
 * reportAnchorShow and onAnchorClick add to them and send entrance or button variant events. A
 * click also launches the school flow, pauses playback and sets campusFlowOpened, which
 * CampusFlowFragmentCallback reads to resume playback when the flow closes.
 */
package app.ui

import android.content.Context
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friends.model.SchoolMutualStruct
import com.ss.android.ugc.ur.school.service.SchoolFlowLauncher

/**
 * 校园锚点全局共用逻辑
 * 包含：展示门禁、点击跳转、每日频控
 */
object SchoolAnchorHelper {

    /**
     * The Keva repo is opened on first access through keva, not when the object loads.
     */
    private val kevaLazy = LazyFactory.create {
        Keva.getRepo(KevaRepoName.SCHOOL_ANCHOR)
    }

    /**
     * This is empty when the user service or current user is missing; callers then skip all
     * counting.
     */
    private fun getCurrentUid(): String {
        return pluggableSpi(IUserService::class.java)?.currentUser?.uid ?: ""
    }

    private val keva: Keva get() = kevaLazy.value

    /**
     * The stored day is -1 on first use, so the sets are cleared. Callers run this before each
     * read or write of the sets, so stale counts from a previous day are never compared or
     * extended.
     */
    private fun resetDailyCountsIfNeeded() {
        val today = TimeUtils.toDayKey(System.currentTimeMillis())
        val storedDay = keva.getInt(buildKey(Keys.DAY), -1)
        if (storedDay == today) {
            return
        }
        keva.storeInt(buildKey(Keys.DAY), today)
        keva.storeStringSet(buildKey(Keys.SHOW_AIDS), emptySet())
        keva.storeStringSet(buildKey(Keys.CLICK_AIDS), emptySet())
    }

    /**
     * FYP: 视频是否包含校园信息且成功从数据中获取（前置条件）
     */
    fun hasSchoolInfo(aweme: Aweme?): Boolean {
        // Disabled feature short-circuits every caller, since show reporting depends on this
        // check.
        if (!SchoolAnchorProvider.isEnabled()) return false
        val struct = aweme?.author?.matchedFriendStruct?.schoolMutualStruct
        if (struct?.schoolId.isNullOrEmpty()) return false
        if (struct?.schoolName.isNullOrEmpty()) return false
        return true
    }

    /**
     * Type 1 gives college_member_post for verify status 1 and the potential variant for status 2;
     * type 2 gives college_related_post for any status. Every other combination, and a null
     * struct, yields an empty string.
     */
    private fun getAnchorType(struct: SchoolMutualStruct?): String {
        if (struct == null) return ""
        return when (struct.schoolContentType) {
            1 -> {
                if (struct.viewerVerifyStatus == 1) "college_member_post"
                else if (struct.viewerVerifyStatus == 2) "college_member_post_potential"
                else ""
            }
            2 -> "college_related_post"
            else -> ""
        }
    }

    /**
     * FYP 锚点展示全局门禁
     * 返回 true 表示【可以展示】
     */
    fun shouldShowFypAnchor(aid: String): Boolean {
        // 未登录用户不限频（无 uid 无法读写每日计数 keva）
        if (getCurrentUid().isEmpty()) return true
        // An empty aid cannot be added to the sets, so it is never limited.
        if (aid.isEmpty()) return true

        resetDailyCountsIfNeeded()

        val showAids = keva.getStringSet(buildKey(Keys.SHOW_AIDS), emptySet())
        val clickAids = keva.getStringSet(buildKey(Keys.CLICK_AIDS), emptySet())

        // These are counts of distinct aids, because the sets collapse repeated shows of one
        // video.
        val dayShowCount = showAids.size
        val dayClickCount = clickAids.size

        // With a threshold of 10, the tenth distinct shown aid blocks all further anchors that
        // day.
        if (dayShowCount >= GraduationYearConfig.get().fypAnchorShowThreshold) {
            return false
        }

        // For example, 6 shown and 2 clicked gives 4 shows without a click; a threshold of 4 then
        // blocks the anchor.
        if (dayShowCount - dayClickCount >= GraduationYearConfig.get().fypAnchorViewWithoutClickThreshold) {
            return false
        }

        return true
    }

    // ==================== FYP 上报 ====================

    /**
     * FYP: 进入可视视频（或判定符合上报条件）时调用
     */
    fun reportAnchorShow(aweme: Aweme, isEntrance: Boolean) {
        // Videos without a valid school struct are neither counted nor reported.
        if (!hasSchoolInfo(aweme)) return
        val aid = aweme.aid ?: ""
        // ============= 全局计数更新 =============
        if (getCurrentUid().isNotEmpty() && aid.isNotEmpty()) {
            resetDailyCountsIfNeeded()
            val showAids = keva.getStringSet(buildKey(Keys.SHOW_AIDS), emptySet())
            // 更新 showAids
            val newShowAids = showAids.toMutableSet()
            // add returns false for an aid already shown today, which skips the write and leaves
            // the count unchanged.
            if (newShowAids.add(aid)) {
                keva.storeStringSet(buildKey(Keys.SHOW_AIDS), newShowAids)
            }
        }

        // Both variants report the home hot feed as the entry source.
        val enterFrom = EnterFromParam(AddSchoolEnterFrom.HOMEPAGE_HOT, null)
        if (isEntrance) {
            // [A] 入口变体 Show
            val showStruct = aweme.author?.matchedFriendStruct?.schoolMutualStruct
            val anchorType = getAnchorType(showStruct)
            val builder = EventParamsBuilder()
            SchoolMobHelper.appendEnterFrom(builder, enterFrom)
            builder.tryPut("anchor_type", anchorType)
            builder.tryPut("aweme_type", aweme.awemeType.toString())
            builder.tryPut("author_id", aweme.authorUid)
            // group_id = aid
            builder.tryPut("group_id", aweme.aid)
            EventReporter.report("ttsocial_school_anchor_entrance_show", builder.params)
        } else {
            // [B] 按钮变体 Show
            val struct = aweme.author?.matchedFriendStruct?.schoolMutualStruct
            // enter_method is filled only for viewer status 2 with content type 1 or 2; otherwise
            // it stays empty.
            val menuType = buildString {
                if (struct?.viewerVerifyStatus == 2) {
                    when (struct.schoolContentType) {
                        1 -> append("college_member_post_potential")
                        2 -> append("college_related_post_potential")
                    }
                }
            }
            val builder = EventParamsBuilder()
            SchoolMobHelper.appendEnterFrom(builder, enterFrom)
            builder.tryPut("enter_method", menuType)
            builder.tryPut("aweme_type", aweme.awemeType.toString())
            builder.tryPut("author_id", aweme.authorUid)
            // group_id = aid
            builder.tryPut("group_id", aweme.aid)
            EventReporter.report("ttsocial_add_school_btn_show", builder.params)
        }
    }

    /**
     * FYP: 点击了校园锚点（不论样式）
     */
    fun onAnchorClick(context: Context?, aweme: Aweme, isEntrance: Boolean) {
        // Without a school struct, nothing is launched, counted or reported.
        val struct = aweme.author?.matchedFriendStruct?.schoolMutualStruct ?: return

        // 1. 判空
        if (struct.schoolId.isNullOrEmpty() || struct.schoolName.isNullOrEmpty() || context == null) return

        // 2. 跳转
        val activity = TuxDialogHelper.findActivity(context) ?: return
        // A missing activity or launcher also aborts before the callback is registered and before
        // any counting.
        val schoolFlowLauncher = pluggableSpi(SchoolFlowLauncher::class.java) ?: return

        val enterFrom = EnterFromParam(AddSchoolEnterFrom.HOMEPAGE_HOT, null)
        // 注册 Fragment 生命周期回调，监听关闭事件
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
            CampusFlowFragmentCallback(),
            false
        )

        // The callback was registered non-recursively just before this launch, so it sees the flow
        // fragment on the activity's own manager. Each click adds a fresh callback.
        schoolFlowLauncher.launch(activity, EnterSchoolParam(
            entrance = EntryPoint.FIND_SCHOOL_FRIENDS,
            enterFrom = enterFrom,
            isGradAbroad = false,
            sourceType = SourceType.POST,
            fromGroupId = aweme.aid,
            schoolStruct = struct,
            previousPage = 4
        ))

        // 点击计数 Keva（按 aid 去重）
        val aid = aweme.aid ?: ""
        // Clicks are deduplicated per aid and day, like shows. This runs after launch whatever the
        // launch outcome.
        if (getCurrentUid().isNotEmpty() && aid.isNotEmpty()) {
            resetDailyCountsIfNeeded()
            val clickAids = keva.getStringSet(buildKey(Keys.CLICK_AIDS), emptySet())
            val newClickAids = clickAids.toMutableSet()
            if (newClickAids.add(aid)) {
                keva.storeStringSet(buildKey(Keys.CLICK_AIDS), newClickAids)
            }
        }

        // These values are shared by both click variants.
        val awemeType = aweme.awemeType.toString()
        val authorId = aweme.authorUid
        val groupId = aweme.aid

        if (isEntrance) {
            // [A] 入口变体 Click
            val anchorType = getAnchorType(struct)
            val builder = EventParamsBuilder()
            SchoolMobHelper.appendEnterFrom(builder, enterFrom)
            builder.tryPut("anchor_type", anchorType)
            builder.tryPut("aweme_type", awemeType)
            builder.tryPut("author_id", authorId)
            builder.tryPut("group_id", groupId)
            EventReporter.report("ttsocial_school_anchor_entrance_click", builder.params)
        } else {
            // [B] 按钮变体 Click
            val builder = EventParamsBuilder()
            SchoolMobHelper.appendEnterFrom(builder, enterFrom)
            // This follows the same enter_method rule as the button show event.
            builder.tryPut("enter_method", buildString {
                if (struct.viewerVerifyStatus == 2) {
                    when (struct.schoolContentType) {
                        1 -> append("college_member_post_potential")
                        2 -> append("college_related_post_potential")
                    }
                }
            })
            builder.tryPut("aweme_type", awemeType)
            builder.tryPut("author_id", authorId)
            builder.tryPut("group_id", groupId)
            EventReporter.report("ttsocial_add_school_btn_click", builder.params)
        }

        // 点击后暂停播放
        if (AwemePlayer().isPlaying) {
            // campusFlowOpened is set only when this click paused playback, so the callback
            // resumes only what was paused here.
            AwemePlayer().pause()
            campusFlowOpened = true
        }
    }

    /**
     * This flag is shared with CampusFlowFragmentCallback, which resets it to false after
     * resuming.
     */
    var campusFlowOpened = false

    /**
     * Each key is prefixed with the uid, so each account keeps its own counters.
     */
    private fun buildKey(key: String): String {
        return "${getCurrentUid()}_$key"
    }

    private object Keys {
        const val DAY = "day"
        const val SHOW_AIDS = "show_aids_string_set"
        const val CLICK_AIDS = "click_aids_string_set"
    }
}
