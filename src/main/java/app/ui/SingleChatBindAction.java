/*
 * Four-argument callback for a single-chat view holder that ignores its arguments, installs the
 * store's click listener on the content view and records page activity for the given message.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListSingleChatVH;

import kotlin.Unit;

public final class SingleChatBindAction extends LambdaBase implements FourArgCallback {
    public final SessionListSingleChatVH viewHolder;
    public final MutualFeedMessage message;

    public SingleChatBindAction(SessionListSingleChatVH viewHolder, MutualFeedMessage message) {
        // The arity passed to the base class matches the four parameters of invoke.
        super(4);
        this.viewHolder = viewHolder;
        this.message = message;
    }

    @Override
    public Object invoke(Object first, Object second, Object third, Object fourth) {
        // The click listener is read from the store each time invoke runs, not captured at
        // construction.
        ViewUtils.setClickListener(this.viewHolder.getContentView(), (View.OnClickListener) this.viewHolder.getChatListStore().clickListener.getValue());
        // The page name is derived from the message, so each bound message is tracked under its
        // own name.
        MediaServiceProxy.INSTANCE.getActivityTracker().track(PageNameProvider.getPageName(this.message), ServiceLocator.instance.getContext());
        return Unit.INSTANCE;
    }
}
