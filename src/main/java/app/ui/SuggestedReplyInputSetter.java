/*
 * The coroutine body that inserts the text of a tapped suggested-reply view into the chat input
 * field. It resolves the input field ability on first use and caches it on the assem. It skips the
 * insert when no chat room scope is available. create builds a new instance with the same assem
 * and text view, and invoke runs it with Unit.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.protocol.IMSuggestedReplyMsgAssem;
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.smartreply.suggestedreply.protocol.IMSuggestedReplyMsgAssem$generateTextView$3$1$1$1", f = "IMSuggestedReplyMsgProtocol.kt", l = {}, m = "invokeSuspend")
public final class SuggestedReplyInputSetter extends SuspendLambda implements Function2 {
    public final IMSuggestedReplyMsgAssem assem;
    public final TuxTextView textView;

    public SuggestedReplyInputSetter(IMSuggestedReplyMsgAssem iMSuggestedReplyMsgAssem, TuxTextView tuxTextView, Continuation<? super SuggestedReplyInputSetter> continuation) {
        super(2, (Continuation) continuation);
        this.assem = iMSuggestedReplyMsgAssem;
        this.textView = tuxTextView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SuggestedReplyInputSetter(this.assem, this.textView, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuggestedReplyInputSetter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodCollector.i("IMSuggestedReplyMsgAssem@4d76.generateTextView$3$1$1$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume. There is no suspension point, so the body always finishes in
        // one pass.
        ResultKt.throwOnFailure(obj);
        IMSuggestedReplyMsgAssem assem = this.assem;
        IInputFieldAbility ability = assem.inputFieldAbility;
        if (ability == null) {
            // Lazily resolve the input field ability from the chat room scope.
            synchronized (assem) {
                ability = assem.inputFieldAbility;
                if (ability == null) {
                    AbilityHost chatRoomScope = assem.getChatRoomScope();
                    if (chatRoomScope != null) {
                        ability = (IInputFieldAbility) chatRoomScope.getAbility(IInputFieldAbility.class);
                        ScopeChecker.checkNotNull(ability, IInputFieldAbility.class);
                    } else {
                        ability = null;
                    }
                    // When there is no chat room scope, null is cached, so a later run attempts
                    // the lookup again.
                    assem.inputFieldAbility = ability;
                }
            }
        }
        if (ability != null) {
            // The text is read from the view when the insert happens, so it is the view's current
            // text rather than a copy taken earlier.
            ability.insertText(this.textView.getText());
        }
        Unit unit = Unit.INSTANCE;
        MethodCollector.o("IMSuggestedReplyMsgAssem@4d76.generateTextView$3$1$1$1");
        return unit;
    }
}
