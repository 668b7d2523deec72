/*
 * One-shot coroutine that sends a "trigger_streak_pet_entry" event for one conversation. It starts
 * from the conversation id, the type as text and the source. It then adds enable flags for
 * one-to-one and group chats, plus streak and pet details read from the repositories for the same
 * conversation id. It never suspends; invoke copies the captured fields into a new instance
 * through create and runs it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetService;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.analytics.StreakPetPerformanceAnalytics$reportTriggerStreakPetEntry$1", f = "StreakPetPerformanceAnalytics.kt", l = {}, m = "invokeSuspend")
public final class StreakPetEntryReportCoroutine extends SuspendLambda
    implements Function2 {

    public final String $conversationId;

    public final int $conversationType;

    public final EventSender $eventSender;

    public final String $source;

    @Override
    public final Object invokeSuspend(final Object obj) {
        TraceUtils.beginSection("StreakPetPerformanceAnalytics@3bd7.reportTriggerStreakPetEntry$1");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown before any data is read.
        ResultUtils.throwOnFailure(obj);
        EventSender eventSender = this.$eventSender;
        Pair[] array = new Pair[3];
        String str = this.$conversationId;
        array[0] = new Pair<>((Object)"conversation_id", (Object)str);
        array[1] = new Pair<>((Object)"conversation_type", (Object)String.valueOf(this.$conversationType));
        array[2] = new Pair<>((Object)"source", (Object)this.$source);
        Map map = MapUtils.mutableMapOf(array);
        int conversationType = this.$conversationType;
        String conversationId = this.$conversationId;
        // Both chat kinds take enable_self from the experiment gate, but enable_other differs: a
        // one-to-one chat asks whether the pet is ready, a group asks whether it is active. Any
        // other type adds neither key.
        if (conversationType == ConversationType.oneToOneChatType) {
            FlagFormatter flagFormatter = FlagFormatter.INSTANCE;
            boolean isEnabled = PetExperimentGate.isEnabled();
            flagFormatter.getClass();
            map.put("enable_self", FlagFormatter.format(isEnabled));
            IStreakPetService.Companion.getClass();
            map.put("enable_other", FlagFormatter.format(StreakPetServiceProvider.getService().isPetReady(conversationId)));
        }
        else if (conversationType == ConversationType.groupChatType) {
            FlagFormatter flagFormatter = FlagFormatter.INSTANCE;
            boolean isEnabled = PetExperimentGate.isEnabled();
            flagFormatter.getClass();
            map.put("enable_self", FlagFormatter.format(isEnabled));
            IStreakPetService.Companion.getClass();
            map.put("enable_other", FlagFormatter.format(StreakPetServiceProvider.getService().isPetActive(conversationId)));
        }
        StreakData streakData;
        streakData = StreakDataRepository.getStreakData(this.$conversationId);
        StreakPetData petData = StreakPetDataRepository.getStreakPetData(this.$conversationId);
        if (streakData != null) {
            // streak_status is the enum ordinal as text, so a status at position 2 gives "2". The
            // key is left out when there is no streak data or the lookup returns null.
            StreakStatus streakStatus = ConversationTypeUtil.getStreakStatus(streakData, false);
            if (streakStatus != null) {
                map.put("streak_status", String.valueOf(streakStatus.ordinal()));
            }
        }
        // Pet status and sub status are added only when pet data exists.
        if (petData != null) {
            ((Map)map).put((Object)"pet_status", (Object)String.valueOf(petData.status));
            ((Map)map).put((Object)"pet_sub_status", ((Object)String.valueOf(petData.subStatus)));
        }
        // pet_type is always put, so the helper receives null when there is no pet data.
        map.put("pet_type", StreakDayUtils.getPetType(petData));
        // is_restorable is always present: "1" only for restorable streak data, and "0" otherwise,
        // including when there is no streak data.
        if (streakData != null && ConversationTypeUtil.isRestorable(streakData)) {
            map.put("is_restorable", "1");
        }
        else {
            map.put("is_restorable", "0");
        }
        // The map holds between five and ten keys; for example, a group chat with both streak and
        // pet data sends all ten.
        eventSender.sendEvent("trigger_streak_pet_entry", map);
        Unit unit = Unit.INSTANCE;
        TraceUtils.endSection("StreakPetPerformanceAnalytics@3bd7.reportTriggerStreakPetEntry$1");
        return unit;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((StreakPetEntryReportCoroutine)(Object)create(obj, (Continuation<?>)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public StreakPetEntryReportCoroutine(final EventSender eventSender, final String conversationId, final int conversationType, final String source, final Continuation<? super StreakPetEntryReportCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.$eventSender = eventSender;
        this.$conversationId = conversationId;
        this.$conversationType = conversationType;
        this.$source = source;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new StreakPetEntryReportCoroutine(this.$eventSender, this.$conversationId, this.$conversationType, this.$source, (Continuation<? super StreakPetEntryReportCoroutine>)continuation);
    }
}
