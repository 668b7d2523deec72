/*
 * Runs as a short coroutine block that records a fetched live-recordings config on the repository.
 * create builds a fresh copy holding the same repository and config, ignoring the value it is
 * given, and invoke runs that copy once with Unit. The block returns Unit after assigning
 * lastConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsConfigResponse;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsRepositoryImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsRepositoryImpl$fetchLiveRecordingsConfig$2$1",
   f = "LiveRecordingsRepositoryImpl.kt",
   l = {},
   m = "invokeSuspend"
)
public final class StoreConfigCoroutine extends _0mlP implements Function2 {
   public final LiveRecordingsConfigResponse config;
   public final LiveRecordingsRepositoryImpl repository;

   public StoreConfigCoroutine(LiveRecordingsRepositoryImpl repository, LiveRecordingsConfigResponse config, _03KS<? super StoreConfigCoroutine> completion) {
      super(2, (_03KS) completion);
      this.repository = repository;
      this.config = config;
   }

   @Override
   public final _03KS<Unit> create(Object value, _03KS<?> completion) {
      return (_03KS<Unit>) (_03KS) new StoreConfigCoroutine(this.repository, this.config, (_03KS) completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((a) (Object) this.create(value, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiveRecordingsRepositoryImpl@495a.fetchLiveRecordingsConfig$2$1");
      _07td.LJFF();
      ResultUtils.throwOnFailure(result);
      // If the resume check above throws, this assignment is skipped and lastConfig keeps its
      // earlier value. Each run overwrites the field, so when several blocks run, the last one to
      // execute wins.
      this.repository.lastConfig = this.config;
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("LiveRecordingsRepositoryImpl@495a.fetchLiveRecordingsConfig$2$1");
      return unit;
   }
}
