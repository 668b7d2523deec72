/*
 * Coroutine body that starts the pet data request for a conversation at most once per holder.
 * Under the holder's lock it sets the started flag. Only the first run continues, and only when
 * the account service reports the lazily resolved conversation value as not a valid session. It
 * then reads any cached pet data for the conversation and launches a fetch on the pet manager's
 * scope, tagged "pet_chat_page". The fetch gets a reporter that holds the holder and that cached
 * data. invokeSuspend itself never suspends and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.panel.StreakPetRequestManager$onCreate$1", f = "StreakPetRequestManager.kt", l = {}, m = "invokeSuspend")
public final class StreakPetOnCreateSuspend extends SuspendLambda implements Function2 {
    public final PetConversationHolder manager;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new StreakPetOnCreateSuspend(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public StreakPetOnCreateSuspend(PetConversationHolder manager2, Continuation<? super StreakPetOnCreateSuspend> continuation) {
        super(2, continuation);
        this.manager = manager2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StreakPetRequestManager@9a09.onCreate$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        PetConversationHolder petConversationHolder = this.manager;
        synchronized (petConversationHolder) {
            // getAndSet returns the previous value, so any later run sees true and skips the
            // request, even when the session check stopped the first run.
            if (!petConversationHolder.started.getAndSet(true)) {
                AccountService accountService = ServiceLocator15.instance.getAccountService2();
                if (!((UserSession3) accountService).isSessionValid((String) petConversationHolder.lazyConversation.getValue())) {
                    String str = petConversationHolder.conversationId;
                    // Read before the fetch is launched, so the reporter receives the data cached
                    // before this request.
                    StreakPetData petData = StreakPetRepository.getPetData(str);
                    StreakPetManager streakPetManager = StreakPetManager.INSTANCE;
                    String str2 = petConversationHolder.conversationId;
                    PetCacheHitReporter petCacheHitReporter = new PetCacheHitReporter(petConversationHolder, petData);
                    CoroutineLaunchers.launchDefault(streakPetManager.scope, null, null, new StreakPetFetchSuspend("pet_chat_page", str2, streakPetManager, null, petCacheHitReporter, null), 3);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StreakPetRequestManager@9a09.onCreate$1");
        return unit;
    }
}
