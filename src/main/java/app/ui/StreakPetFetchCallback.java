/*
 * Completes a bridge request for streak pet info once the pet fetch returns. On success it fills
 * the shared result with the status, message and response body, plus a 15-entry map built from the
 * fresh pet data, the cached pet data, the repository streak data and the key-value store; it then
 * completes the block. On failure it fills the same result with the status, an empty body and an
 * empty map, and completes the block the same way.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLynxDataUtils;

import kotlin.Pair;

public final class StreakPetFetchCallback implements StreakPetCallback {
    public final ConversationInfo conversationInfo;
    public final CompletionBlock<UpdateStreakPetInfoResult> completionBlock;
    public final String conversationId;
    public final int scene;
    public final UpdateStreakPetInfoResult result;
    public StreakPetFetchCallback(ConversationInfo conversationInfo, String str, CompletionBlock<UpdateStreakPetInfoResult> widthResultCompletionBlock, UpdateStreakPetInfoResult updateStreakPetInfoResult, int i) {
        this.conversationInfo = conversationInfo;
        this.conversationId = str;
        this.completionBlock = widthResultCompletionBlock;
        this.result = updateStreakPetInfoResult;
        this.scene = i;
    }
    @Override
    public final void onSuccess(StreakPetData data, Integer num, String str, String str2) {
        StreakPetLogger.logDebug("" + ' ' + this.conversationInfo.getName() + " jsb on API Success, conversationId: " + this.conversationId + ", streakPetData: " + data + " , sceneResponseBody: " + str2);
        CompletionBlock<UpdateStreakPetInfoResult> completionBlock = this.completionBlock;
        UpdateStreakPetInfoResult updateStreakPetInfoResult = this.result;
        updateStreakPetInfoResult.setStatusCode(num);
        updateStreakPetInfoResult.setStatusMsg(str);
        updateStreakPetInfoResult.setSceneResponseBody(str2);
        StreakLynxDataUtils.INSTANCE.getClass();
        // Egg-state pets report their egg-specific hidden flag; all other pets report the plain
        // hidden flag.
        boolean z = StreakEggUtils.isEgg(data) ? data.isEggHidden : data.isHidden;
        String streakConversationId = data.conversationId;
        StreakRepository.REPOSITORY.getClass();
        // A null conversation id is looked up as "", and the streak data may be null.
        StreakData streakData = StreakRepository.getStreakData(streakConversationId == null ? "" : streakConversationId);
        String cacheKey = data.conversationId;
        if (cacheKey == null) {
            cacheKey = "";
        }
        StreakCache.INSTANCE.getClass();
        // the cached pet data is read under the cache's own lock
        LockedCache<StreakPetDataWithTimestamp> petDataCache = StreakCache.petDataCache;
        Object cached;
        synchronized (petDataCache) {
            cached = petDataCache.cache.get(cacheKey);
        }
        StreakPetDataWithTimestamp streakPetDataWithTimestamp = (StreakPetDataWithTimestamp) cached;
        // The animation type comes from the id, the fresh data and the repository streak data; the
        // third argument is passed as null.
        int petAnimationType = StreakPetStatusResolver.resolvePetStatus(data.conversationId, data, null, streakData);
        // The array has exactly 15 slots, so adding a key means growing it; otherwise the extra
        // index throws.
        Pair[] pairs = new Pair[15];
        pairs[0] = new Pair<>("status", data.status);
        pairs[1] = new Pair<>("substatus", data.subStatus);
        pairs[2] = new Pair<>("hatching_timestamp", data.hatchingTimestampInSeconds);
        pairs[3] = new Pair<>("inviter_uid", String.valueOf(data.inviterUid));
        pairs[4] = new Pair<>("experience_points", data.experiencePoints);
        pairs[5] = new Pair<>("exp_for_level", data.expForLevel);
        pairs[6] = new Pair<>("name", data.name);
        pairs[7] = new Pair<>("tasks", StreakLynxDataUtils.buildTasks(data));
        pairs[8] = new Pair<>("is_hidden", Boolean.valueOf(z));
        pairs[9] = new Pair<>("pet_animation_type", Integer.valueOf(petAnimationType));
        String feCommonData;
        StreakPetData cachedPetData;
        // fe_common_data and fe_extra_data come from the cached pet data, not from the data just
        // received. A null at any step of the chain gives "".
        if (streakPetDataWithTimestamp == null || (cachedPetData = streakPetDataWithTimestamp.petData) == null || (feCommonData = cachedPetData.feCommonData) == null) {
            feCommonData = "";
        }
        pairs[10] = new Pair<>("fe_common_data", feCommonData);
        String feExtraData;
        StreakPetData cachedExtraPetData;
        if (streakPetDataWithTimestamp == null || (cachedExtraPetData = streakPetDataWithTimestamp.petData) == null || (feExtraData = cachedExtraPetData.feExtraData) == null) {
            feExtraData = "";
        }
        pairs[11] = new Pair<>("fe_extra_data", feExtraData);
        String serverDataVersion = data.serverDataVersion;
        pairs[12] = new Pair<>("server_data_version", serverDataVersion == null ? "" : serverDataVersion);
        StreakPetDataStore.Companion.getClass();
        StreakPetDataStore dataStore = StreakPetDataStore.instance;
        String feDataKey = data.conversationId != null ? data.conversationId : "";
        // Stored front-end data keyed by the conversation id, with "" when absent.
        pairs[13] = new Pair<>("streak_pet_fe_data", dataStore.kevaRepo.getString(feDataKey, ""));
        Keva keva = dataStore.kevaRepo;
        String curUserId = ((UserService) ImServices.userService.get()).getCurUserId();
        // The same store, keyed by the current user id, holds user-level data. A null user id
        // becomes the key "".
        pairs[14] = new Pair<>("user_level_streak_pet_fe_data", keva.getString(curUserId == null ? "" : curUserId, ""));
        updateStreakPetInfoResult.setPetValue(PetValueMaps.mapOf(pairs));
        BridgeCallbacks.complete(completionBlock, updateStreakPetInfoResult);
    }
    @Override
    public final void onFailure(Integer num, String str) {
        StreakPetLogger.logError("" + ' ' + this.conversationInfo.getName() + " jsb on API Failure, conversationId: " + this.conversationId + ", sceneId: " + this.scene + " , statusCode: " + num + ", msg: " + str);
        CompletionBlock<UpdateStreakPetInfoResult> completionBlock = this.completionBlock;
        UpdateStreakPetInfoResult updateStreakPetInfoResult = this.result;
        updateStreakPetInfoResult.setStatusCode(num);
        updateStreakPetInfoResult.setStatusMsg(str);
        // The result object is shared, so the body and pet value are set to empty explicitly
        // rather than left as they were.
        updateStreakPetInfoResult.setSceneResponseBody("");
        updateStreakPetInfoResult.setPetValue(PetValueMaps.emptyMap());
        BridgeCallbacks.complete(completionBlock, updateStreakPetInfoResult);
    }
}
