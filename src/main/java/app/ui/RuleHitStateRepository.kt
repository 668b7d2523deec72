/*
 * Converts between RuleHitCacheEntity rows and RuleHitState, storing hitRuleIds as a JSON string
 * list through one Gson and type, and forwards load, count and insert calls to an optional DAO.
 * With no store, reads give empty or zero and writes do nothing.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.frequency.model.RuleHitState
import java.lang.reflect.Type

/**
 * 规则命中缓存仓库实现，基于 DAO。
 */
class RuleHitStateRepository(
    private val store: RuleHitDao?
) : CacheRoomDao<RuleHitCacheEntity, String, RuleHitState> {

    private val gson: Gson = GsonFactory.createGson()
    /**
     * The token keeps the List<String> generic type so the JSON round-trips in both directions.
     */
    private val type: Type = object : com.google.gson.reflect.TypeToken<List<String>>() {}.type

    override fun toKey(data: Any?): String? = null

    override fun fromEntity(data: Any): Pair<String, RuleHitState> {
        // The cast throws if data is not a RuleHitCacheEntity.
        val entity = data as RuleHitCacheEntity
        return entity.uniqueKey to RuleHitState(
            uniqueKey = entity.uniqueKey,
            outreachKey = entity.outreachKey,
            isHit = entity.hit,
            hitRuleIds = GsonProtectorUtils.fromJson(gson, entity.hitRuleIdsJson, type) as List<String>?,
            ruleStrategy = entity.ruleStrategy,
            createTime = entity.createTime
        )
    }

    override fun toEntity(createdTime: Long, key: Any, result: Any): RuleHitCacheEntity {
        val k = key as String
        val r = result as RuleHitState
        // uniqueKey falls back to key when the state has none, a null outreachKey becomes empty,
        // and createTime comes from the argument, not the state.
        return RuleHitCacheEntity(
            uniqueKey = r.uniqueKey ?: k,
            outreachKey = r.outreachKey.orEmpty(),
            hit = r.isHit,
            hitRuleIdsJson = GsonProtectorUtils.toJson(gson, r.hitRuleIds, type),
            ruleStrategy = r.ruleStrategy,
            createTime = createdTime
        )
    }

    override suspend fun loadHitRules(uniqueKeys: Set<String>): List<RuleHitCacheEntity> {
        return store?.loadAll()?.toList() ?: emptyList()
    }

    override suspend fun countHitRules(key: String): Int {
        return store?.count() ?: 0
    }

    override suspend fun insertCount(count: Int, uniqueKey: String) {
        // Zero or negative counts are dropped before reaching the store.
        if (count <= 0) return
        store?.insertCount(count)
    }

    override suspend fun insertAll(list: List<RuleHitCacheEntity>) {
        // An empty list skips the DAO call.
        if (list.isEmpty()) return
        store?.insertAll(list)
    }
}
