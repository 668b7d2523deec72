/*
 * Callback run with a message index. It asks the scroll view model to scroll to the stored message
 * id, and posts a NoDataMsgEvent to the chat room's event ability when one can be found. It then
 * sends a successful scroll analytics event whose message count is the index minus the stored
 * offset.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.ScrollToMessageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollToMessageAction extends Lambda implements Function1 {
    public final UIAssem assem;
    public final int offset;
    public final AssemVMLazy<ScrollToVMState, ScrollToMessageViewModel> viewModelLazy;
    public final long messageId;
    public final SessionInfo sessionInfo;

    public ScrollToMessageAction(long messageId, UIAssem assem, SessionInfo sessionInfo, int offset, AssemVMLazy<ScrollToVMState, ScrollToMessageViewModel> viewModelLazy) {
        this.messageId = messageId;
        this.assem = assem;
        this.sessionInfo = sessionInfo;
        this.offset = offset;
        this.viewModelLazy = viewModelLazy;
        super(1);
    }

    @Override
    public final Object invoke(Object msgIndex) {
        // The argument must be a Number; only its int value is used, for the analytics count.
        int intValue = ((Number) msgIndex).intValue();
        ((ScrollToMessageViewModel) this.viewModelLazy.getValue()).scrollToMessage(this.messageId);

        Fragment fragment = FragmentUtils.getFragment(this.assem);
        // Without a fragment for the assem, the event is skipped, but the scroll and the analytics
        // still happen.
        if (fragment != null) {
            // Fetch ChatroomEventAbility from ChatRoomScope
            ChatroomEventAbility ability = null;
            AbilityHost abilityHost = ScopeChecker.getAbilityHost(AbilityScope.ofFragment(fragment, null), ChatRoomScope.class);
            Object abilityObj = abilityHost != null ? abilityHost.getAbility(ChatroomEventAbility.class) : null;
            if (abilityObj instanceof ChatroomEventAbility) {
                ability = (ChatroomEventAbility) abilityObj;
            }

            if (ability != null) {
                ability.post(new NoDataMsgEvent(false));
            }
        }

        // Example: index 12 with offset 5 reports "7"; index 5 with offset 5 gives 0, which
        // sendScrollResponse reports as an empty string.
        ChatAnalyticsKt.sendScrollResponse(this.sessionInfo.getConversationId(), true, intValue - this.offset);
        return Unit.INSTANCE;
    }
}
