/*
 * Coroutine body that adds the given users to a conversation. It turns their uids into a list of
 * Long ids, builds invite params and sends an AddMemberRequest through the invite repository with
 * a FragmentSendCallback for the reply. It then reports one event per user when a tracker is
 * present. invoke builds a fresh copy bound to the given continuation through create and runs
 * invokeSuspend at once.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.selector.uitls.LiveTemplateHelper$startChatWithCheckFollowStatus$1$onSuccess$1", f = "LiveTemplateHelper.kt", l = {}, m = "invokeSuspend")
public final class SendInviteCoroutine extends SuspendLambda implements Function2 {
    public final Conversation3 $conversation;
    public final String $eventSource;
    public final Fragment $fragment;
    public final AddMemberReport $listener;
    public final LiveGroupViewModel $tracker;
    public final List<IMUser> selectedContacts;
    public final ChatContext selectorHost;
    public final Conversation3 sourceConversation;
    public final ChatSessionBase sheetHost;
    public final String bizSource;

    public SendInviteCoroutine(List<? extends IMUser> list,
                        Conversation3 conversation3,
                        Conversation3 conversation32,
                        String str,
                        AddMemberReport addMemberReport,
                        ChatSessionBase chatSessionBase,
                        ChatContext chatContext,
                        Fragment fragment,
                        LiveGroupViewModel liveGroupViewModel,
                        String str2,
                        Continuation<? super SendInviteCoroutine> continuation) {
        // Arity 2 matches the two-argument invoke below.
        super(2, (Continuation) continuation);
        this.selectedContacts = (List<IMUser>) list;
        this.$conversation = conversation3;
        this.sourceConversation = conversation32;
        this.bizSource = str;
        this.$listener = addMemberReport;
        this.sheetHost = chatSessionBase;
        this.selectorHost = chatContext;
        this.$fragment = fragment;
        this.$tracker = liveGroupViewModel;
        this.$eventSource = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies every captured field into a new instance, so each run uses its own continuation.
        SendInviteCoroutine coroutine = new SendInviteCoroutine(this.selectedContacts, this.$conversation, this.sourceConversation, this.bizSource, this.$listener, this.sheetHost, this.selectorHost, this.$fragment, this.$tracker, this.$eventSource, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendInviteCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("LiveTemplateHelper@ba38.startChatWithCheckFollowStatus$1$onSuccess$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed incoming result is rethrown here, before any request is built.
        CoroutineResults.throwOnFailure(result);
        List<IMUser> contacts = this.selectedContacts;
        // With no users, the body only opens and closes the trace section and returns Unit.
        if (!contacts.isEmpty()) {
            InviteRepository repository = ServiceRegistry5.getService3();
            String conversationText = $conversation.getConversationId();
            // Sized from the contact count; 10 is only the fallback for inputs without a known
            // size.
            ArrayList<String> uids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(contacts, 10));
            for (BaseContact contact : contacts) {
                String uid = contact.getUid();
                // A null uid becomes "", so the id list keeps one entry per contact, in order.
                if (uid == null) {
                    uid = "";
                }
                uids.add(uid);
            }
            List<Long> parseIdList = ConversationIdUtils.parseIdList(uids);
            // The invite tag is "send_invite" only when ServiceRegistry5.getService5() reports
            // sourceConversation as enabled; otherwise it is "".
            HashMap buildInviteParams = GroupChatUtils.buildInviteParams(CurrentUserHelperKt.getCurrentUid(),
                    ServiceRegistry5.getService5().isEnabled(sourceConversation) ? "send_invite" : "", null, null, 26);
            AddMemberRequest addMemberRequest = new AddMemberRequest(conversationText, parseIdList, buildInviteParams, false, 120);
            repository.loadMembers(addMemberRequest, (ResultCallback36)
                    new FragmentSendCallback(
                    bizSource,
                    $listener,
                    sheetHost,
                    selectorHost,
                    $fragment));
            // Reporting neither waits on nor depends on the FragmentSendCallback outcome, and a
            // null tracker skips it for every user.
            for (IMUser iMUser : contacts) {
                if ($tracker != null) {
                    // A null bizSource is reported as "", and a null uid becomes the text "null"
                    // through String.valueOf.
                    LiveGroupViewModel.reportLiveEvent($eventSource, bizSource == null ? "" : bizSource,
                            String.valueOf(iMUser.getUid()), null);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LiveTemplateHelper@ba38.startChatWithCheckFollowStatus$1$onSuccess$1");
        return unit;
    }
}
