/*
 * Records the last storage migration's backend, direction, snapshots, time and result, and
 * round-trips that record through JSON for the meta repo.
 */
package app.ui

import org.json.JSONObject

data class StorageMigrationMetaV2(
    val version: Int = 2,
    val lastBackend: String = "",
    val lastSuccessDirection: String = "",
    val sourceSnapshot: StorageSnapshot? = null,
    val targetSnapshot: StorageSnapshot? = null,
    val updatedAt: Long = 0L,
    val lastResult: String = "",
) {
    /**
     * Null snapshots are put as null, which org.json drops from the object.
     */
    fun toJsonObject(): JSONObject =
        JSONObject()
            .put("version", version)
            .put("lastBackend", lastBackend)
            .put("lastSuccessDirection", lastSuccessDirection)
            .put("sourceSnapshot", sourceSnapshot?.toJson())
            .put("targetSnapshot", targetSnapshot?.toJson())
            .put("updatedAt", updatedAt)
            .put("lastResult", lastResult)

    companion object {
        // Null, blank or unparseable input returns null. Absent fields become version 2, empty
        // strings and time 0, and snapshots absent from the JSON read back as null.
        fun fromJson(raw: String?): StorageMigrationMetaV2? {
            if (raw.isNullOrBlank()) return null
            return runCatching {
                val json = JSONObject(raw)
                StorageMigrationMetaV2(
                    version = json.optInt("version", 2),
                    lastBackend = json.optString("lastBackend"),
                    lastSuccessDirection = json.optString("lastSuccessDirection"),
                    sourceSnapshot = json.optJSONObject("sourceSnapshot")?.let(StorageSnapshot.Companion::fromJson),
                    targetSnapshot = json.optJSONObject("targetSnapshot")?.let(StorageSnapshot.Companion::fromJson),
                    updatedAt = json.optLong("updatedAt"),
                    lastResult = json.optString("lastResult"),
                )
            }.getOrNull()
        }
    }
}
