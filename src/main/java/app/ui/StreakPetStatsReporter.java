/*
 * Pet view implementation whose only active behaviour is in showPetDetail. When an error message
 * is present, it shows an error toast through a coroutine, and in every case it sends a
 * streak_pet_accept_latency event with conversation, timing and pet type fields. Every other view
 * callback is empty. The coroutine scope is built once in the constructor from the shared
 * dispatcher's context, a job from JobFactory and an error-handler element.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class StreakPetStatsReporter implements StreakPetView {
    /**
     * Holds one property reference describing ttDispatchers and its IMDispatchers getter
     * signature.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public final ScopeHolder scope;
    public volatile DispatchersHolder3 ttDispatchers;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(StreakPetStatsReporter.class, "ttDispatchers", "getTtDispatchers()Lcom/ss/android/ugc/aweme/im/saas/host/api/utils/IMDispatchers;", 0);
        ReflectionFactoryHolder.factory.getClass();
        properties[0] = propertyReference1Impl;
        delegatedProperties = properties;
    }

    public StreakPetStatsReporter() {
        ExceptionHandlerKey companion;
        // Double-checked initialization under the instance lock; the field is volatile, so the
        // inner check sees a value written by another thread.
        if (this.ttDispatchers == null) {
            synchronized (this) {
                if (this.ttDispatchers == null) {
                    this.ttDispatchers = (DispatchersHolder3) AdServiceSingletons.provideDispatchers();
                }
            }
        }
        // Relies on the provider having returned a non-null holder, because the dispatcher field
        // is dereferenced without a check.
        CoroutineContext context = this.ttDispatchers.dispatcher.plus(JobFactory.provide());
        companion = CoroutineExceptionHandler.LJZ;
        this.scope = CoroutineScopeFactory2.create(context.plus(new CoroutineErrorHandler3(companion, 36)));
    }

    @Override
    public void init() {
    }

    @Override
    public void showErrorToast(String errorMsg) {
    }

    @Override
    public void hideStatus(String sessionId) {
    }

    @Override
    public void showPetTitle(StreakPetData petData) {
    }

    @Override
    public void showPetDetail(String sceneId, String jsonExt, String errorMsg, boolean fromCache, long requestStartTime, long resultSetTime) {
        // A null message launches nothing, and the latency event below is sent in both cases.
        if (errorMsg != null) {
            CoroutineLauncher6.launch(this.scope, null, null, new StreakPetErrorToastTask(errorMsg, null), 3);
        }
        StreakPetAnalytics streakPetAnalytics = StreakPetAnalytics.INSTANCE;
        // Cached results report 0 as the response time, while fresh ones use the current wall
        // clock in milliseconds.
        long jCurrentTimeMillis = fromCache ? 0L : System.currentTimeMillis();
        ServiceLocator5.INSTANCE.getCurrentUserId();
        streakPetAnalytics.getClass();
        // Six fixed fields: enter_from carries the jsonExt argument, and conversation_type is
        // derived from the scene id. For example, a fresh result with requestStartTime 1000 and
        // resultSetTime 1500 sends click_time 1000, start_request_time 1500 and get_response_time
        // set to the current millis.
        Pair[] pairArr = new Pair[6];
        pairArr[0] = new Pair("conversation_id", sceneId);
        pairArr[1] = new Pair("conversation_type", String.valueOf(ConversationTypeUtil.getConversationType(sceneId)));
        pairArr[2] = new Pair("enter_from", jsonExt);
        pairArr[3] = new Pair("click_time", String.valueOf(requestStartTime));
        pairArr[4] = new Pair("start_request_time", String.valueOf(resultSetTime));
        pairArr[5] = new Pair("get_response_time", String.valueOf(jCurrentTimeMillis));
        Map mapMutableMapOf = MapUtilsKt.mutableMapOf(pairArr);
        StreakPetRepository.INSTANCE.getClass();
        // pet_type is added after the map is built, from the streak stored for this scene and
        // mapped through StreakDayUtils.
        mapMutableMapOf.put("pet_type", StreakDayUtils.toPetType(StreakPetRepository.getStreak(sceneId)));
        MobUtils.trackServiceEvent("streak_pet_accept_latency", mapMutableMapOf);
    }

    @Override
    public void onPetDismiss(StreakPetData petData) {
    }

    @Override
    public void showPetTips(StreakPetData petData) {
    }

    @Override
    public void showPetSettings(StreakPetData petData, StreakPetData updatedPetData, long pandoraId, boolean updateServer, StreakPetUpdateSource from, String sender) {
    }

    @Override
    public void showPetList(String sceneId, String enterFrom, List petDataList) {
    }

    @Override
    public void showPetInteractions(StreakPetData petData, String enterFrom, List<StreakPetActionInfo> list) {
    }

    @Override
    public void onPetRemoved(StreakPetData petData) {
    }

    @Override
    public void handleEvent(StreakPetEvent event) {
    }

    @Override
    public void onPetReset(StreakPetData petData) {
    }

    @Override
    public void onPetFocus(StreakPetData petData) {
    }
}
