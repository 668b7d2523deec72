/*
 * Reacts to a LiveData list of names for one user's avatar, and does nothing while the user has no
 * uid. When showAvatarView is set, it rebinds the avatar view to the user under the fragment's
 * view lifecycle owner and ignores the list. Otherwise it passes the list to the view's social
 * avatar ability, if one exists.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarSocialFragment;

import java.util.List;

public final class SocialAvatarObserver<T> implements Observer {
    public final StoryThoughtAvatarSocialFragment fragment;
    public final SocialAvatarHolder holder;
    public final boolean showAvatarView;
    public final User user;

    public SocialAvatarObserver(User user, boolean z, SocialAvatarHolder socialAvatarHolder, StoryThoughtAvatarSocialFragment storyThoughtAvatarSocialFragment) {
        this.user = user;
        this.showAvatarView = z;
        this.holder = socialAvatarHolder;
        this.fragment = storyThoughtAvatarSocialFragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The cast expects each emitted value to be a List, and any other type throws
        // ClassCastException.
        List names = (List) o;
        if (this.user.getUid() != null) {
            if (this.showAvatarView) {
                AvatarComponentView avatarComponentView = this.holder.avatarView;
                String uid = this.user.getUid();
                User user = this.user;
                avatarComponentView.bindUser(this.fragment.getViewLifecycleOwner(), user, uid, null, false, true);
                return;
            }
            SocialAvatarAbility socialAvatarAbility = this.holder.avatarView.getSocialAvatarAbility();
            if (socialAvatarAbility != null) {
                socialAvatarAbility.onNamesChanged(names, true);
            }
        }
    }
}
