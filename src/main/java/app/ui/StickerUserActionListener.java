/*
 * Mention panel callbacks backed by the edit fragment. User picks go to the given function, and
 * count reads and writes use the edit model's story model field
 * privateAccountAllowReshareStoryType. Closing saves a draft through the fragment's callback when
 * one is set. Other events are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerUserActionListener implements MentionPanelCallbacks2 {
    public final StickerEditFragment2 owner;
    public final Function1<User, Unit> onUserSelected;

    public StickerUserActionListener(Function1<? super User, Unit> function1, StickerEditFragment2 stickerEditFragment2) {
        this.onUserSelected = (Function1<User, Unit>) function1;
        this.owner = stickerEditFragment2;
    }

    @Override
    public final void onUserSelected(User user, boolean z, String str, String str2, int i) {
        // Only the user is passed on. The other arguments are not used.
        this.onUserSelected.invoke(user);
    }

    @Override
    public final void onMentionPicked(String str, GroupMentionTrackingExtra groupMentionTrackingExtra, String str2) {
    }

    @Override
    public final int getMentionCount() {
        // Each call fetches the edit model through the fragment's lazy delegate.
        return this.owner.getEditModel().creativeModel.storyModel.getPrivateAccountAllowReshareStoryType();
    }

    @Override
    public final void onCountChanged(int i) {
        this.owner.getEditModel().creativeModel.storyModel.setPrivateAccountAllowReshareStoryType(i);
    }

    @Override
    public final void onClose() {
        MentionAssem mentionAssem = this.owner.callback;
        // The fragment's callback field can be null, and the draft save is then skipped.
        if (mentionAssem != null) {
            mentionAssem.onSaveDraft();
        }
    }

    @Override
    public final String getCreationId() {
        return this.owner.getEditModel().getCreationId();
    }

    @Override
    public final void onQueryChanged(String str, boolean z) {
    }

    @Override
    public final void onInviteSent(String str, String str2, GroupMentionTrackingExtra groupMentionTrackingExtra, String str3) {
    }

    @Override
    public final void onAllowToggle(boolean z) {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onUserRemoved(User user) {
    }
}
