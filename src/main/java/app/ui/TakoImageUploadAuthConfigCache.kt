/*
 * Serves the image upload auth config from three tiers: an in-memory field, JSON stored under
 * "image_upload_auth_config", and a remote fetch on the IO dispatcher. A memory or stored hit
 * calls back at once on the caller's thread. Otherwise, or when forced, the callback runs later
 * from the IO coroutine. It also builds temporary jpg paths under a private Tako directory.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.net.TakoImageUploadAuthConfig
import java.io.File
import kotlinx.coroutines.launch

object TakoImageUploadAuthConfigCache {
    /**
     * Set only when a config passes isVersionMatch, from either the caller's thread or the IO
     * coroutine.
     */
    private var authConfig: TakoImageUploadAuthConfig? = null

    fun createTempImagePath(suffix: String): String {
        FileUtils4.getPrivateDir()?.let {
            val dirPath = "${it.path}${File.separator}Tako"
            val dir = File(dirPath)
            if (dir.exists() || dir.mkdirs()) {
                // For example, suffix "_crop" at millis 1234 gives "<private
                // dir>/Tako/1234_crop.jpg".
                return "$dirPath${File.separator}${System.currentTimeMillis()}$suffix.jpg"
            }
        }
        // Reached when there is no private dir or the directory cannot be created, so callers must
        // handle an empty path.
        return ""
    }

    fun fetchValidUploadAuthConfig(
        forceFetchFromRemote: Boolean = false,
        clientVersion: Int? = null,
        callback: (TakoImageUploadAuthConfig?) -> Unit = {}
    ) {
        fun fetchRemoteAuthConfig() {
            CoroutineScopeFactory.create(CoroutineDispatchers.io).launch {
                val config = TakoRepository.fetchImageUploadAuthConfig()
                // Only a config that passes the version check is persisted and cached. A failing
                // one replaces nothing.
                if (config.isVersionMatch(clientVersion)) {
                    val keva = TakoPrefs.keva
                    // Serialize the config; any failure stores an empty string
                    val configJson = if (config != null) {
                        try {
                            JsonUtils.toJson(config) ?: ""
                        } catch (e: Exception) {
                            ""
                        }
                    } else {
                        ""
                    }
                    keva.storeString("image_upload_auth_config", configJson)
                    authConfig = config
                }
                // This runs even when the version check failed, so the callback may receive null
                // or a mismatched config.
                callback(config)
            }
        }

        // A forced fetch ignores both memory and storage.
        if (forceFetchFromRemote) {
            fetchRemoteAuthConfig()
        } else {
            if (authConfig.isVersionMatch(clientVersion)) {
                callback(authConfig)
            } else {
                // If the stored string is empty or fails to parse, config becomes null and falls
                // through to a remote fetch.
                val configString = TakoPrefs.keva.getString("image_upload_auth_config", "")
                val config = try {
                    if (configString.isNotEmpty()) {
                        JsonUtils.fromJson(configString, TakoImageUploadAuthConfig::class.java)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                if (config.isVersionMatch(clientVersion)) {
                    authConfig = config
                    callback(config)
                } else {
                    fetchRemoteAuthConfig()
                }
            }
        }
    }

}
