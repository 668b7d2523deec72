/*
 * A GET endpoint for a user's original effect list, paged by a long cursor, with a count and a
 * data_type filter. Companion exposes the shared companion instance.
 */
package app.ui;

import com.ss.android.ugc.profile.business.effect.StickerItemList;

public interface StickerListApi {
  StickerListApiCompanion Companion = StickerListApiCompanion.INSTANCE;

  @HttpGet("/aweme/v1/original/effect/list/")
  TaskExecutor<StickerItemList> fetchStickerList(@HttpQuery("user_id")
  String userId, @HttpQuery("cursor")
  long cursor, @HttpQuery("count")
  int count, @HttpQuery("data_type")
  int type);
}
