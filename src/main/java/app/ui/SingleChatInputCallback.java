/*
 * Input panel callback for a SingleChatInputViewModel. Hiding or showing switches three things
 * together: the input field, the banner and one action bar item. A recorded voice clip is packed
 * into a SendVoiceMessageParam for the view model's chat message sender, followed by optional
 * haptic feedback.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel;

public final class SingleChatInputCallback implements InputPanelCallback {
    public final SingleChatInputViewModel viewModel;

    public SingleChatInputCallback(SingleChatInputViewModel singleChatInputViewModel) {
        this.viewModel = singleChatInputViewModel;
    }

    @Override
    public final void dismiss() {
        // Dismiss runs the full hide, so all three parts go away together.
        hideInput();
    }

    @Override
    public final void onVoiceRecorded(Context context, VoiceRecordResult voiceRecordResult, ChatMessageCallback callback2) {
        // Path, duration, size, the waveform converted to an array, and the callback all go into
        // one parameter object.
        this.viewModel.chatMessageSender.sendMessage(new SendVoiceMessageParam(voiceRecordResult.filePath, voiceRecordResult.duration, voiceRecordResult.fileSize, ListUtils17.toArray(voiceRecordResult.waveform), callback2));
        // Haptics run only with the setting on and a non-null activity, window and decor view.
        if (HapticSettings.isEnabled()) {
            Activity activity = TuxDialogHelper.findActivity(context);
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        decorView.performHapticFeedback(3);
                    }
                }
            }
        }
    }

    @Override
    public final void hideInput() {
        this.viewModel.inputFieldAbility.setVisibility(false);
        this.viewModel.bannerController.setVisible(false);
        // hideInput and showInput pass the same display data, a DurationHeight of 200L plus the
        // voice input identifier; only the last flag differs, false here and true in showInput.
        this.viewModel.messageSender.updateItem(new ActionBarDisplayData(new DurationHeight(200L), VoiceInputIdentifier.INSTANCE), false);
    }

    @Override
    public final void showInput() {
        this.viewModel.inputFieldAbility.setVisibility(true);
        this.viewModel.bannerController.setVisible(true);
        this.viewModel.messageSender.updateItem(new ActionBarDisplayData(new DurationHeight(200L), VoiceInputIdentifier.INSTANCE), true);
    }
}
