/*
 * Publish-page disclosure cell for tagging people. A click checks login, logs an event, then opens
 * one of two picker dialogs chosen by RecordingLimiter's count. Picker results are written to
 * model.tagUserList, and refreshTagUserList turns that list into cell state: the tagged view is
 * hidden when the list is empty and shown otherwise. onEnter refreshes once, refreshes again on
 * each privacy change while the owner is at least STARTED, and may show a limit prompt that
 * refreshes when it finishes.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.feed.model.InteractionTagUserInfo
import com.ss.android.ugc.aweme.feed.model.toMutualUser
import com.ss.android.ugc.aweme.friends.model.MutualStruct
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import account.AccountService

class TagPeoplePublishComponent(diContainer: DiContainer) : PublishComponent(diContainer = diContainer) {
    val extensionAdapterApiComponent: PublishExtensionAdapterApiComponent by DiInjection.inject(this.diContainer,
        PublishExtensionAdapterApiComponent::class.java, null)
    private val permissionOptionApiComponent: PermissionOptionApiComponent by DiInjection.inject(this.diContainer,
        PermissionOptionApiComponent::class.java, null)
    private val compatibleFragment: Fragment by DiInjection.inject(this.diContainer, Fragment::class.java, null)
    val fragmentActivity: FragmentActivity by DiInjection.inject(this.diContainer, FragmentActivity::class.java, null)
    val model: VideoPublishEditModel by DiInjection.inject(this.diContainer, VideoPublishEditModel::class.java, null)
    /**
     * The component serves as its own API object.
     */
    override val apiComponent: ComponentApi
        get() = this
    override val viewState get() = tagPeopleState

    override val tagType: AnchorType
        get() = tagPeopleType

    /**
     * A new reducer instance is built on every read of this property.
     */
    override val reducer: PublishOptionViewModelFactory<*, TagPeoplePublishOptionState, DisclosureCellPublishOptionActions>
        get() = OptionCellPublishOptionReducers()

    override val pageKind: PublishPageKind
        get() = defaultPageKind

    override val itemFactory: () -> TagPeoplePublishOptionState = {
        TagPeoplePublishOptionState(
            titleRes = R.string.tag_people_title,
            iconRes = R.drawable.ic_tag_people,
            taggedViewVisible = View.GONE,
            taggedViewData = null,
            tagHighlightViewVisible = View.GONE,
            tagHighlightViewAnimationEvent = null,
        )
    }

    private val tagPeopleState = DisclosureCellPublishOptionActions({ onTagPeopleClicked() }, null)
    private val tagPeopleType: AnchorType = AnchorTypes.TAG_PEOPLE
    private val defaultPageKind: PublishPageKind = DefaultPageKind
    override fun onEnter() {
        permissionOptionApiComponent.privacyLive.observeWithState(owner = this,
            state = Lifecycle.State.STARTED,
            observer = { refreshTagUserList() })
        // Refresh right away as well, so an existing tag list appears before any privacy change
        // arrives.
        refreshTagUserList()
        // With a count of 0 or 1 the limit prompt is shown; from 2 onward it is skipped.
        if (RecordingLimiter.getRecordingCount() < 2) {
            RecordingLimiter.showRecordingLimit(fragmentActivity) {
                refreshTagUserList()
            }
        }
    }

    fun onTagPeopleClicked() {
        // Signed-out users get the login screen. On success the method runs again from the top; on
        // failure nothing happens.
        if (AccountService.accountUserService.isLogin.not()) {
            AccountService.accountUserService
                .showLogin(
                    compatibleFragment, "", "", object : LoginCallback {
                    override fun onSuccess() {
                        onTagPeopleClicked()
                    }

                    override fun onFail(errorCode: Int?) {
                    }
                })
            // Returning here keeps the click event and the dialog from firing until login
            // succeeds.
            return
        }

        val mob = EventParams()
        VideoCountUtils.putEnterFrom(model, mob, "video_post_page")
        mob.putString("enter_from", "video_post_page")
        EventLogger.logEvent("click_video_tag", mob.params)
        // A count of 3 or more opens showTagPeopleDialog, and 0 to 2 opens
        // showTagPeopleLimitDialog. Both receive the current privacy level and tag list and report
        // back through onTagUsersChanged.
        if (RecordingLimiter.getRecordingCount() >= 3) {
            RecordingLimiter.showTagPeopleDialog(
                fragmentActivity,
                "video_post_page",
                permissionOptionApiComponent.privacyLevel,
                model.tagUserList,
            ) { tagUserList, isNeedUpdate, isSuccess ->
                onTagUsersChanged(tagUserList, isNeedUpdate, isSuccess)
            }
        } else {
            RecordingLimiter.showTagPeopleLimitDialog(
                fragmentActivity,
                "video_post_page",
                permissionOptionApiComponent.privacyLevel,
                model.tagUserList,
            ) { tagUserList, isNeedUpdate, isSuccess ->
                onTagUsersChanged(tagUserList, isNeedUpdate, isSuccess)
            }
        }
    }

    fun onTagUsersChanged(tagUserList: List<InteractionTagUserInfo>?, isNeedUpdate: Boolean, isSuccess: Boolean) {
        // The model changes only when the result is successful and also asks for an update; any
        // other outcome leaves the list and the cell untouched.
        if (isSuccess && isNeedUpdate) {
            // A null list, or one that is not an ArrayList, stores null, which refreshTagUserList
            // then treats as empty.
            model.tagUserList = tagUserList as? ArrayList<InteractionTagUserInfo>
            refreshTagUserList()
        }
    }

    fun refreshTagUserList() {
        // Each tagged user is converted to the mutual-user form that the tagged view displays.
        val tagUserList = model.tagUserList?.map { item -> item.toMutualUser() }

        // Null and empty lists both hide the tagged view and clear its data; two tagged users, for
        // example, make it VISIBLE with a two-entry userList.
        if (tagUserList.isNullOrEmpty()) {
            updateState { state: TagPeoplePublishOptionState ->
                state.copy(taggedViewVisible = View.GONE,
                    taggedViewData = null)
            }
        } else {
            updateState { state: TagPeoplePublishOptionState ->
                state.copy(taggedViewVisible = View.VISIBLE,
                    taggedViewData = MutualStruct().apply { userList = tagUserList })
            }
        }
    }

}
