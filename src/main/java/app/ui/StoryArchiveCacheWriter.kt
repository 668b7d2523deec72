/*
 * Serializes the given archive cache to JSON and stores it in a Keva repository under a key for
 * the current user.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2Cache

class StoryArchiveCacheWriter(val archiveCache: StoryArchiveV2Cache) {

  /**
   * 将归档缓存按当前用户写入 Keva
   */
  fun writeCacheToKeva() {
    val userService = pluggableSpi(IUserService::class.java)
    // Without a user service or a current user, nothing is written.
    val uid = userService?.currentUser?.uid ?: return
    val json = GsonProtectorUtils.toJson(GsonProvider.get().gson, archiveCache)
    Keva.getRepo("story_archive_v2")
      .storeString("cache_$uid", json)
  }
}
