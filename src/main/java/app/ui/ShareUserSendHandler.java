/*
 * Listener that, on success, launches QueryUserResultCoroutine on an IO-dispatcher scope. It
 * passes along the selected user, the emitter, the share content, the forward flag, the target
 * user and the onUserSelected callback. The completion and error callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.content.ShareUserContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareUserSendHandler implements BlockUserListener {
    public final Emitter<UserBindInfo> $it;
    public final ShareUserContent $shareUserContent;
    public final boolean $isForward;
    public final IMUser targetUser;
    public final Function1<IMUser, Unit> onUserSelected;

    public ShareUserSendHandler(Emitter<UserBindInfo> emitter, ShareUserContent shareUserContent, boolean isForward, IMUser targetUser, Function1<? super IMUser, Unit> onUserSelected) {
        this.$it = emitter;
        this.$shareUserContent = shareUserContent;
        this.$isForward = isForward;
        this.targetUser = targetUser;
        this.onUserSelected = (Function1<IMUser, Unit>) onUserSelected;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onSuccess(IMUser user) {
        // static read; the value itself is unused
        final MainDispatcher mainDispatcher = CoroutineDispatchers.MAIN;
        // onSuccess returns as soon as the coroutine is launched; the remaining work happens
        // inside QueryUserResultCoroutine.
        CoroutineLauncher.launch$default(CoroutineScopeFactory.createScope(IoDispatcher.INSTANCE), null, null, new QueryUserResultCoroutine(this.$it, user, this.$shareUserContent, this.$isForward, this.targetUser, this.onUserSelected, null), 3);
    }
}
