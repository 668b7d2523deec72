/*
 * Suspend block that sends the pet position for the current conversation to
 * ImSettingsHelper.isSettingMatch as two string settings, ignoring both results. positionX goes
 * under the top-margin key and positionY under the left-margin key. The preferences singleton is
 * only null-checked, and the conversation id comes from the assem when the block runs. invoke runs
 * a fresh copy from create immediately.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.ContinuationBase;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetWidgetAssem$storeWidgetPosition$1", f = "StreakPetWidgetAssem.kt", l = {}, m = "invokeSuspend")
public final class StoreWidgetPositionJob extends SuspendBlock implements Function2 {
    public final StreakPetWidgetAssem assem;
    public final int positionX;
    public final int positionY;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakPetWidgetAssem@8027.storeWidgetPosition$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        PetPreferences petPreferences = PetPreferences.INSTANCE;
        // Read at run time, so the id reflects the assem's conversation when the block executes,
        // not when it was created.
        String currentConversationId = this.assem.currentConversationId();
        // Example: positionX 900 and positionY 40 are sent as "900" under streak_widget_margin_top
        // and "40" under streak_widget_margin_left.
        int top = this.positionX;
        int left = this.positionY;
        // getClass() only null-checks the singleton; it throws before either call if the singleton
        // is null.
        petPreferences.getClass();
        ImSettingsHelper.isSettingMatch(currentConversationId, "streak_widget_margin_top", String.valueOf(top));
        ImSettingsHelper.isSettingMatch(currentConversationId, "streak_widget_margin_left", String.valueOf(left));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakPetWidgetAssem@8027.storeWidgetPosition$1");
        return unit;
    }

    public StoreWidgetPositionJob(StreakPetWidgetAssem streakPetWidgetAssem, int positionX, int positionY, SuspendContinuation<? super StoreWidgetPositionJob> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.assem = streakPetWidgetAssem;
        this.positionX = positionX;
        this.positionY = positionY;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new StoreWidgetPositionJob(this.assem, this.positionX, this.positionY, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationBase) (Object) create(obj, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
