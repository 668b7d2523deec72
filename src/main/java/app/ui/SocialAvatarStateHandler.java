/*
 * Drives the quick emoji panel's social avatar side from slide toggle states. RIGHT launches an
 * AiMojiSubscriber coroutine if none is active, sets sticker mode 1, shows stickers and reports
 * the avatar tab. LEFT cancels that job, sets sticker mode 0, returns the flipper to its first
 * child and reports the emoji tab. A state change in progress resets the service first, and after
 * either branch the service is opened with the conversation id parsed from the quick chat state.
 */
package app.ui;

import android.content.Context;
import android.widget.ViewAnimator;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.quickchat.ui.assem.QuickEmojiPanelAssem;
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService;

import kotlinx.coroutines.JobSupport;

public final class SocialAvatarStateHandler implements SlideStateListener2 {
    public final QuickEmojiPanelAssem assem;
    public final Context context;

    public SocialAvatarStateHandler(QuickEmojiPanelAssem assem, Context context) {
        this.assem = assem;
        this.context = context;
    }

    @Override
    public void onStateSettled(SlideState state) {
        applyState(state);
        this.assem.getClass();
    }

    @Override
    public void onStateChanging(SlideState state) {
        // The reset happens before applyState, and only for changing states; settled states skip
        // it.
        this.assem.getSocialAvatarService().reset();
        applyState(state);
    }

    public final void applyState(SlideState state) {
        switch (state) {
            case RIGHT: {
                QuickEmojiPanelAssem panel = this.assem;
                JobSupport job = panel.pendingJob;
                // Start loading only if no load is already running
                if (job == null || !job.isActive()) {
                    // The job runs in the assem's lifecycle scope, so it is also cancelled when
                    // that lifecycle ends.
                    panel.pendingJob = CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(panel), null, null,
                            new AiMojiSubscriber(panel, null), 3);
                }
                this.assem.getSocialAvatarService().setStickerMode(1);
                this.assem.getSocialAvatarService().showStickers();
                this.assem.reportPanelEvent(TabSource.AVATAR);
                break;
            }
            case LEFT: {
                QuickEmojiPanelAssem panel = this.assem;
                JobSupport job = panel.pendingJob;
                // Cancelling and then clearing the field means the next RIGHT state finds no job
                // and launches a fresh load.
                if (job != null) {
                    job.cancel(null);
                }
                panel.pendingJob = null;
                this.assem.getSocialAvatarService().setStickerMode(0);
                ViewAnimator flipper = this.assem.emojiFlipper;
                // When the flipper is null, only the sticker mode and the report change.
                if (flipper != null) {
                    flipper.setDisplayedChild(0);
                }
                this.assem.reportPanelEvent(TabSource.EMOJI);
                break;
            }
            default:
                // Only LEFT and RIGHT are handled; any other state throws.
                throw new NoWhenBranchException();
        }

        IIMSocialAvatarService service = this.assem.getSocialAvatarService();
        Context ctx = this.context;
        ConversationHolder holder = this.assem.getQuickChatState();
        // Stays null when the holder, its state or the id string is missing, or when parsing the
        // id yields null; the service is then opened without a conversation.
        Long conversationId = null;
        if (holder != null) {
            AiMojiState mojiState = holder.state;
            if (mojiState != null) {
                String cid = mojiState.conversationId;
                if (cid != null) {
                    conversationId = NumberParsingJvm.parseLongOrNull(cid);
                }
            }
        }
        service.openSocialAvatar(ctx, conversationId, "story_reaction");
    }
}
