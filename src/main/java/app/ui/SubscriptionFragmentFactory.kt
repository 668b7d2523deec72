/*
 * Builds the subscription module's fragments and dialogs. Each function creates a fresh instance,
 * sets its state as properties, as Bundle arguments or both, and returns it without showing or
 * attaching it. Callers pass ids and source strings, which are stored under fixed keys such as
 * "enter_from", "user_id" and "sec_user_id", so changing a key string changes what the fragment
 * finds under that key. createPrivilegeDetailFullPage works the other way round: it reads string
 * keys out of a Bundle the caller supplies and folds them into a PrivilegeDetailPageInitParam.
 */
package app.ui

import android.net.Uri
import android.os.Bundle
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.management.fragment.SubscriptionManagementFragmentV2
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLivePreviewSettingFragment
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingFragment
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlyvideo.SubOnlyVideoListFragment
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageFragment
import com.bytedance.android.livesdk.comp.impl.subscription.commonui.fragmentcontainer.SubContentFragmentContainer
import com.bytedance.android.livesdk.comp.impl.subscription.legacy.PreviewSubscriptionSettingDialog
import com.bytedance.android.livesdk.comp.impl.subscription.legacy.SubscribeInfoListFragment
import com.bytedance.android.livesdk.subscribe.model.GetSubInfoResponse
import com.bytedance.android.livesdkapi.subscribe.subonlyvideo.SubOnlyVideoOpenParams
import com.bytedance.mt.protector.impl.UriProtector

/**
 * Factory methods for the subscription module's fragments and dialogs.
 */
object SubscriptionFragmentFactory {

    /**
     * Create a SubContentFragmentContainer showing the sub space activity list.
     */
    fun createActivityListFragment(): SubContentFragmentContainer {
        // "fragment_id" is the only argument set, so this id string is all that tells this
        // container apart from others built the same way.
        return SubContentFragmentContainer().apply {
            arguments = Bundle().apply {
                putString("fragment_id", "sub_space_activity_list_fragment")
            }
        }
    }

    /**
     * Create PreviewSubscriptionSettingDialog.
     */
    fun createPreviewSettingDialog(
        roomId: Int,
        ownerId: String,
        enterFrom: String
    ): PreviewSubscriptionSettingDialog {
        // These values are set as dialog properties and are not placed in an arguments Bundle.
        return PreviewSubscriptionSettingDialog().apply {
            this.roomId = roomId
            this.anchorId = ownerId
            this.enterFrom = enterFrom
        }
    }

    /**
     * Create SubOnlyLivePreviewSettingFragment.
     *
     * @param data Response and exit callback for the preview page
     */
    fun createSubOnlyLivePreviewFragment(
        liveId: String,
        data: SubOnlyLivePreviewSettingFragmentData?
    ): SubOnlyLivePreviewSettingFragment {
        // A null data sets both response and onPreviewPageExit to null, and liveId is stored as
        // roomId.
        return SubOnlyLivePreviewSettingFragment().apply {
            this.roomId = liveId
            this.response = data?.response
            this.onPreviewPageExit = data?.onPreviewPageExit
        }
    }

    /**
     * Create SubOnlyLiveSettingFragment.
     *
     * @param subInfo Subscription info response
     */
    fun createSubOnlyLiveSettingFragment(
        liveId: String,
        subInfo: GetSubInfoResponse?
    ): SubOnlyLiveSettingFragment {
        // This function puts no arguments on the new fragment, so isSuperFan depends only on
        // arguments the fragment already holds at this point.
        return SubOnlyLiveSettingFragment().apply {
            this.liveId = liveId
            this.subInfo = subInfo
            // Read "is_super_fans" from the fragment arguments, false if missing or unreadable
            this.isSuperFan = try {
                arguments?.getString("is_super_fans")?.let { java.lang.Boolean.parseBoolean(it) } ?: false
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Create SubOnlyVideoListFragment with its Bundle args.
     */
    fun createSubOnlyVideoListFragment(
        userId: Long,
        openParams: SubOnlyVideoOpenParams,
        creatorFlag: Boolean?,
        creatorStatus: Int?,
        sovVideoCount: Int?,
        secUid: String,
        enterFrom: String,
        isAuthor: Boolean,
    ): SubOnlyVideoListFragment {
        return SubOnlyVideoListFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_author", isAuthor)
                putLong("user_id", userId)
                putString("sec_user_id", secUid)
                putString("enter_from", enterFrom)
                // creator_status and sov_video_count are added only when non-null, so a missing
                // value shows up as an absent key, not as a default number.
                creatorStatus?.let {
                    putInt("creator_status", it)
                }
                sovVideoCount?.let {
                    putInt("sov_video_count", it)
                }
                putString("enter_method", openParams.enterMethod)
                // Stores the enum's ordinal, so reordering the constants of that enum changes the
                // number stored for the same page type.
                putInt("content_page_type", openParams.contentPageType.ordinal)
            }
            // creatorFlag, which may be null, is set as a property and is not part of the Bundle.
            this.creatorFlag = creatorFlag
        }
    }

    /**
     * Create SubscribeInfoListFragment.
     */
    fun createSubscribeInfoListFragment(): SubscribeInfoListFragment {
        return SubscribeInfoListFragment().apply {
            arguments = Bundle().apply {
                 // enter_from is always an empty string for this fragment.
                 putString("enter_from", "")
            }
        }
    }

    /**
     * Create SubscriptionManagementFragmentV2.
     *
     * @param arguments Bundle with initialization data, a new one if null
     * @param enterFrom Source page identifier
     */
    fun createManagementFragment(arguments: Bundle?, enterFrom: String): SubscriptionManagementFragmentV2 {
        val fragment = SubscriptionManagementFragmentV2()
        // A caller's Bundle is changed in place: any existing enter_from is overwritten, and that
        // same object becomes the fragment's arguments. A null argument gives a new Bundle that
        // holds only enter_from.
        fragment.arguments = (arguments ?: Bundle()).let {
            it.putString("enter_from", enterFrom)
            it
        }
        return fragment
    }

    /**
     * Create SubWaveEmotePageFragment.
     */
    fun createWaveEmotePageFragment(
        roomId: Long,
        anchorId: String,
        enterFrom: String
    ): SubWaveEmotePageFragment {
        return SubWaveEmotePageFragment().apply {
            val bundle = Bundle().apply {
                // The roomId parameter is stored under "user_id", and anchorId under
                // "sec_user_id".
                putLong("user_id", roomId)
                putString("sec_user_id", anchorId)
                putString("enter_from", enterFrom)
            }
            
            arguments = bundle
        }
    }

    /**
     * Create SubPrivilegeDetailFullPage, filling its init params from the Bundle arguments.
     */
    fun createPrivilegeDetailFullPage(
        scenario: String,
        source: String,
        args: Bundle
    ): SubPrivilegeDetailFullPage {
        return SubPrivilegeDetailFullPage().apply {
            this.scenario = scenario
            this.pageConfig = this.pageConfig
            this.source = source 
            // The caller's Bundle becomes the fragment's arguments unchanged, and every value
            // below is also read from it.
            this.arguments = args
            
            // Bundle.getString with a default returns that default when the key is missing or maps
            // to null, so enterType is never null.
            val extractedEnterType = args.getString("enter_type", "")
            
            this.enterType = extractedEnterType
            
            val logParam = args.getString("log_param", "")
            // useNewStyle is true only for the exact string "true", so values such as "TRUE" or
            // "1" give false.
            val useNewStyle = args.getString("use_new_style", "") == "true"
            val extraLogPb = args.getString("extra_log_pb", "")
            // logScene comes from the Bundle's "scenario" key, defaults to "live", and is separate
            // from the scenario parameter set on the fragment above.
            val logScene = args.getString("scenario", "live")
            val packageId = args.getString("package_id", "")
            val extractedSubInfo = null
            
            // 解析 originalUrl
            val originalUrl = args.getString("original_url", "")
            // If parsing throws, originalUri is null and the exception is dropped.
            val originalUri: Uri? = try {
                UriProtector.parse(originalUrl)
            } catch (e: Exception) {
                null
            }
            // A missing key and an explicit null both become an empty string.
            val previousPage = args.getString("previous_page") ?: ""
            // schemePkg takes the log_param value. accountUserId and ownerUserId are fixed at 0,
            // isEnd is false, and subInfo is null whatever the Bundle holds.
            this.initParam = PrivilegeDetailPageInitParam(
                schemePkg = logParam,
                logScene = logScene,
                useNewStyle = useNewStyle,
                packageId = packageId,
                accountUserId = 0L,
                ownerUserId = 0L,
                extraLogPb = extraLogPb,
                isEnd = false,
                originalUri = originalUri,
                subInfo = extractedSubInfo,
                previousPage = previousPage,
            )
        }
    }
}
