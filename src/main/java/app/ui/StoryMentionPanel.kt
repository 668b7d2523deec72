/*
 * Implements MentionCallback for stories. It gates mentions on the aweme's review, visibility,
 * publishing, expiry and filter state plus the MentionAb switch, logs the mention button click,
 * and opens a bottom sheet listing users. Both the after-publish and the audience DM entry points
 * go through createMentionSheet, which packs their arguments into a StoryUserListPanelAssem
 * fragment and sizes the sheet with getBadgeCount. Each opener needs a host activity with a
 * fragment manager and does nothing without one. Tooltip handling is delegated to
 * StoryEntranceTooltip, whose show() calls back into isMentionEnabled.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isInReviewing
import com.ss.android.ugc.aweme.feed.model.isSelfSee
import com.ss.android.ugc.aweme.feed.model.shouldShowReviewStatus
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.story.userpanel.ui.StoryUserListPanelAssem

internal object StoryMentionPanel : MentionCallback {
    override fun getFeedActionCallback(): FeedActionCallback {
        return StoryEntranceTooltip
    }

    /**
     * Logs click_story_add_mention_button with position share_panel; a null aweme still logs, with
     * an empty group_id.
     */
    override fun onMentionPublished(aweme: Aweme?) {
        ParamsBuilder().apply {
            put("story_type", if (isStoryAweme(aweme)) "story" else "post")
            put("position", "share_panel")
            put("group_id", aweme?.getGroupId().orEmpty())
        }.also {
            EventTracker.trackEventAll("click_story_add_mention_button", it.params)
        }
    }

    /**
     * Used as the sheet's fixed height: 73% of the screen width, so 1080 px gives 788.4, truncated
     * to 788.
     */
    override fun getBadgeCount(context: Context): Int =
        (context.getScreenWidth() * 0.73f).toInt()

    /**
     * Opens the main route on the NOTIFICATION tab with CLEAR_TOP; it does not dismiss any sheet
     * itself.
     */
    override fun dismissMention(context: Context) {
        SmartRouter.buildRoute(context, "//main").run {
            withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "NOTIFICATION")
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            open()
        }
    }

    /**
     * A null aweme yields false; otherwise every listed check must pass, including the MentionAb
     * switch that show() also reads.
     */
    override fun isMentionEnabled(aweme: Aweme?): Boolean =
        aweme != null
                && !aweme.isInReviewing()
                && !aweme.isSelfSee()
                && !isStoryPublishing(aweme)
                && !isStoryExpired(aweme)
                && !aweme.shouldShowReviewStatus()
                && aweme.isTikTokStory
                && aweme.isStoryFilterPassedForMention()
                && MentionAb.enableInShareIM.value

    override fun showAfterPublishPanel(context: Context, aweme: Aweme?) {
        // Without a host activity or fragment manager, no sheet is shown and no HideControlEvent
        // is posted.
        context.findHostActivity()?.supportFragmentManager?.let { fragmentManager ->
            StoryMentionPanel.createMentionSheet(
                context = context,
                aweme = aweme,
                enterPosition = "share_panel",
                panelType = "mention",
                panelSubtype = null,
                model = null,
                showWay = null,
                useInternalShareSortOrder = false,
                onDismiss = {},
            ).also { tuxSheet ->
                EventBus.post(HideControlEvent(true, false, 6))
                tuxSheet.show(fragmentManager, "AfterPublishMentionPanel")
            }
        }
    }

    override fun showAudienceFooterDm(
        context: Context,
        enterPosition: String?,
        isPrimary: Boolean,
        model: VideoPublishEditModel?,
        showWay: String?,
        useInternalShareSortOrder: Boolean,
        onDismiss: () -> Unit,
    ) {
        // No aweme is passed, so aweme_id is null and group_id is empty; isPrimary picks the
        // dm_primary or dm_followup subtype.
        context.findHostActivity()?.supportFragmentManager?.let { fragmentManager ->
            StoryMentionPanel.createMentionSheet(
                context = context,
                aweme = null,
                enterPosition = enterPosition,
                panelSubtype = if (isPrimary) "dm_primary" else "dm_followup",
                panelType = "dm",
                model = model,
                showWay = showWay,
                useInternalShareSortOrder = useInternalShareSortOrder,
                onDismiss = onDismiss,
            ).show(fragmentManager, "AudienceFooterDmPanel")
        }
    }

    fun createMentionSheet(
        context: Context,
        aweme: Aweme?,
        enterPosition: String?,
        panelType: String?,
        panelSubtype: String?,
        model: VideoPublishEditModel?,
        showWay: String?,
        useInternalShareSortOrder: Boolean,
        onDismiss: () -> Unit,
    ): TuxSheet {
        // Each argument goes into the fragment's Bundle; the publish model is added only when it
        // is non-null.
        val content: Fragment = StoryUserListPanelAssem().apply {
            arguments = Bundle().apply {
                putStringKt("aweme_id", aweme?.getAid(), this)
                putStringKt("et_enter_position", enterPosition, this)
                putStringKt("group_id", aweme?.getGroupId().orEmpty(), this)
                putStringKt("panel_type", panelType, this)
                putStringKt("panel_subtype", panelSubtype, this)
                putStringKt("show_way", showWay, this)
                putBoolean("use_internal_share_sort_order", useInternalShareSortOrder)
                model?.let { PublishEditHelper.putModelIntoBundle(this, it) }
            }
        }
        val builder = SheetBuilder(false, 0)
        val sheet = builder.sheet
        sheet.content = content
        sheet.isAlt = false
        // Both sheet and tuxSheet are read from builder.sheet, and the content and fixed height
        // are set on them before the sheet is returned.
        builder.setMaxAllowedState(1)
        val height = getBadgeCount(context)
        val tuxSheet = builder.sheet
        tuxSheet.fixedHeightPx = height
        // The caller's onDismiss runs when the sheet is dismissed; the after-publish opener passes
        // an empty lambda.
        tuxSheet.onDismiss = {
            onDismiss()
        }
        return tuxSheet
    }
}
