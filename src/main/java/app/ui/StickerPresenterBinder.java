/*
 * Connects the sticker editor's mention input to a mention view created by MentionServiceProxy.
 * The constructor wraps the two callbacks and the edit config in an adapter that points back to
 * this binder, then builds the presenter from the activity, container and edit model details. User
 * picks, keyword searches and position changes are then forwarded to that presenter or to the
 * container.
 */
package app.ui;

import Y.ARunnableS14S0201000_8;

import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StickerPresenterBinder implements MentionSelectionListener {
    public final ViewGroup container;
    public final Function1<User, Unit> onUserSelected;
    public final Function2<Boolean, String, Unit> onQueryChanged;
    public final MentionAssem presenter;

    public StickerPresenterBinder(HostActivity hostActivity, ViewGroup viewGroup, StickerEditConfig stickerEditConfig, SelectUserFunction2 selectUserFunction2, MentionRiskCallbackAdapter mentionRiskCallbackAdapter) {
        this.container = viewGroup;
        this.onUserSelected = selectUserFunction2;
        this.onQueryChanged = mentionRiskCallbackAdapter;
        MentionServiceProxy mentionServiceProxy = MentionServiceProxy.instance;
        // The adapter is created before the presenter exists and later reaches it through this
        // binder's presenter field.
        StickerUserActionAdapter adapter = new StickerUserActionAdapter(selectUserFunction2, mentionRiskCallbackAdapter, stickerEditConfig, this);
        VideoPublishEditModel editModel = stickerEditConfig.editModel;
        this.presenter = mentionServiceProxy.createMentionView(adapter, hostActivity, viewGroup, editModel.mShootWay, PublishEditHelper3.getContentSourceType(editModel), PublishEditHelper3.getContentTypeStr(stickerEditConfig.editModel), stickerEditConfig.mentionEnabled);
    }

    @Override
    public final void onUserSelected(User user) {
        // Null users and users with an empty uid are ignored.
        if (user != null && StringParser.isNotEmpty(user.getUid())) {
            this.presenter.onUserSelected(user);
        }
    }

    @Override
    public final void onSearchKeyword(String str) {
        // A search keyword goes through as changed text with a null second argument.
        this.presenter.onTextChanged(str, null);
    }

    @Override
    public final void onPositionChanged(int i) {
        ViewGroup viewGroup = this.container;
        // Posting to the view defers the work until the container's message queue runs it.
        HandlerHook.viewPost(viewGroup, new ARunnableS14S0201000_8(viewGroup, this, i, 0));
    }
}
