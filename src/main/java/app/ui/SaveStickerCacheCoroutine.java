/*
 * Writes a sticker list as JSON to the per-user cache file. A missing cache file skips the write.
 * Any exception during lookup, serialization or writing is logged and swallowed, so a normal run
 * ends with Unit. invoke builds a fresh instance bound to the completion and runs it.
 */
package app.ui;

import com.ss.android.ugc.profile.business.effect.StickerItemList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.profile.business.effect.EffectProfileListRepository$fetchStickerItemList$result$1$1",
    f = "EffectProfileListRepository.kt",
    l = {},
    m = "invokeSuspend")
public final class SaveStickerCacheCoroutine
    extends SuspendLambda
    implements Function2 {
  public final String userId;
  public final StickerItemList stickerList;

  public SaveStickerCacheCoroutine(String userId, StickerItemList stickerList,
      Continuation<? super SaveStickerCacheCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.userId = userId;
    this.stickerList = stickerList;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("EffectProfileListRepository@4ea9.fetchStickerItemList$result$1$1");
    CoroutineIntrinsics.getCoroutineSuspended();
    ResultUtils.throwOnFailure(result);
    EffectProfileCacheManager cacheManager = EffectProfileCacheManager.INSTANCE;
    String id = userId;
    StickerItemList list = stickerList;
    try {
      // getCacheFile may return null for this id; in that case nothing is written and nothing is
      // logged.
      CacheFile cacheFile = EffectProfileCacheManager.getCacheFile(id);
      if (cacheFile != null) {
        // Serialization happens before the lock is taken, so only the file write is held under it.
        String json = GsonHolder.get().getGson().toJson(list);
        // Writers that lock the cache manager singleton never write at the same moment.
        synchronized (cacheManager) {
          FileTextWriter.writeText(cacheFile, json, Charsets.UTF_8);
        }
        int logLevel = LoggerState.level;
        // The success log reports the sticker count; a list of 10 items logs "saveCache success,
        // size: 10".
        EffectLogger.info("EffectProfileCacheManager",
            StringBuilderPool.release(StringBuilderPool.obtain().append("saveCache success, size: ").append(list.getStickers().size())));
      }
    } catch (Exception e) {
      int logLevel = LoggerState.level;
      // Only Exception is caught, so an Error thrown during the save still propagates.
      EffectLogger.error("EffectProfileCacheManager",
          StringBuilderPool.release(StringBuilderPool.obtain().append("saveCache error: ").append(e.getMessage())));
    }
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("EffectProfileListRepository@4ea9.fetchStickerItemList$result$1$1");
    return unit;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((BaseContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new SaveStickerCacheCoroutine(userId, stickerList,
        (Continuation) completion);
  }
}
