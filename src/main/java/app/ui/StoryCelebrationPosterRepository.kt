/*
 * Fetches relationship celebration sticker data, from an on-device JSON cache when allowed and
 * otherwise from the network. Cache lookups and stores share one key, the string form of the
 * request properties, grouped under the materials type.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventStickerData
import com.ss.android.ugc.aweme.social.sticker.model.base.RelationshipInfo
import com.ss.android.ugc.aweme.social.sticker.model.base.StoryRelationshipCelebrationMaterialsResponse
import com.ss.android.ugc.aweme.social.sticker.repo.StoryCelebrationPosterJsonDataCollection
import com.ss.android.ugc.aweme.social.sticker.repo.StoryCelebrationPosterJsonDataProperties
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class StoryCelebrationPosterRepository {

    suspend fun getCelebrationMaterial(
        materialsType: Int, fromUserId: Long?, fromUid: String?, toUid: String?,
    ): StorySocialEventStickerData? {
        val json = StoryCelebrationPosterJsonDataProperties(toUid, fromUserId, fromUid)

        // Cached materials are stored per materials type, keyed by the request properties
        if (SettingsProvider.isOnDeviceCachingAllowed.value) {
            CeleJsonRepoCache.getRepo().run {
                // For materials type 3 the stored collection lives under "3". A parse failure or a
                // missing entry falls through to the network instead of failing.
                getString(materialsType.toString(), "").let {
                    runCatching {
                        GsonHolder.fromJson<StoryCelebrationPosterJsonDataCollection>(
                            it, object : TypeToken<StoryCelebrationPosterJsonDataCollection>() {}.type
                        )
                    }.getOrNull()?.jsons?.get(
                        json.toString()
                    )
                }?.run {
                    return this
                }
            }
        }

        // Wraps the Rx call in a suspension: success resumes with the response, and an error makes
        // this function throw it. A null fromUserId is sent as 0, and the relationship list is
        // sent only when fromUid or toUid is set.
        return suspendCoroutine<StoryRelationshipCelebrationMaterialsResponse?> { cont ->
            CelebrationPosterApiHolder.api?.getRelationshipCelebrationMaterials(
                materialsType, fromUserId ?: 0L, if (fromUid != null || toUid != null) GsonHolder.toJson(
                    listOf(
                        RelationshipInfo(fromUid, null, toUid)
                    )
                ) ?: "" else ""
            )?.subscribeOn(MainScheduler.scheduler())?.observeOn(MainScheduler.scheduler())?.subscribe({
                cont.resume(it)
            }, {
                cont.resumeWithException(it)
            })
        }?.run {
            // Only the material for fromUid is returned. A null response or no entry for that uid
            // yields null and nothing is cached.
            return materials?.get(fromUid)?.also {
                if (SettingsProvider.isOnDeviceCachingAllowed.value) {
                    // Re-reads the stored collection before writing, so entries cached for other
                    // request properties under the same type are kept. An unreadable value starts
                    // a new collection.
                    CeleJsonRepoCache.getRepo().let { repo ->
                        repo.getString(materialsType.toString(), "").run {
                            (runCatching {
                                GsonHolder.fromJson<StoryCelebrationPosterJsonDataCollection>(
                                    this, object : TypeToken<StoryCelebrationPosterJsonDataCollection>() {}.type
                                )
                            }.getOrNull()
                                ?: StoryCelebrationPosterJsonDataCollection(mutableMapOf())
                                    ).apply { jsons?.put(json.toString(), it) }
                        }.let {
                            repo.storeString(materialsType.toString(), GsonHolder.toJson(it))
                        }
                    }
                }
            }
        }
    }
}
