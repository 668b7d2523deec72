/*
 * Coroutine body that reports a hit on fake streak data by comparing the server's streak with the
 * fake one. It turns the two StreakData values, either of which may be null, into six string
 * entries, using "0" or an empty conversation id where data is missing. It logs those entries as a
 * debug error in the main process or in a debug build, then always sends the streak_fake_data_hit
 * event. invoke runs a fresh copy from create with the same captured values.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.monitor.StreakFakeWriteMonitor$monitorGetDataFromDB$1", f = "StreakFakeWriteMonitor.kt", l = {}, m = "invokeSuspend")
public final class StreakFakeWriteMonitor extends SuspendLambda implements Function2 {

    public final boolean acceptFakeData;

    public final StreakData serverData;

    public final StreakData fakeData;

    public StreakFakeWriteMonitor(boolean z, StreakData streakData, StreakData streakData2, Continuation<? super StreakFakeWriteMonitor> continuation) {
        super(2, (Continuation) continuation);
        this.acceptFakeData = z;
        this.serverData = streakData;
        this.fakeData = streakData2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreakFakeWriteMonitor(this.acceptFakeData, this.serverData, this.fakeData, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StreakFakeWriteMonitor) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakFakeWriteMonitor@39fe.monitorGetDataFromDB$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        Pair[] pairs = new Pair[6];
        // The flag is sent as "1" or "0".
        pairs[0] = new Pair("acceptFakeData", this.acceptFakeData ? "1" : "0");
        StreakData streakData = this.serverData;
        // A null record yields "0"; for example, no server data and a fake streak of 3 give
        // serverDays "0" and fakeDays "3".
        String string2Box = streakData != null ? BoxingUtils.boxInt(streakData.streak).toString() : null;
        if (string2Box == null) {
            string2Box = "0";
        }
        pairs[1] = new Pair("serverDays", string2Box);
        StreakData streakData2 = this.fakeData;
        String string2Box2 = streakData2 != null ? BoxingUtils.boxInt(streakData2.streak).toString() : null;
        if (string2Box2 == null) {
            string2Box2 = "0";
        }
        pairs[2] = new Pair("fakeDays", string2Box2);
        StreakData streakData3 = this.serverData;
        String string3Box = streakData3 != null ? BoxingUtils.boxInt(streakData3.streak).toString() : null;
        if (string3Box == null) {
            string3Box = "0";
        }
        pairs[3] = new Pair("serverStatus", string3Box);
        StreakData streakData4 = this.fakeData;
        String string3Box2 = streakData4 != null ? BoxingUtils.boxInt(streakData4.streak).toString() : null;
        pairs[4] = new Pair("fakeStatus", string3Box2 != null ? string3Box2 : "0");
        StreakData streakData5 = this.serverData;
        String convId = streakData5 != null ? streakData5.convId : null;
        if (convId == null) {
            // Fall back to the fake data's conversation id
            StreakData streakData6 = this.fakeData;
            convId = streakData6 != null ? streakData6.convId : null;
            // If neither record has an id, the entry is an empty string, so the map never holds a
            // null conversation id.
            if (convId == null) {
                convId = "";
            }
        }
        pairs[5] = new Pair("conversation_id", convId);
        Map mapOfPairs = MapUtilsKt.mapOfPairs(pairs);
        ServiceLocator15 locator15 = ServiceLocator15.INSTANCE;
        // Host initialization is requested before checking whether this is the main process.
        locator15.ensureHostInitialized();
        boolean isMainProcess = AppContextProvider2.isMainProcess();
        // The main process always logs the entries, while other processes log them only in a debug
        // build; the event below is tracked in both cases.
        if (isMainProcess) {
            boolean z = StreakLogger.DEBUG_ENABLED;
            StreakLogger.logDebugError(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder().append("streak_fake_data_hit, ").append(mapOfPairs)));
        } else {
            locator15.ensureHostInitialized();
            if (AppContextProvider2.isDebugBuild()) {
                boolean z = StreakLogger.DEBUG_ENABLED;
                StreakLogger.logDebugError(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder().append("streak_fake_data_hit, ").append(mapOfPairs)));
            }
        }
        // Initialization is requested again, this time for tracking, right before the event is
        // sent.
        locator15.ensureInitialized();
        EventTracker43.trackEventAll("streak_fake_data_hit", mapOfPairs);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakFakeWriteMonitor@39fe.monitorGetDataFromDB$1");
        return unit;
    }
}
