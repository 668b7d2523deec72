/*
 * Mention panel callbacks for the presenter binder. Picked users go to the user callback, query
 * changes go to the two-argument callback with their arguments swapped, and count reads and writes
 * use the story model's privateAccountAllowReshareStoryType. Closing saves a draft through the
 * binder's presenter. Mention picks, invites, allow toggles, dismissals and removals do nothing
 * here.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StickerUserActionAdapter implements MentionPanelCallbacks2 {
    public final StickerPresenterBinder owner;
    public final Function2<Boolean, String, Unit> onQueryChanged;
    public final Function1<User, Unit> onUserSelected;
    public final StickerEditConfig config;

    public StickerUserActionAdapter(Function1<? super User, Unit> function1, Function2<? super Boolean, ? super String, Unit> function2, StickerEditConfig stickerEditConfig, StickerPresenterBinder stickerPresenterBinder) {
        // The casts narrow the wildcard function types for storage. Only invoke is used later.
        this.onUserSelected = (Function1<User, Unit>) function1;
        this.onQueryChanged = (Function2<Boolean, String, Unit>) function2;
        this.config = stickerEditConfig;
        this.owner = stickerPresenterBinder;
    }

    @Override
    public final void onUserSelected(User user, boolean z, String str, String str2, int i) {
        // Only the user is forwarded. The flag, strings and int are dropped.
        this.onUserSelected.invoke(user);
    }

    @Override
    public final void onMentionPicked(String str, GroupMentionTrackingExtra groupMentionTrackingExtra, String str2) {
    }

    @Override
    public final int getMentionCount() {
        // The value comes straight from the story model's privateAccountAllowReshareStoryType, and
        // onCountChanged writes the same field.
        return this.config.editModel.creativeModel.storyModel.getPrivateAccountAllowReshareStoryType();
    }

    @Override
    public final void onCountChanged(int i) {
        this.config.editModel.creativeModel.storyModel.setPrivateAccountAllowReshareStoryType(i);
    }

    @Override
    public final void onClose() {
        // Goes through the owner because the presenter is assigned only after this adapter is
        // constructed.
        this.owner.presenter.onSaveDraft();
    }

    @Override
    public final String getCreationId() {
        return this.config.editModel.getCreationId();
    }

    @Override
    public final void onQueryChanged(String str, boolean z) {
        Function2<Boolean, String, Unit> function2 = this.onQueryChanged;
        Boolean obj = Boolean.valueOf(z);
        // A null query is replaced with "", so the callback always receives a non-null string. The
        // argument order becomes (flag, text).
        if (str == null) {
            str = "";
        }
        function2.invoke(obj, str);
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
