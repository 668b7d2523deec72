/*
 * Dispatches a switch or radio toggle to one of seventeen handlers chosen by kind, each casting
 * the single captured target to the type that kind expects. Most handlers pair a state change on
 * the target screen with an analytics event or a stored setting. Kinds 0, 6, 7 and 8 all act on
 * one CustomizeYourExperienceFragment: when checked, each unchecks another option's radio and then
 * asks the fragment to re-evaluate the selection. Unknown kinds do nothing, and a target of the
 * wrong type throws ClassCastException only when the switch changes.
 */
package app.ui

import android.widget.CompoundButton
import com.bytedance.ies.ugc.aweme.commercialize.compliance.adchoice.CustomizeYourExperienceFragment
import com.ss.android.ugc.aweme.comment.viewerlist.ui.VideoViewHistoryAuthorizationFragmentV2
import com.ss.android.ugc.aweme.favorites.business.collection.InputNameSheetFragment
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.EditCollectionFragment
import com.ss.android.ugc.aweme.notice.api.ab.AddOptionForGuidanceExp
import com.ss.android.ugc.aweme.setting.ui.AdSettingsActivity
import com.ss.android.ugc.aweme.share.improve.action.aidubbing.AIDubbingSheetFragment
import com.ss.android.ugc.aweme.tools.draft.DraftSettingFragment
import com.ss.android.ugc.profile.business.live.notificationlive.adapter.PushSettingFollowListAdapter
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationSettingsAdapter
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarReviewFragment
import java.util.concurrent.TimeUnit
import Y.DispatchingConsumer5
import kotlin.jvm.internal.AwS114S0101000_12
import kotlin.jvm.internal.AwS98S0110000_12

class SwitchToggleListener(target: Any?, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    var captured0: Any? = target

    /**
     * The button itself is ignored; only the new checked state reaches the handlers.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> onCheckedChanged0(this, isChecked)
            1 -> onCheckedChanged1(this, isChecked)
            2 -> onCheckedChanged2(this, isChecked)
            3 -> onCheckedChanged3(this, isChecked)
            4 -> onCheckedChanged4(this, isChecked)
            5 -> onCheckedChanged5(this, isChecked)
            6 -> onCheckedChanged6(this, isChecked)
            7 -> onCheckedChanged7(this, isChecked)
            8 -> onCheckedChanged8(this, isChecked)
            9 -> onCheckedChanged9(this, isChecked)
            10 -> onCheckedChanged10(this, isChecked)
            11 -> onCheckedChanged11(this, isChecked)
            12 -> onCheckedChanged12(this, isChecked)
            13 -> onCheckedChanged13(this, isChecked)
            14 -> onCheckedChanged14(this, isChecked)
            15 -> onCheckedChanged15(this, isChecked)
            16 -> onCheckedChanged16(this, isChecked)
            else -> Unit
        }
    }

    private fun onCheckedChanged0(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            val customizeYourExperienceFragment =
                captured0 as CustomizeYourExperienceFragment
            // The extra work happens only on a check; on an uncheck this kind only re-evaluates
            // the selection below.
            if (isChecked) {
                // Selecting this option clears the opposite one.
                (customizeYourExperienceFragment.createViewModel().getAccessory() as? RadioCell)?.setChecked(false)
                // Choosing this option re-enables the dependent cell, which kind 8 disables.
                customizeYourExperienceFragment.getDependentCell().setCellEnabled(true)
                // hasToggled is a static flag, so once set it stays true for later fragment
                // instances; nothing here resets it.
                if (!CustomizeYourExperienceFragment.hasToggled) {
                    CustomizeYourExperienceFragment.hasToggled = true
                }
                // Only a GONE section is revealed; a visible one is left untouched.
                if (customizeYourExperienceFragment.getDependentSection().visibility == android.view.View.GONE) {
                    ViewUtils.applyVisibility(android.view.View.VISIBLE, customizeYourExperienceFragment.getDependentSection())
                }
            }
            // Runs on both check and uncheck, after the cells have been updated, so the fragment
            // sees the final radio states.
            customizeYourExperienceFragment.onSelectionChanged()
        }
    }

    private fun onCheckedChanged1(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            val videoViewHistoryAuthorizationFragmentV2 =
                captured0 as VideoViewHistoryAuthorizationFragmentV2
            // The new state is stored on the fragment before the click is logged.
            videoViewHistoryAuthorizationFragmentV2.authorizationChecked = isChecked
            // The pooled builder is returned to the pool right after the message is appended.
            StringBuilderPool.release(
                StringBuilderPool.acquire().append("check status changed ").append(isChecked),
            )
            // The event carries the same "toggle" action and "0" value in both directions; the
            // scene is "auto_scene" only when isAutoScene is exactly true, so null counts as
            // "click_bar".
            EventReporter.logPopupClick(
                "video_views_pop_up_click",
                videoViewHistoryAuthorizationFragmentV2.enterFrom,
                if (videoViewHistoryAuthorizationFragmentV2.isAutoScene == true) "auto_scene" else "click_bar",
                "toggle",
                "0",
                videoViewHistoryAuthorizationFragmentV2.createViewModel(),
                "one_button",
            )
        }
    }

    private fun onCheckedChanged2(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            val inputNameSheetFragment = captured0 as InputNameSheetFragment
            val status = if (isChecked) "on" else "off"
            EventTracker.logEvent(
                "make_favorite_collection_public",
                MapUtils.singletonMap(Pair("public_status", status)),
            )
            inputNameSheetFragment.isLoadingNames = isChecked
        }
    }

    private fun onCheckedChanged3(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            val editCollectionFragment = captured0 as EditCollectionFragment
            val status = if (isChecked) "on" else "off"
            EventTracker.logEvent(
                "make_favorite_collection_public",
                MapUtils.singletonMap(Pair("public_status", status)),
            )
            // A public collection turns item selection off and a private one turns it back on; a
            // null selectableList is skipped.
            editCollectionFragment.isPublic = isChecked
            editCollectionFragment.selectableList?.setEnableSelect(!isChecked)
        }
    }

    private fun onCheckedChanged4(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            val subSpaceItemViewSwitchHolder =
                captured0 as PushSettingFollowListAdapter.SubSpaceItemViewSwitchHolder
            // The subject is created on the first toggle and kept on the holder, so later toggles
            // reuse one subscription instead of stacking new ones. Example: toggles at 0, 100 and
            // 300 ms emit only the 300 ms item, at about 700 ms.
            if (subSpaceItemViewSwitchHolder.switchRef == null) {
                // Rapid toggles are debounced before the update is sent.
                val subject = EventSubject<SwitchItem>()
                subSpaceItemViewSwitchHolder.switchRef = subject
                subject.debounce(400L, TimeUnit.MILLISECONDS)
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(DispatchingConsumer5(subSpaceItemViewSwitchHolder, 49))
            }
            // The item is pushed on every toggle; only the debounced consumer acts on it, on the
            // main thread.
            subSpaceItemViewSwitchHolder.switchRef?.onNext(
                (captured0 as PushSettingFollowListAdapter.SubSpaceItemViewSwitchHolder).item,
            )
            // The setting update bypasses the debounce and is sent on every toggle, 1 for on and 0
            // for off.
            UpdateSettingServiceDelegate.instance.updateSetting(
                if (isChecked) 1 else 0,
                "live_sub_space_push",
            )
        }
    }

    private fun onCheckedChanged5(
        listener: SwitchToggleListener,
        isChecked: Boolean,
    ) {
        listener.run {
            val friendOnlySwitchHolder =
                captured0 as PostNotificationSettingsAdapter.FriendOnlySwitchHolder
            // The static friendsOnly flag and the view-model updates are guarded, so a failure
            // there is reported and the push and setting updates below still run.
            try {
                PostNotificationSettingsAdapter.friendsOnly = isChecked
                val viewModel = friendOnlySwitchHolder.getViewModel()
                viewModel.setState(AwS98S0110000_12(viewModel, isChecked, 2))
                val i = if (AddOptionForGuidanceExp.isEnabled) 3 else 2
                friendOnlySwitchHolder.withState(
                    friendOnlySwitchHolder.getViewModel(),
                    AwS114S0101000_12(friendOnlySwitchHolder, i, 7),
                )
            } catch (e: Exception) {
                ViewUtils.reportException(e)
            }
            (friendOnlySwitchHolder.pushViewModel.value as EventSubject<Any?>).onNext(
                (captured0 as PostNotificationSettingsAdapter.FriendOnlySwitchHolder).cell,
            )
            // Runs even if the guarded block failed; the pushViewModel cast above sits outside the
            // try, so a value that is not an EventSubject throws here.
            UpdateSettingServiceDelegate.instance.updateSetting(
                if (isChecked) 1 else 0,
                "follow_new_video_push_select",
            )
        }
    }

    /**
     * Checking this option unchecks the opt-in cell's radio; unchecking only re-evaluates the
     * selection.
     */
    private fun onCheckedChanged6(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            val customizeYourExperienceFragment =
                captured0 as CustomizeYourExperienceFragment
            if (isChecked) {
                (customizeYourExperienceFragment.getOptInCell().getAccessory() as? RadioCell)?.setChecked(
                    false,
                )
            }
            customizeYourExperienceFragment.onSelectionChanged()
        }
    }

    /**
     * Checking this option unchecks the opt-out cell's radio; unchecking only re-evaluates the
     * selection.
     */
    private fun onCheckedChanged7(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            val customizeYourExperienceFragment =
                captured0 as CustomizeYourExperienceFragment
            if (isChecked) {
                (customizeYourExperienceFragment.getOptOutCell().getAccessory() as? RadioCell)?.setChecked(
                    false,
                )
            }
            customizeYourExperienceFragment.onSelectionChanged()
        }
    }

    private fun onCheckedChanged8(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            val customizeYourExperienceFragment =
                captured0 as CustomizeYourExperienceFragment
            if (isChecked) {
                (customizeYourExperienceFragment.getEnableChoiceCell().getAccessory() as? RadioCell)?.setChecked(
                    false,
                )
                // Choosing this option disables the dependent cell, the reverse of what kind 0
                // does.
                customizeYourExperienceFragment.getDependentCell().setCellEnabled(false)
            }
            customizeYourExperienceFragment.onSelectionChanged()
        }
    }

    /**
     * Only writes the state into the shared BooleanHolder for whoever created it to read later.
     */
    private fun onCheckedChanged9(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            (captured0 as BooleanHolder).element = isChecked
        }
    }

    /**
     * Only logs a select or deselect event; the checked state is not stored here.
     */
    private fun onCheckedChanged10(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            if (isChecked) {
                (captured0 as SocialAvatarReviewFragment).getAvatarViewModel()
                    .trackEvent("post_to_story_select", null)
            } else {
                (captured0 as SocialAvatarReviewFragment).getAvatarViewModel()
                    .trackEvent("post_to_story_deselect", null)
            }
        }
    }

    private fun onCheckedChanged11(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            // The setting is stored under posted_draft_status before the event is logged.
            DraftSettings.store.storeBoolean("posted_draft_status", isChecked)
            val draftSettingFragment = captured0 as DraftSettingFragment
            val eventPage = draftSettingFragment.pageName
            val previousPage = draftSettingFragment.previousPageName
            val status = if (isChecked) "on" else "off"
            // A LinkedHashMap keeps insertion order, so the common page parameters come before
            // to_status.
            val map = LinkedHashMap<String, String>()
            ReportParams.fillCommonParams(eventPage, previousPage, map)
            map.put("to_status", status)
            EventTracker.logEvent("change_posted_draft_toggle", map)
        }
    }

    private fun onCheckedChanged12(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            val adSettingsActivity = captured0 as AdSettingsActivity
            // The toggle row is disabled while the setting is on and enabled while it is off.
            adSettingsActivity.getToggleRow().setEnabled(!isChecked)
            if (isChecked) {
                ViewUtils.setVisibility(android.view.View.VISIBLE, adSettingsActivity.getDetailContainer())
                val partnerName = adSettingsActivity.partnerName
                // With the setting on, the detail container shows and exactly one of the empty
                // hint and the partner info is visible: the hint when partnerName is null or
                // empty, the partner info otherwise. Turning it off hides all three.
                if (partnerName == null || partnerName.length == 0) {
                    ViewUtils.changeVisibility(
                        adSettingsActivity.getEmptyHint(),
                        android.view.View.VISIBLE,
                    )
                    ViewUtils.setVisibility(android.view.View.GONE, adSettingsActivity.getPartnerInfoView())
                } else {
                    ViewUtils.changeVisibility(
                        adSettingsActivity.getEmptyHint(),
                        android.view.View.GONE,
                    )
                    ViewUtils.setVisibility(android.view.View.VISIBLE, adSettingsActivity.getPartnerInfoView())
                }
            } else {
                ViewUtils.setVisibility(android.view.View.GONE, adSettingsActivity.getDetailContainer())
                ViewUtils.changeVisibility(
                    adSettingsActivity.getEmptyHint(),
                    android.view.View.GONE,
                )
                ViewUtils.setVisibility(android.view.View.GONE, adSettingsActivity.getPartnerInfoView())
            }
            // The setting is saved after the views are updated, on every toggle in either
            // direction.
            adSettingsActivity.saveAdSetting(isChecked)
        }
    }

    private fun onCheckedChanged13(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            val sortHeader = captured0 as SortHeader
            // The old sortType is read before being overwritten, so toggleSort receives the
            // previous value while the header already holds the new one. Example: if LATEST was
            // active, sortType becomes DEFAULT.value and toggleSort gets LATEST's value. isChecked
            // is ignored, so an uncheck runs this too.
            val i = sortHeader.sortType
            sortHeader.sortType =
                SortType.DEFAULT.value
            sortHeader.toggleSort(i)
            // The sort dialog, if one is held, closes after the sort changes.
            sortHeader.sortDialog?.dismiss()
        }
    }

    private fun onCheckedChanged14(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            // Mirrors kind 13 but switches to LATEST; isChecked is likewise ignored.
            val sortHeader = captured0 as SortHeader
            val i = sortHeader.sortType
            sortHeader.sortType =
                SortType.LATEST.value
            sortHeader.toggleSort(i)
            sortHeader.sortDialog?.dismiss()
        }
    }

    private fun onCheckedChanged15(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            // The event is logged before the shared holder is updated.
            if (isChecked) {
                EventTracker.onEventV3("remove_linked_account_toggle_on")
            } else {
                EventTracker.onEventV3("remove_linked_account_toggle_off")
            }
            (captured0 as BooleanHolder).element = isChecked
        }
    }

    private fun onCheckedChanged16(listener: SwitchToggleListener, isChecked: Boolean) {
        listener.run {
            val aIDubbingSheetFragment = captured0 as AIDubbingSheetFragment
            // The flag is set before the optional onToggle callback runs, so the callback sees the
            // updated value; a null callback is skipped.
            aIDubbingSheetFragment.dubbingEnabled = isChecked
            aIDubbingSheetFragment.onToggle?.invoke(isChecked)
        }
    }

}
