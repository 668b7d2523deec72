/*
 * Coroutine step that handles the pre-schedule response of a speed test started through
 * StreamQualityCenter. It records the response code in the session, then takes one of three paths.
 * No response element gives SERVER_ERROR, and a null result gives PARSE_ERROR. Otherwise the
 * result is logged, a response tag is reported and auto speed detection is checked for the given
 * mode. Both failure paths notify callbacks, report the failed decision, set the decision state to
 * STOPPED and stop the countdown, in that order. Every return closes the trace section opened at
 * the start.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import webcast.api.creator.PreScheduleStream;

@DebugMetadata(c = "com.bytedance.android.livesdk.game.broadcast.stream.quality.core.GameStreamQualityCenterImpl$startSpeedTestInternal$1$2", f = "GameStreamQualityCenterImpl.kt", l = {}, m = "invokeSuspend")
public final class StartSpeedTestInternalLambda extends SuspendLambda implements Function2 {
  public final StreamQualityCenter this$0;
  // Holds the test mode, which is passed to callbacks, failure reports and
  // checkAndStartAutoSpeedDetection.
  public final SpeedTestMode preScheduleResult;
  public final PreScheduleResult result;
  // Request start time, passed to every reportSpeedTestResponse call.
  public final long requestTimeMillis;
  public final SpeedTestCallback callback;
  public final ObjectRef<PreScheduleResult> resultRef;

  public StartSpeedTestInternalLambda(
    StreamQualityCenter center,
    ObjectRef<PreScheduleResult> objectRef,
    SpeedTestMode preScheduleResult,
    PreScheduleResult res,
    long requestTimeMillis,
    SpeedTestCallback callback,
    Continuation<? super StartSpeedTestInternalLambda> completion
  ) {
    this.this$0 = center;
    this.resultRef = objectRef;
    this.preScheduleResult = preScheduleResult;
    this.result = res;
    this.requestTimeMillis = requestTimeMillis;
    this.callback = callback;
    super(2, (Continuation)completion);
  }

  // Ignores value and copies all six captured fields into a new instance bound to the given
  // continuation.
  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> c) {
    StartSpeedTestInternalLambda broadcastStartSpeedTestKtLambda = new StartSpeedTestInternalLambda(this.this$0, this.resultRef, this.preScheduleResult, this.result, this.requestTimeMillis, this.callback, (Continuation)c);
    return (Continuation)broadcastStartSpeedTestKtLambda;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((StartSpeedTestInternalLambda)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("GameStreamQualityCenterImpl@d868.startSpeedTestInternal$1$2");
    IntIntPair.getCOROUTINE_SUSPENDED();
    ResultUtils.throwOnFailure(result);
    SpeedTestSession session = this.this$0.getStreamQualityHolder().getSession();
    if (session != null) {
      PreScheduleResult element = this.resultRef.element;
      // For example, a null element is recorded as "-1". The session object is cast to
      // SpeedTestRecorder to reach startTimes.
      int code = element != null ? element.responseCode : -1;
      ((SpeedTestRecorder)session).startTimes.put(SpeedTestKey.SPEED_TEST_RESPONSE_INFO_CODE, String.valueOf(code));
    }

    // With no response, the error is reported to the holder first, and callbacks then receive
    // SERVER_ERROR.
    if (this.resultRef.element == null) {
      this.this$0.getStreamQualityHolder().reportError(SpeedTestErrorType.API_ERROR);
      StreamQualityCenter broadcastStartSpeedTestKt = this.this$0;
      broadcastStartSpeedTestKt.notifyCallbacks(this.preScheduleResult, SpeedTestError.SERVER_ERROR);
      broadcastStartSpeedTestKt.reportDecisionFailed(this.preScheduleResult, SpeedTestError.SERVER_ERROR);
      broadcastStartSpeedTestKt.setDecisionState(ProbeState.STOPPED);
      broadcastStartSpeedTestKt.stopSpeedTestCountDown();
      TraceLogger.end("GameStreamQualityCenterImpl@d868.startSpeedTestInternal$1$2");
      return Unit.INSTANCE;
    } else {
      // Assigned before the check, so a null result also clears any earlier lastPreScheduleResult.
      this.this$0.lastPreScheduleResult = this.result;
      if (this.this$0.lastPreScheduleResult == null) {
        StreamQualityCenter center = this.this$0;
        center.notifyCallbacks(this.preScheduleResult, SpeedTestError.PARSE_ERROR);
        center.reportDecisionFailed(this.preScheduleResult, SpeedTestError.PARSE_ERROR);
        center.setDecisionState(ProbeState.STOPPED);
        center.stopSpeedTestCountDown();
        // Of the two failure paths, only this one also reports a response tag, "4".
        center.reportSpeedTestResponse(this.requestTimeMillis, "4");
        TraceLogger.end("GameStreamQualityCenterImpl@d868.startSpeedTestInternal$1$2");
        return Unit.INSTANCE;
      } else {
        StringBuilder info = StringBuilderUtils.newBuilder().append("preScheduleStream api result: logid=").append(this.resultRef.element.logId).append(" recommend level=");
        PreScheduleStream stream = this.result.stream;
        Logger.info("StreamQualityCenterImpl", StringBuilderUtils.build(info.append(stream != null ? (Object)Boxing.boxInt(stream.recommendStreamResolution) : null).append("  url=").append(this.result.stream != null ? this.result.stream.speedProbeUrl : null)));
        this.this$0.clearPendingState();
        StreamQualityCenter reporter = this.this$0;
        PreScheduleStream probeStream = this.result.stream;
        String speedProbeUrl;
        String sdkParams;
        // The checks run in order and the first match wins: the speedProbeUrl check for "3" comes
        // before the sdkParams check for "2", and "0" is the fallback.
        if (probeStream != null && (speedProbeUrl = probeStream.speedProbeUrl) != null && a0.LJJJ(speedProbeUrl)) {
          reporter.reportSpeedTestResponse(this.requestTimeMillis, "3");
        } else if (probeStream != null && (sdkParams = probeStream.sdkParams) != null && a0.LJJJ(sdkParams)) {
          reporter.reportSpeedTestResponse(this.requestTimeMillis, "2");
        } else if (LiveUtilsKt.isTrue(this.callback != null ? Boolean.FALSE : null)) {
          reporter.reportSpeedTestResponse(this.requestTimeMillis, "11");
        } else {
          reporter.reportSpeedTestResponse(this.requestTimeMillis, "0");
        }
        // Runs on every success path, after the response tag has been reported.
        this.this$0.checkAndStartAutoSpeedDetection(this.preScheduleResult);
        TraceLogger.end("GameStreamQualityCenterImpl@d868.startSpeedTestInternal$1$2");
        return Unit.INSTANCE;
      }
    }
  }
}
