/*
 * Routes check changes from CompoundButton switches to one of 34 static handlers, chosen by the
 * switchId fixed at construction, and each handler casts the shared target object to the type it
 * expects. Some handlers only forward the button and the new state to a method on the target.
 * Others update stored setting values, write to or post on a DataChannel, launch coroutines on a
 * lifecycle-bound scope, or replace a one-second subscription held on the target. Several handlers
 * also log an analytics event built with LiveEventFactory. The target's type must match the
 * switchId, and a mismatch shows up only when the switch is toggled.
 */
package app.ui;

import Y.BitmapScaleTask;
import Y.ConfirmClickListener;
import app.callback.FilterSwitchObserver;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.broadcast.api.PublicScreenAutoTranslationSwitchEvent;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragment;
import com.bytedance.android.livesdk.adminsetting.LiveCommentSettingFragmentSheet;
import com.bytedance.android.livesdk.broadcast.GiftFeatureChannel;
import com.bytedance.android.livesdk.broadcast.OptOutGiftGalleryChannel;
import com.bytedance.android.livesdk.broadcast.aireply.LiveAIReplySettingFragment;
import com.bytedance.android.livesdk.broadcast.preview.onetap.entrance.GroupGoLiveVisibleScopeSettingSheet;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragment;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.comp.api.game.GameAutoCoverChannel;
import com.bytedance.android.livesdk.dataChannel.GiftDisableVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.GroupChatGoLiveAutoApproveSwitch;
import com.bytedance.android.livesdk.dataChannel.LiveGoalVisibilityChannel;
import com.bytedance.android.livesdk.game.broadcast.dialog.GameInGameRankDialog;
import com.bytedance.android.livesdk.game.preview.widget.GameAutoCoverWidget;
import com.bytedance.android.livesdk.livesetting.game.GameDualDevicePublicScreenSetting;
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragment;
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragmentSheet;
import com.bytedance.android.livesdk.ultralitemode.LiveAdaptiveLiteModeDialog;
import com.bytedance.android.livesdk.wallet.CustomErrorExtra;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livestrategy.ILiveFeatureCenterService;
import com.bytedance.android.performanhtune.IPTFService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.moderator.ui.LiveModeratorCell;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.a0;

import kotlinx.coroutines.CoroutineScope;

import webcast.data.RechargeCustomError;

/**
 * Each instance serves one switch. switchId fixes the handler, and target must be an object of the
 * type that handler casts to. Nothing checks this pairing when the listener is built, so a wrong
 * pairing throws a ClassCastException on the first toggle.
 */
public class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener{

	// Selects which of the handlers below runs for this instance.
	public final int switchId ;
	/**
	 * This field is public and non-final, so it can be replaced after construction. Every handler
	 * reads and casts it again on each call, so a replacement takes effect on the next toggle.
	 */
	public Object target;

	/**
	 * Stores the pair without any validation. What the target means depends entirely on switchId.
	 */
	public SwitchCheckedListener(Object imp , int switchId){
		this.switchId = switchId;
		this.target = imp;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		// Ids 0 through 33 each map to the handler with the same number. Any other id matches no
		// case, and the toggle is dropped silently. Handlers receive this listener rather than the
		// target, so they cast target themselves, and several pass the listener on to coroutines
		// or to the comment-filter presenter.
		switch (switchId){

			case 0:{
				onCheckedChanged0(this , compoundButton,  checked);
				break;
			}
			case 1:{
				onCheckedChanged1(this , compoundButton,  checked);
				break;
			}
			case 2:{
				onCheckedChanged2(this , compoundButton,  checked);
				break;
			}
			case 3:{
				onCheckedChanged3(this , compoundButton,  checked);
				break;
			}
			case 4:{
				onCheckedChanged4(this , compoundButton,  checked);
				break;
			}
			case 5:{
				onCheckedChanged5(this , compoundButton,  checked);
				break;
			}
			case 6:{
				onCheckedChanged6(this , compoundButton,  checked);
				break;
			}
			case 7:{
				onCheckedChanged7(this , compoundButton,  checked);
				break;
			}
			case 8:{
				onCheckedChanged8(this , compoundButton,  checked);
				break;
			}
			case 9:{
				onCheckedChanged9(this , compoundButton,  checked);
				break;
			}
			case 10:{
				onCheckedChanged10(this , compoundButton,  checked);
				break;
			}
			case 11:{
				onCheckedChanged11(this , compoundButton,  checked);
				break;
			}
			case 12:{
				onCheckedChanged12(this , compoundButton,  checked);
				break;
			}
			case 13:{
				onCheckedChanged13(this , compoundButton,  checked);
				break;
			}
			case 14:{
				onCheckedChanged14(this , compoundButton,  checked);
				break;
			}
			case 15:{
				onCheckedChanged15(this , compoundButton,  checked);
				break;
			}
			case 16:{
				onCheckedChanged16(this , compoundButton,  checked);
				break;
			}
			case 17:{
				onCheckedChanged17(this , compoundButton,  checked);
				break;
			}
			case 18:{
				onCheckedChanged18(this , compoundButton,  checked);
				break;
			}
			case 19:{
				onCheckedChanged19(this , compoundButton,  checked);
				break;
			}
			case 20:{
				onCheckedChanged20(this , compoundButton,  checked);
				break;
			}
			case 21:{
				onCheckedChanged21(this , compoundButton,  checked);
				break;
			}
			case 22:{
				onCheckedChanged22(this , compoundButton,  checked);
				break;
			}
			case 23:{
				onCheckedChanged23(this , compoundButton,  checked);
				break;
			}
			case 24:{
				onCheckedChanged24(this , compoundButton,  checked);
				break;
			}
			case 25:{
				onCheckedChanged25(this , compoundButton,  checked);
				break;
			}
			case 26:{
				onCheckedChanged26(this , compoundButton,  checked);
				break;
			}
			case 27:{
				onCheckedChanged27(this , compoundButton,  checked);
				break;
			}
			case 28:{
				onCheckedChanged28(this , compoundButton,  checked);
				break;
			}
			case 29:{
				onCheckedChanged29(this , compoundButton,  checked);
				break;
			}
			case 30:{
				onCheckedChanged30(this , compoundButton,  checked);
				break;
			}
			case 31:{
				onCheckedChanged31(this , compoundButton,  checked);
				break;
			}
			case 32:{
				onCheckedChanged32(this , compoundButton,  checked);
				break;
			}
			case 33:{
				onCheckedChanged33(this , compoundButton,  checked);
				break;
			}
		}
	}

	/**
	 * Ids 0, 23 and 24 share this behaviour: all three forward to updateAdminPermission on the
	 * sheet. The button is passed along so the sheet can tell which switch fired.
	 */
	public static final void onCheckedChanged0(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		((ModeratorPermissionEditFragmentSheet)switchCheckedListener.target).updateAdminPermission(compoundButton,checked);
	}

	/**
	 * Makes the same call as id 20: forwards to updateModeratorSwitch on the sheet variant.
	 */
	public static final void onCheckedChanged1(SwitchCheckedListener switchCheckedListener ,CompoundButton compoundButton, boolean checked) {
		((ModeratorPermissionEditFragmentSheet)switchCheckedListener.target).updateModeratorSwitch(compoundButton,checked);
	}


	/**
	 * Makes the same call as ids 21 and 22: forwards to updatePermission on the non-sheet
	 * fragment.
	 */
	public static final void onCheckedChanged2(SwitchCheckedListener switchCheckedListener ,CompoundButton compoundButton, boolean checked) {
		((ModeratorPermissionEditFragment)switchCheckedListener.target).updatePermission(compoundButton, checked);
	}


	/**
	 * Makes the same call as id 19: forwards to updateSwitchPermission on the non-sheet fragment.
	 */
	public static final void onCheckedChanged3(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		((ModeratorPermissionEditFragment)switchCheckedListener.target).updateSwitchPermission(compoundButton,checked);
	}

	/**
	 * Caption toggle on the preview fragment. The checked argument is never read: the stored
	 * caption flag is flipped from its own current value rather than set from the switch position.
	 */
	public static final void onCheckedChanged4(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		// The first-time popup path runs only while captions are enabled and the popup has not yet
		// been marked shown. It returns early, so on that toggle the caption setting is neither
		// flipped nor logged as changed, and the suppression flag is left as it was.
		if (SettingsHolder9.captionPopupEnabled.getValue().booleanValue()) {
			if (!SettingsHolder9.captionPopupShown.getValue().booleanValue()) {
				// The popup is marked shown before the dialog is built. Later toggles therefore
				// skip this branch for as long as the flag stays true, even if the dialog is
				// dismissed without a choice.
				SettingsHolder9.captionPopupShown.setValue(Boolean.TRUE);
				BasePreviewSettingMainFragment fragment = (BasePreviewSettingMainFragment)switchCheckedListener.target;
				// Fragment.getContext() returns null once the fragment is detached, so this path
				// relies on the fragment being attached when the switch fires.
				LiveAlertDialogBuilder dialogBuilder = new LiveAlertDialogBuilder(fragment.getContext());
				dialogBuilder.setTitle(R.string.om7);
				dialogBuilder.setMessage(R.string.om6);
				// Both buttons hand the fragment to ConfirmClickListener with different ids. What
				// each button does is defined in that class.
				dialogBuilder.setPositiveButton(R.string.om4, new ConfirmClickListener(fragment, 7));
				dialogBuilder.setNegativeButton(R.string.om5, new ConfirmClickListener(fragment, 8));
				ViewUtils5.showDialog(dialogBuilder.create());
				// Records that the popup was shown, using the fragment's common event parameters
				// and the show action.
				LogBuilder popupLogBuilder = LiveEventFactory.createEvent("livesdk_anchor_caption_off_popup");
				popupLogBuilder.setChannelGlobals();
				popupLogBuilder.putAllParams(fragment.buildEventParams());
				popupLogBuilder.setEventAction("show");
				popupLogBuilder.eventLogger();
				return;
			}
		}
		// When captionToggleSuppressed is set, this toggle skips both the flip and its log. The
		// flag is cleared right afterwards on this path, so it suppresses a single change.
		if (!((BasePreviewSettingMainFragment)switchCheckedListener.target).captionToggleSuppressed) {
			// Example: with the popup already shown, an enabled value of true becomes false. The
			// to_status parameter below reads the new value, giving off.
			SettingsHolder9.captionPopupEnabled.setValue(!SettingsHolder9.captionPopupEnabled.getValue().booleanValue());
			LogBuilder logBuilder = LiveEventFactory.createEvent("livesdk_anchor_caption_icon_change");
			logBuilder.setChannelGlobals();
			// The returned map is modified by adding to_status, so buildEventParams must return a
			// mutable map.
			Map<String, String> params = ((BasePreviewSettingMainFragment)switchCheckedListener.target).buildEventParams();

			params.put(
							"to_status",
							SettingsHolder9.captionPopupEnabled.getValue().booleanValue() ? "on" : "off"
			);
			logBuilder.putAllParams(params);
			logBuilder.setEventAction("show");
			logBuilder.eventLogger();
		}
		((BasePreviewSettingMainFragment)switchCheckedListener.target).captionToggleSuppressed = false;
	}

	/**
	 * Gift gallery switch on the sheet initializer. The channel stores the inverse of the switch:
	 * switching on stores false for OptOutGiftGalleryChannel, and switching off stores true. A
	 * null data channel skips the write, but the event below is still logged.
	 */
	public static final void onCheckedChanged5(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		DataChannel dataChannel = ((BasePreviewSettingMainFragmentSheetInitializer)switchCheckedListener.target).dataChannel;
		if (dataChannel != null) {
			dataChannel.put(OptOutGiftGalleryChannel.class, !checked);
		}
		LogBuilder previewLogBuilder = LiveEventFactory.createEvent("livesdk_gift_gallery_setting_toggle");
		// putValue takes the value first and the key second, as in every putValue call in this
		// file.
		previewLogBuilder.putValue(((BasePreviewSettingMainFragmentSheetInitializer)switchCheckedListener.target).getAnchorId(), "anchor_id");
		previewLogBuilder.putValue(checked ? "toggle_on" : "toggle_off", "toggle_status");
		previewLogBuilder.eventLogger();
	}

	/**
	 * Gift switch on the preview fragment. Turning it on depends on giftFeatureType: types 5, 6
	 * and 8 turn the switch back off and show a dialog instead, and any other type enables gifts.
	 * In every case the feature type is then published to GiftFeatureChannel below.
	 */
	public static final void onCheckedChanged6(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		if (checked){
			switch (((BasePreviewSettingMainFragment)switchCheckedListener.target).giftFeatureType) {
				// Types 5 and 8 run identical steps: revert the switch, pass the type to
				// showPermissionDialog, and report the state as off with the second flag false.
				// giftEnabled keeps its previous value.
				case 5 :{
					((BasePreviewSettingMainFragment)switchCheckedListener.target).getGiftSwitch().setChecked(false);
					((BasePreviewSettingMainFragment)switchCheckedListener.target).showPermissionDialog(((BasePreviewSettingMainFragment)switchCheckedListener.target).giftFeatureType);
					((BasePreviewSettingMainFragment)switchCheckedListener.target).updateGiftState(false,false);
					break;
				}
				// Type 6 reverts the switch and builds a message dialog whose extra text carries a
				// styled, clickable range. It then reports the state with the second flag true,
				// unlike types 5 and 8.
				case 6 :{
					((BasePreviewSettingMainFragment)switchCheckedListener.target).getGiftSwitch().setChecked(false);

					Fragment context = ((BasePreviewSettingMainFragment)switchCheckedListener.target);
					// The holder is created empty before the dialog exists. The click span
					// receives the holder now, and the holder is filled once the dialog is built,
					// so the span can reach the dialog when tapped.
					ValueBox<MessageDialog> dialogHolder = new ValueBox<>();
					SpannableStringBuilder dialogMessage = new SpannableStringBuilder();
					String fullText = context.getString(R.string.nb8);
					int spanStart = a0.LJJIL(fullText, "[", 0, false, 6);
					int spanEnd = a0.LJJIL(fullText, "]", 0, false, 6) - 1;
					// The square brackets are stripped from the text that is shown. The bounds
					// computed with the "[" and "]" markers are applied to this cleaned copy.
					String cleanText = new Regex("[\\[\\]]").replace(fullText, "");
					// If the bounds are negative, reversed, or past the end of the cleaned text,
					// the raw text is shown instead, brackets included, with no style and no click
					// span.
					if (spanStart < 0 || spanStart > spanEnd || spanEnd > cleanText.length()) {
						dialogMessage.append(fullText);
					} else {
						dialogMessage.append(cleanText);
						// An empty cleaned text gets no spans at all.
						if (!TextUtils.isEmpty(cleanText)) {
							// 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
							// edge does not join the span. The click span uses the same flag.
							TextStyleHelper.applyTypefaceSpan(dialogMessage, spanStart, spanEnd, 33, 500);
							FeedbackClickSpan feedbackClickSpan = new FeedbackClickSpan(dialogHolder, context, 2);
							// A failure to attach the click span is swallowed. The dialog still
							// shows the styled range, but it is not clickable.
							try {
								dialogMessage.setSpan(feedbackClickSpan, spanStart, spanEnd, 33);
							} catch (Throwable t) {
							}
						}
					}
					// The dialog is cancelable, with the bracketed text as extra content and a
					// second string as the main message. Both buttons use the same callback class
					// with different ids.
					MessageDialogBuilder builder = new MessageDialogBuilder(context.getContext());
					builder.cancelable = true;
					builder.wrapperMaxHeight = false;
					builder.extraText = dialogMessage;
					builder.message = context.getString(R.string.nb9);
					builder.setPositiveButtonRes(R.string.uzm, new CallbackAdapter2(context, 0),false);
					builder.setNegativeButtonRes(R.string.uzn, new CallbackAdapter2(context, 1), false);

					// The holder is filled before the dialog is shown, so a tap on the span always
					// finds the dialog.
					MessageDialog messageDialog = builder.build();
					dialogHolder.element = messageDialog;
					ViewUtils5.showMessageDialog(messageDialog);
					// Logs the popup display with the show action under fixed page, module and
					// belong names.
					HashMap hashMapOf = MapUtilsKt.hashMapOf(new Pair<>("action_type", "show"));
					LogBuilder LogBuilder = LiveEventFactory.createEvent("gpppa_popup");
					LogBuilder.setChannelGlobals();
					LogBuilder.setEventPage("start_broadcast");
					LogBuilder.setEventModule("start_broadcast");
					LogBuilder.setEventBelong("live");
					LogBuilder.setEventType("click");
					LogBuilder.putAllParams(hashMapOf);
					LogBuilder.eventLogger();
					((BasePreviewSettingMainFragment)switchCheckedListener.target).updateGiftState(false, true);
					break;
				}
				case 8 :{
					((BasePreviewSettingMainFragment)switchCheckedListener.target).getGiftSwitch().setChecked(false);
					((BasePreviewSettingMainFragment)switchCheckedListener.target).showPermissionDialog(((BasePreviewSettingMainFragment)switchCheckedListener.target).giftFeatureType);
					((BasePreviewSettingMainFragment)switchCheckedListener.target).updateGiftState(false,false);
					break;
				}
				// Any other type, including 1, enables gifts and sets giftEnabled so the channel
				// mapping below can read it.
				default :{
					((BasePreviewSettingMainFragment)switchCheckedListener.target).giftEnabled=true;
					((BasePreviewSettingMainFragment)switchCheckedListener.target).updateGiftState(true,false);
					break;
				}
			}
		}else{
			((BasePreviewSettingMainFragment)switchCheckedListener.target).giftEnabled=false;
			((BasePreviewSettingMainFragment)switchCheckedListener.target).updateGiftState(false,false);
		}
		// Type 1 is published as 1 when gifts are enabled and as 2 when they are not; every other
		// type is published unchanged. Example: type 1 switched off puts 2, while type 6 switched
		// on puts 6 even though the switch was reverted.
		if (((BasePreviewSettingMainFragment)switchCheckedListener.target).giftFeatureType == 1) {
			if (((BasePreviewSettingMainFragment)switchCheckedListener.target).giftEnabled) {
				// The channel is looked up from the fragment on each call. When none is found, the
				// write is skipped.
				DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(((BasePreviewSettingMainFragment)switchCheckedListener.target));
				if (dataChannel != null) {
					dataChannel.put(GiftFeatureChannel.class, 1);
				}
			} else {
				DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(((BasePreviewSettingMainFragment)switchCheckedListener.target));
				if (dataChannel != null) {
					dataChannel.put(GiftFeatureChannel.class, 2);
				}
			}
		} else {
			DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(((BasePreviewSettingMainFragment)switchCheckedListener.target));
			if (dataChannel != null) {
				dataChannel.put(GiftFeatureChannel.class, ((BasePreviewSettingMainFragment)switchCheckedListener.target).giftFeatureType);
			}
		}
	}

	/**
	 * Comment tray switch. The work runs in a coroutine on the fragment's lifecycle scope, which
	 * androidx cancels when that lifecycle is destroyed. The handler returns before the change is
	 * applied.
	 */
	public static final void onCheckedChanged7(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		LiveCommentSettingFragment fragment = ((LiveCommentSettingFragment)switchCheckedListener.target);
		CoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
		LiveDialogFragment.launch$default(lifecycleScope, null, null, new CommentTraySwitchCoroutine(fragment, checked, null), 3);
	}

	/**
	 * Auto-translation switch on the comment settings fragment. It logs the click, stores the new
	 * value, optionally broadcasts it, marks the setting as changed, and then logs the transition.
	 */
	public static final void onCheckedChanged8(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		LogBuilder LogBuilder = LiveEventFactory.createEvent("livesdk_live_anchor_translation_click");
		// The click event is logged before the setting changes.
		LogBuilder.setDataChannelLogs(DataChannelFragmentFinder.getDataChannel(((LiveCommentSettingFragment)switchCheckedListener.target)));
		LogBuilder.putAllParams(((LiveCommentSettingFragment)switchCheckedListener.target).buildEventParams());
		LogBuilder.eventLogger();
		LiveCommentSettingFragment fragment = (LiveCommentSettingFragment)switchCheckedListener.target;
		SettingsHolder9.translationEnabled.setValue(checked);
		// The new value is posted as PublicScreenAutoTranslationSwitchEvent on the fragment's data
		// channel only for the experiment group.
		if (GameDualDevicePublicScreenSetting.INSTANCE.isExperimentGroup()) {
			DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(fragment);
			if (dataChannel != null) {
				dataChannel.post(PublicScreenAutoTranslationSwitchEvent.class, checked);
			}
		}
		// On every toggle, in either direction, translationUpdated is reset and translationChanged
		// is raised, in that order.
		SettingsHolder9.translationUpdated.setValue(Boolean.FALSE);
		SettingsHolder9.translationChanged.setValue(Boolean.TRUE);
		LogBuilder LogBuilder1 = LiveEventFactory.createEvent("livesdk_live_anchor_translation_update");
		LogBuilder1.setDataChannelLogs(DataChannelFragmentFinder.getDataChannel(((LiveCommentSettingFragment)switchCheckedListener.target)));
		Map buildEventParams = ((LiveCommentSettingFragment)switchCheckedListener.target).buildEventParams();
		// from_status is not captured before the write; it is the negation of the value just
		// stored. Example: checked true stores true, so from_status is off and to_status is on.
		boolean booleanValue = SettingsHolder9.translationEnabled.getValue();
		String commentTraySettingClickParams = "off";
		String str = (booleanValue ? "off" : "on");
		// This cast requires buildEventParams to return a HashMap; any other Map type throws here.
		HashMap hashMap = (HashMap) buildEventParams;
		hashMap.put("from_status", str);
		if (SettingsHolder9.translationEnabled.getValue()) {
			commentTraySettingClickParams = "on";
		}
		hashMap.put("to_status", commentTraySettingClickParams);
		LogBuilder1.putAllParams(buildEventParams);
		LogBuilder1.eventLogger();
	}

	/**
	 * Launches a comment-setting coroutine on the fragment's lifecycle scope, passing the
	 * fragment, the new state and this listener.
	 */
	public static final void onCheckedChanged9(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		LiveCommentSettingFragment fragment = ((LiveCommentSettingFragment)switchCheckedListener.target);
		CoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
		LiveDialogFragment.launch$default(lifecycleScope, null, null, new CommentSettingCoroutineThree(fragment, checked, switchCheckedListener,null), 3);
	}

	/**
	 * Same shape as id 9, but it runs a different coroutine.
	 */
	public static final void onCheckedChanged10(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		LiveCommentSettingFragment fragment = ((LiveCommentSettingFragment)switchCheckedListener.target);
		CoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
		LiveDialogFragment.launch$default(lifecycleScope, null, null, new CommentSettingCoroutine(fragment, checked, switchCheckedListener, null), 3);
	}

	/**
	 * Sheet counterpart of id 7, using the sheet's lifecycle scope.
	 */
	public static final void onCheckedChanged11(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		LiveCommentSettingFragmentSheet fragment = ((LiveCommentSettingFragmentSheet)switchCheckedListener.target);
		CoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
		LiveDialogFragment.launch$default(lifecycleScope, null, null, new SheetCommentTraySwitchCoroutine(fragment, checked, null), 3);
	}

	/**
	 * Sheet counterpart of id 8, with two differences: parameters come from buildTrackParams, and
	 * no translation event is posted to the data channel.
	 */
	public static final void onCheckedChanged12(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		LogBuilder LogBuilder = LiveEventFactory.createEvent("livesdk_live_anchor_translation_click");
		LogBuilder.setDataChannelLogs(DataChannelFragmentFinder.getDataChannel(((LiveCommentSettingFragmentSheet)switchCheckedListener.target)));
		LogBuilder.putAllParams(((LiveCommentSettingFragmentSheet)switchCheckedListener.target).buildTrackParams());
		LogBuilder.eventLogger();
		// Follows the same order as id 8: store the value, reset translationUpdated, then raise
		// translationChanged.
		SettingsHolder9.translationEnabled.setValue(checked);
		SettingsHolder9.translationUpdated.setValue(Boolean.FALSE);
		SettingsHolder9.translationChanged.setValue(Boolean.TRUE);
		LogBuilder logBuilder1 = LiveEventFactory.createEvent("livesdk_live_anchor_translation_update");
		logBuilder1.setDataChannelLogs(DataChannelFragmentFinder.getDataChannel(((LiveCommentSettingFragmentSheet)switchCheckedListener.target)));
		Map buildTrackParams = ((LiveCommentSettingFragmentSheet)switchCheckedListener.target).buildTrackParams();
		// Example: checked false stores false, which gives from_status on and to_status off.
		boolean booleanValue = SettingsHolder9.translationEnabled.getValue();
		String commentTraySettingClickParams = "off";
		String str = (booleanValue ? "off" : "on");
		// buildTrackParams must return a HashMap for this cast to succeed.
		HashMap hashMap = (HashMap) buildTrackParams;
		hashMap.put("from_status", str);
		if (SettingsHolder9.translationEnabled.getValue()) {
			commentTraySettingClickParams = "on";
		}
		hashMap.put("to_status", commentTraySettingClickParams);
		logBuilder1.putAllParams(buildTrackParams);
		logBuilder1.eventLogger();
	}

	/**
	 * Runs SheetCommentSwitchCoroutine on the sheet's lifecycle scope and passes this listener
	 * along with the fragment and the new state.
	 */
	public static final void onCheckedChanged13(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		LiveCommentSettingFragmentSheet fragment = ((LiveCommentSettingFragmentSheet)switchCheckedListener.target);
		CoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
		LiveDialogFragment.launch$default(lifecycleScope, null, null, new SheetCommentSwitchCoroutine(fragment, checked, switchCheckedListener ,null), 3);
	}

	/**
	 * Runs EnigmaSwitchCoroutine on the sheet's lifecycle scope with the fragment, the new state
	 * and this listener.
	 */
	public static final void onCheckedChanged14(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		LiveCommentSettingFragmentSheet fragment = (LiveCommentSettingFragmentSheet)switchCheckedListener.target;
		CoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
		LiveDialogFragment.launch$default(lifecycleScope, null, null, new EnigmaSwitchCoroutine(fragment, checked, switchCheckedListener, null), 3);
	}

	/**
	 * AI reply switch. The event is logged before the update, so it records the attempt even when
	 * the update does not succeed.
	 */
	public static final void onCheckedChanged15(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		LogBuilder logBuilder1 = LiveEventFactory.createEvent("livesdk_ai_reply_switch");
		logBuilder1.startEvent();
		logBuilder1.putValue(checked ? "on" : "off", "to_status");
		logBuilder1.eventLogger();
		// The header view follows the switch only when updateSwitchState returns true: off hides
		// the header and returns, and on shows it. When the call returns false, the header is left
		// as it was.
		if (AIReplyServiceHolder.getService().updateSwitchState(DataChannelFragmentFinder.getDataChannel(((LiveAIReplySettingFragment) switchCheckedListener.target)), checked)) {
			if (!checked) {
				LiveUtilsKt.setGone(((LiveAIReplySettingFragment) switchCheckedListener.target).getHeaderView());
				return;
			}
			LiveUtilsKt.setVisible(((LiveAIReplySettingFragment) switchCheckedListener.target).getHeaderView());
		}
	}

	/**
	 * Writes the switch value to GroupChatGoLiveAutoApproveSwitch. With no data channel, the
	 * toggle has no effect.
	 */
	public static final void onCheckedChanged16(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		DataChannel dataChannel = ((GroupGoLiveVisibleScopeSettingSheet) switchCheckedListener.target).dataChannel;
		if (dataChannel != null) {
			dataChannel.put(GroupChatGoLiveAutoApproveSwitch.class, checked);
		}
	}

	/**
	 * Gift switch on the sheet initializer. It follows id 6 but adds a recharge-error path for
	 * type 10, a private-account check, visibility-channel updates, and a final gallery-switch
	 * refresh.
	 */
	public static final void onCheckedChanged17(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		int i;

		if (checked) {
			// Types 5, 6, 8 and 10 all turn the switch back off (when giftSwitch is set) and leave
			// isGiftEnabled unchanged.
			switch (((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).giftFeatureType) {
				case 5 /*5*/:
					// giftSwitch may be null on this object, so every revert is guarded.
					if (((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).giftSwitch != null) {
						((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).giftSwitch.setChecked(false);
					}
					((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).showPermissionDialog(((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).giftFeatureType);
					((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).reportGiftIconClick(false, false);
					break;
				// The dialog is built as in id 6, except that the context comes from the wrapped
				// fragment and the click span and confirm callback are the sheet variants.
				case 6 /*6*/: {
					if (((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).giftSwitch != null) {
						((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).giftSwitch.setChecked(false);
					}
					BasePreviewSettingMainFragmentSheetInitializer initializer = (BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target;
					// The holder is filled after build and before show, so the click span can
					// reach the dialog.
					ValueBox<MessageDialog> dialogHolder = new ValueBox<>();
					SpannableStringBuilder dialogMessage = new SpannableStringBuilder();
					String fullText = initializer.getString(R.string.nb8);
					int spanStart = a0.LJJIL(fullText, "[", 0, false, 6);
					int spanEnd = a0.LJJIL(fullText, "]", 0, false, 6) - 1;
					String cleanText = new Regex("[\\[\\]]").replace(fullText, "");
					// If the wrapped fragment is detached, getContext() returns null, and that
					// null is then passed to the span, the builder and the confirm callback.
					Context context = initializer.fragment.getContext();
					// Same fallback as id 6: invalid bounds show the raw text without spans.
					if (spanStart < 0 || spanStart > spanEnd || spanEnd > cleanText.length()) {
						dialogMessage.append(fullText);
					} else {
						dialogMessage.append(cleanText);
						if (!TextUtils.isEmpty(cleanText)) {
							TextStyleHelper.applyTypefaceSpan(dialogMessage, spanStart, spanEnd, 33, 500);
							SheetFeedbackClickSpan feedbackClickSpan = new SheetFeedbackClickSpan(context, dialogHolder, initializer, 0);
							try {
								// 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A failure here loses
								// only the click span.
								dialogMessage.setSpan(feedbackClickSpan, spanStart, spanEnd, 33);
							} catch (Throwable t) {
							}
						}
					}
					MessageDialogBuilder builder = new MessageDialogBuilder(context);
					builder.cancelable = true;
					builder.wrapperMaxHeight = false;
					builder.extraText = dialogMessage;
					builder.message = initializer.getString(R.string.nb9);
					builder.setPositiveButtonRes(R.string.uzm, new SheetConfirmCallback(context, initializer, 0), false);
					builder.setNegativeButtonRes(R.string.uzn, new CallbackAdapter2(initializer, 2), false);

					MessageDialog messageDialog = builder.build();
					dialogHolder.element = messageDialog;
					ViewUtils5.showMessageDialog(messageDialog);
					HashMap hashMapOf = MapUtilsKt.hashMapOf(new Pair<>("action_type", "show"));
					LogBuilder popupLogBuilder = LiveEventFactory.createEvent("gpppa_popup");
					popupLogBuilder.setChannelGlobals();
					popupLogBuilder.setEventPage("start_broadcast");
					popupLogBuilder.setEventModule("start_broadcast");
					popupLogBuilder.setEventBelong("live");
					popupLogBuilder.setEventType("click");
					popupLogBuilder.putAllParams(hashMapOf);
					popupLogBuilder.eventLogger();
					((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).reportGiftIconClick(false, true);
					break;
				}
				// Same steps as type 5.
				case 8 /*8*/:
					if (((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).giftSwitch != null) {
						((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).giftSwitch.setChecked(false);
					}
					((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).showPermissionDialog(((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).giftFeatureType);
					((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).reportGiftIconClick(false, false);

					break;
				// Type 10 shows no permission dialog. If a recharge error is stored, it is handed
				// to the wallet service; the click is reported as off either way.
				case 10 /*10*/:
					if (((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).giftSwitch != null) {
						((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).giftSwitch.setChecked(false);
					}
					RechargeCustomError rechargeCustomError = ((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).rechargeError;
					if (rechargeCustomError != null) {
						try {
							Gson gson = OutreachGsonHolder.gson;
							// The error goes through a Gson round trip: it is written to JSON and
							// read back as CustomErrorExtra, so only fields whose JSON names match
							// are carried over.
							CustomErrorExtra customErrorExtra = (CustomErrorExtra) gson.fromJson(gson.toJson(rechargeCustomError), CustomErrorExtra.class);
							// The original errCode is passed separately, alongside the converted
							// extra and a true flag.
							ServiceLocator26.getService(IWalletService.class).walletException().handleCustomError(((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).fragment.getContext(), customErrorExtra, rechargeCustomError.errCode, Boolean.valueOf(true));
						} catch (Exception e) {
							// Any Exception from the conversion or the handling is logged with its
							// message and swallowed, so the report below still runs.
							Logger26.log("FGW", e.getMessage());
						}
					}
					((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).reportGiftIconClick(false, false);
					break;
				default:
					// A private account cannot enable gifts here. The switch is reverted, a toast
					// is shown, and the handler returns early, which skips the channel write and
					// the gallery refresh at the end.
					if (ServiceLocator26.getService(IHostAction.class).isPrivateAccount()) {
						if (((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).giftSwitch != null) {
							((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).giftSwitch.setChecked(false);
						}
						ToastUtils.show(R.string.wzv);
						return;
					}
					((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).isGiftEnabled = true;
					((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).reportGiftIconClick(true, false);
					// Enabling turns on the live goal visibility channel and turns off the
					// gift-disabled one. Switching off does the reverse.
					PreviewWidgetVisibilityManager previewWidgetVisibilityManager = PreviewWidgetVisibilityManager.INSTANCE;
					PreviewWidgetVisibilityManager.enableChannel(ReflectionFactoryHolder.createKClass(LiveGoalVisibilityChannel.class));
					PreviewWidgetVisibilityManager.disableChannel(ReflectionFactoryHolder.createKClass(GiftDisableVisibilityChannel.class));
					break;
			}
		} else {
			((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).isGiftEnabled = false;
			((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).reportGiftIconClick(false, false);
			PreviewWidgetVisibilityManager previewWidgetVisibilityManager2 = PreviewWidgetVisibilityManager.INSTANCE;
			PreviewWidgetVisibilityManager.disableChannel(ReflectionFactoryHolder.createKClass(LiveGoalVisibilityChannel.class));
			PreviewWidgetVisibilityManager.enableChannel(ReflectionFactoryHolder.createKClass(GiftDisableVisibilityChannel.class));
		}
		// Uses the same mapping as id 6, but with the initializer's own dataChannel field: type 1
		// becomes 1 or 2 depending on isGiftEnabled, and other types pass through. The gallery
		// switch is then refreshed with the final isGiftEnabled. Example: type 10 toggled on puts
		// 10.
		i = ((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).giftFeatureType;
		if (i == 1) {
			if (((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).isGiftEnabled) {
				DataChannel dataChannel = ((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).dataChannel;
				if (dataChannel != null) {
					dataChannel.put(GiftFeatureChannel.class, 1);
				}
			} else {
				DataChannel dataChannel2 = ((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).dataChannel;
				if (dataChannel2 != null) {
					dataChannel2.put(GiftFeatureChannel.class, 2);
				}
			}
		} else {
			DataChannel dataChannel3 = ((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).dataChannel;
			if (dataChannel3 != null) {
				dataChannel3.put(GiftFeatureChannel.class, i);
			}
		}
		((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).updateGiftGallerySwitch(false, ((BasePreviewSettingMainFragmentSheetInitializer) switchCheckedListener.target).isGiftEnabled);
	}

	/**
	 * In-game rank setting. Any still-active subscription is disposed before the new one is
	 * stored, so the field holds only the subscription from the latest toggle.
	 */
	public static final void onCheckedChanged18(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		Disposable8 disposable8 = ((GameInGameRankDialog)switchCheckedListener.target).disposable;
		if (disposable8 != null && !disposable8.isDisposed()) {
			disposable8.dispose();
		}
		// The new state is carried into the subscription through BitmapScaleTask. The stream is
		// set up with a one-second interval on the IO scheduler.
		BitmapScaleTask bitmapScaleTask = new BitmapScaleTask(checked, 1);
		((GameInGameRankDialog)switchCheckedListener.target).disposable = (Disposable8) Observable4.interval(1L, TimeUnit.SECONDS, IoScheduler2.getScheduler())
				.doOnNext(bitmapScaleTask, false).compose(new ResponseMapper2<>())
				.subscribe(GameInGameRankSettingConsumer.INSTANCE, GameInGameRankSwitchSetting4Reporter.INSTANCE);

		// The event is logged right after subscribing, without waiting for any result from the
		// subscription.
		LogBuilder logBuilder = LiveEventFactory.createEvent("livesdk_ingame_rank_setting_click");
		// anchorId's value must be a Number for this cast to succeed.
		logBuilder.putValue(((Number) ((GameInGameRankDialog)switchCheckedListener.target).anchorId.getValue()).longValue(), "anchor_id");
		logBuilder.putValue("anchor", "user_type");
		logBuilder.putValue("screen_share", "live_type");
		logBuilder.putValue(checked ? "open" : "close", "click_type");

		// room_id is added only when it is nonzero, and is_streaming is 1 for a nonzero room id
		// and 0 otherwise. Example: room 0 logs is_streaming 0 with no room_id.
		if (((GameInGameRankDialog)switchCheckedListener.target).getRoomId() != 0L) {
			logBuilder.putValue(((GameInGameRankDialog)switchCheckedListener.target).getRoomId(), "room_id");
		}

		logBuilder.putValue(((GameInGameRankDialog)switchCheckedListener.target).getRoomId() != 0L ? 1 : 0, "is_streaming");
		logBuilder.eventLogger();
	}

	/**
	 * Makes the same call as id 3.
	 */
	public static final void onCheckedChanged19(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		((ModeratorPermissionEditFragment)switchCheckedListener.target).updateSwitchPermission(compoundButton,checked);
	}

	/**
	 * Makes the same call as id 1.
	 */
	public static final void onCheckedChanged20(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		((ModeratorPermissionEditFragmentSheet)switchCheckedListener.target).updateModeratorSwitch(compoundButton,checked);
	}

	/**
	 * Makes the same call as ids 2 and 22.
	 */
	public static final void onCheckedChanged21(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		((ModeratorPermissionEditFragment)switchCheckedListener.target).updatePermission(compoundButton,checked);
	}

	public static final void onCheckedChanged22(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		((ModeratorPermissionEditFragment)switchCheckedListener.target).updatePermission(compoundButton,checked);
	}

	/**
	 * Makes the same call as ids 0 and 24.
	 */
	public static final void onCheckedChanged23(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		((ModeratorPermissionEditFragmentSheet)switchCheckedListener.target).updateAdminPermission(compoundButton,checked);
	}

	public static final void onCheckedChanged24(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		((ModeratorPermissionEditFragmentSheet)switchCheckedListener.target).updateAdminPermission(compoundButton,checked);
	}

	/**
	 * Lite mode switch. It logs the change, then writes the app-scope feature value and reports a
	 * matching performance event.
	 */
	public static final void onCheckedChanged25(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		LiveAdaptiveLiteModeDialog fragment = ((LiveAdaptiveLiteModeDialog)switchCheckedListener.target);
		String str = fragment.showFrom;
		LogBuilder LogBuilder = LiveEventFactory.createEvent("livesdk_lite_mode_event");
		// LinkedHashMap keeps the parameters in insertion order. panel_click and toggle_status
		// both carry the new state, and the change source is always manual.
		LinkedHashMap linkedHashMap = new LinkedHashMap();
		linkedHashMap.put("panel_click", checked ? "on" : "off");
		linkedHashMap.put("panel_show_from", str);
		linkedHashMap.put("toggle_status", checked ? "on" : "off");
		linkedHashMap.put("status_change_source", "manual");
		LogBuilder.putAllParams(linkedHashMap);
		LogBuilder.setChannelGlobals();
		LogBuilder.eventLogger();
		// ultra_lite_mode is stored as the string 1 for on and 0 for off, with source
		// live_mode_setting and a final true flag.
		ServiceLocator26.getService(ILiveFeatureCenterService.class).updateFeatureValue(FeatureScope.APP, "ultra_lite_mode", checked ? "1" : "0", "live_mode_setting", true);
		((IPTFService) ServiceLocator26.getService(IPTFService.class)).reportEvent(checked ? PreviewCardEvent.ULTRA_FAST_MODE_ON : PreviewCardEvent.ULTRA_FAST_MODE_OFF);
	}

	/**
	 * Moderator cell switch. It runs UpdatePermissionSuspendLambda in a coroutine scope obtained
	 * from the cell's lifecycle, and passes the button so the coroutine receives the switch that
	 * fired.
	 */
	public static final void onCheckedChanged26(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		LiveModeratorCell liveModeratorCell = ((LiveModeratorCell)switchCheckedListener.target);
		Lifecycle lifecycle = liveModeratorCell.getLifecycle();
		CoroutineScope coroutineScope =
				LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(lifecycle);
		LiveDialogFragment.launch$default(coroutineScope,
				null, null, new UpdatePermissionSuspendLambda(liveModeratorCell, checked, compoundButton, null), 3);
	}

	/**
	 * Identical to id 26; the only difference is that the lifecycle is read inline.
	 */
	public static final void onCheckedChanged27(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		LiveModeratorCell liveModeratorCell = ((LiveModeratorCell)switchCheckedListener.target);
		CoroutineScope coroutineScope =
				LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(liveModeratorCell.getLifecycle());
		LiveDialogFragment.launch$default(coroutineScope,
				null, null, new UpdatePermissionSuspendLambda(liveModeratorCell, checked, compoundButton, null), 3);
	}

	/**
	 * Comment filter. A one-entry map from key 9 to the new state is handed to bindSwitches,
	 * together with reviewSwitch, this listener and no observer.
	 */
	public static final void onCheckedChanged28(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		HashMap<Integer, Boolean> switchStates = new HashMap<>();
		switchStates.put(9, checked);
		((CommentFilterPresenter)switchCheckedListener.target).bindSwitches(switchStates, ((CommentFilterPresenter)switchCheckedListener.target).reviewSwitch, switchCheckedListener,  null);
	}

	/**
	 * Same pattern, using key 13 and spamSwitch.
	 */
	public static final void onCheckedChanged29(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		HashMap<Integer, Boolean> switchStates = new HashMap<>();
		switchStates.put(13, checked);
		((CommentFilterPresenter)switchCheckedListener.target).bindSwitches(switchStates, ((CommentFilterPresenter)switchCheckedListener.target).spamSwitch, switchCheckedListener, null);
	}

	/**
	 * Same pattern, using key 4 and l2Switch.
	 */
	public static final void onCheckedChanged30(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		HashMap<Integer, Boolean> switchStates = new HashMap<>();
		switchStates.put(4, checked);
		((CommentFilterPresenter)switchCheckedListener.target).bindSwitches(switchStates, ((CommentFilterPresenter)switchCheckedListener.target).l2Switch, switchCheckedListener, null);
	}

	/**
	 * Same pattern with key 8 and flaggedSwitch. This is the only one of the four filter handlers
	 * that passes an observer, built from the presenter, the new state and id 2.
	 */
	public static final void onCheckedChanged31(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		FilterSwitchObserver observer = new FilterSwitchObserver((CommentFilterPresenter)switchCheckedListener.target, checked, 2);
		HashMap<Integer, Boolean> switchStates = new HashMap<>();
		switchStates.put(8, checked);
		((CommentFilterPresenter)switchCheckedListener.target).bindSwitches(switchStates, ((CommentFilterPresenter)switchCheckedListener.target).flaggedSwitch, switchCheckedListener, observer);
	}

	/**
	 * Auto cover switch. Any active subscription is disposed before a new one is stored, so only
	 * the latest toggle's subscription is held.
	 */
	public static final void onCheckedChanged32(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		Disposable8 disposable8 = ((GameAutoCoverWidget)switchCheckedListener.target).disposable;
		if (disposable8 != null && !disposable8.isDisposed()) {
			disposable8.dispose();
		}

		((GameAutoCoverWidget)switchCheckedListener.target).disposable = (Disposable8) Observable4.interval(1L, TimeUnit.SECONDS, IoScheduler2.getScheduler()).doOnNext(new ValueEmitter<>(checked), false).compose(new ResponseMapper2<>()).subscribe(GameAutoCoverSwitchCallback.INSTANCE, GameAutoCoverSwitchConsumer.INSTANCE);
		// The new state is written to GameAutoCoverChannel only when a data channel exists. The
		// toast, the widget update and the log run regardless.
		DataChannel dataChannel = ((GameAutoCoverWidget)switchCheckedListener.target).dataChannel;
		if (dataChannel != null) {
			dataChannel.put(GameAutoCoverChannel.class, checked);
		}
		// A toast appears only when the switch is turned off.
		if (!checked) {
			ToastUtils.show(R.string.nlc);
		}
		((GameAutoCoverWidget)switchCheckedListener.target).applyAutoCover(checked);
		// screenshot_status is set to on or off from the new state and is logged next to the
		// anchor id and live type.
		LogBuilder LogBuilder = LiveEventFactory.createEvent("livesdk_cover_modify_screenshot_click");
		LogBuilder.putValue(((GameAutoCoverWidget)switchCheckedListener.target).anchorId.getValue(), "anchor_id");
		LogBuilder.putValue(((GameAutoCoverWidget)switchCheckedListener.target).liveType, "live_type");

		LogBuilder.putValue(checked ? "on" : "off", "screenshot_status");
		LogBuilder.eventLogger();
	}

	/**
	 * Profile notification switch. While updatingChecked is true the change is dropped, so any
	 * checked state set under that flag never reaches the callback.
	 */
	public static final void onCheckedChanged33(SwitchCheckedListener switchCheckedListener , CompoundButton compoundButton, boolean checked) {
		if (!((ProfileActionView)switchCheckedListener.target).updatingChecked) {
			CallbackHolder4 callbackHolder4 = ((ProfileActionView)switchCheckedListener.target).callbackHolder;
			// A missing holder or a missing callback makes the toggle a no-op.
			if (callbackHolder4 != null) {
				Function1<Boolean, Unit> notificationSwitchChanged = callbackHolder4.getCallback();
				if (notificationSwitchChanged != null) {
					notificationSwitchChanged.invoke(checked);
				}
			}
		}
	}

}
