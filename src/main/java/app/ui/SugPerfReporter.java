/*
 * Coroutine body that turns one TakoFirstSugPerfData record into a first-suggestion performance
 * event. It computes offsets from startTime to sugStart, sugEnd, firstFrame and sugForUser, plus
 * the suggestion duration from sugStart to sugEnd. Each value is null unless both of its
 * timestamps exist. It logs a JSON object holding only the non-null values. invoke builds a fresh
 * instance through create, bound to the same perf record, and runs the body directly with Unit as
 * the resumed result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.tako.base.internal.utils.TakoSugPreload$report$1$1",
    f = "TakoSugPreload.kt",
    l = {},
    m = "invokeSuspend"
)
public final class SugPerfReporter extends SuspendLambda implements Function2 {
    // Perf record captured at construction; the body only reads it and does not change it.
    public final TakoFirstSugPerfData $perfInfo;

    @Override
    public final Object invokeSuspend(Object result) {
      try {
         TraceLogger.begin("TakoSugPreload@d0f2.report$1$1");
         IntrinsicsKt.getCOROUTINE_SUSPENDED();
         // throwOnFailure rethrows when the resumed result holds a failure, so a failed resume
         // stops the report before anything is logged; invoke passes Unit, which passes this
         // check.
         ResultKt.throwOnFailure(result);
         ApiInitTracker tracker = ApiInitTracker.instance;
         String enterFrom = this.$perfInfo.enterFrom;
         String enterMethod = this.$perfInfo.enterMethod;
         String processId = this.$perfInfo.processId;
         Long startTime = this.$perfInfo.startTime;
         Long sugForUserDuration = null;
         // Offset from startTime to sugStart: startTime 1000 and sugStart 1250 give 250, and a
         // null on either side leaves it null.
         Long startToSugStart;
         if (startTime != null) {
            long start = startTime;
            Long sugStart = this.$perfInfo.sugStart;
            if (sugStart != null) {
               startToSugStart = Boxing.boxLong(sugStart - start);
            } else {
               startToSugStart = null;
            }
         } else {
            startToSugStart = null;
         }

         Long startTimeForEnd = this.$perfInfo.startTime;
         // Same rule for startTime to sugEnd: startTime 1000 and sugEnd 1600 give 600.
         Long startToSugEnd;
         if (startTimeForEnd != null) {
            long start = startTimeForEnd;
            Long sugEnd = this.$perfInfo.sugEnd;
            if (sugEnd != null) {
               startToSugEnd = Boxing.boxLong(sugEnd - start);
            } else {
               startToSugEnd = null;
            }
         } else {
            startToSugEnd = null;
         }

         Long startTimeForFrame = this.$perfInfo.startTime;
         // Same rule for startTime to firstFrame; a record without a firstFrame leaves this null.
         Long startToFirstFrame;
         if (startTimeForFrame != null) {
            long start = startTimeForFrame;
            Long firstFrame = this.$perfInfo.firstFrame;
            if (firstFrame != null) {
               startToFirstFrame = Boxing.boxLong(firstFrame - start);
            } else {
               startToFirstFrame = null;
            }
         } else {
            startToFirstFrame = null;
         }

         Long sugStartTime = this.$perfInfo.sugStart;
         // Measured from sugStart rather than startTime, so it is the length of the suggestion
         // step alone: sugStart 1250 and sugEnd 1600 give 350, even when startTime is missing.
         Long sugDuration;
         if (sugStartTime != null) {
            long start = sugStartTime;
            Long sugEnd = this.$perfInfo.sugEnd;
            if (sugEnd != null) {
               sugDuration = Boxing.boxLong(sugEnd - start);
            } else {
               sugDuration = null;
            }
         } else {
            sugDuration = null;
         }

         Integer sugState = this.$perfInfo.sugState;
         // sugForUserDuration starts as null above, so it stays null unless both startTime and
         // sugForUser are set.
         Long startTimeForUser = this.$perfInfo.startTime;
         if (startTimeForUser != null) {
            long start = startTimeForUser;
            Long sugForUser = this.$perfInfo.sugForUser;
            if (sugForUser != null) {
               sugForUserDuration = Boxing.boxLong(sugForUser - start);
            }
         }

         Boolean misRequest = this.$perfInfo.misRequest;
         Boolean isPreload = this.$perfInfo.isPreload;
         tracker.getClass();
         // Each key is written only when its value is non-null, so a record with only startTime
         // yields an event with no duration keys. Differences are not clamped, so a timestamp
         // earlier than its start gives a negative value.
         JSONObject json = new JSONObject();
         if (enterFrom != null) {
            json.put("enter_from", enterFrom);
         }
         if (enterMethod != null) {
            json.put("enter_method", enterMethod);
         }
         if (processId != null) {
            json.put("process_id", processId);
         }
         if (startToSugStart != null) {
            json.put("start_time_2_sug_start", startToSugStart.longValue());
         }
         if (startToSugEnd != null) {
            json.put("start_time_2_sug_end", startToSugEnd.longValue());
         }
         if (startToFirstFrame != null) {
            json.put("start_time_2_first_frame", startToFirstFrame.longValue());
         }
         if (sugDuration != null) {
            json.put("sug_duration", sugDuration.longValue());
         }
         if (sugState != null) {
            json.put("sug_state", sugState.intValue());
         }
         if (sugForUserDuration != null) {
            json.put("sug_for_user", sugForUserDuration.longValue());
         }
         if (misRequest != null) {
            json.put("mis_request", misRequest.booleanValue());
         }
         if (isPreload != null) {
            json.put("is_preload", isPreload.booleanValue());
         }
         EventLogger.logEvent("tikbot_first_sug_perf_event", json);
         Unit unit = Unit.INSTANCE;
         TraceLogger.end("TakoSugPreload@d0f2.report$1$1");
         return unit;
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call creates a new reporter around the same perf record and runs its body straight
        // away with Unit as the result.
        return ((SugPerfReporter) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The new reporter gets the same perf record and the supplied completion; the value
        // argument is not stored.
        return (Continuation<Unit>) (Continuation) new SugPerfReporter(this.$perfInfo, (Continuation) completion);
    }

   public SugPerfReporter(TakoFirstSugPerfData perfInfo, Continuation<? super SugPerfReporter> completion) {
      // Arity 2 matches Function2, whose arguments are the scope and the completion.
      super(2, (Continuation) completion);
      this.$perfInfo = perfInfo;
   }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
