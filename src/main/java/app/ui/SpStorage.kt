/*
 * Opens the SharedPreferences file for a store and keeps one editor for it. The file name is
 * resolved for the store's scope and page key. The pluggable provider, looked up once per class,
 * gets the first attempt, and SharedPreferencesLoader is used when there is no provider or the
 * provider returns null. Writes made through editor are committed by applyChanges.
 */
package app.ui

import android.content.SharedPreferences
import com.brivotix.kvstorage.spi.ISharedPreferencesProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class SpStorage(mode: Int, val pageKey: PageKey?, val name: String, val scope: String) : StorageBackend {
    /**
     * Read once, on first access, and then kept.
     */
    val allValues: Map<String, *> by lazy { sharedPreferences.all }
    val sharedPreferences: SharedPreferences
    val editor: SharedPreferences.Editor

    override val storageType: StorageType
        get() = StorageType.SP

    init {
        var fileName = name
        // A null result keeps the plain name as the file name.
        val resolved = StorageUtils.resolveFileName(scope, pageKey, StorageType.SP, name)
        if(resolved != null) {
            fileName = resolved
        }
        val spProvider = provider
        if(spProvider != null) {
            this.sharedPreferences = spProvider.getSharedPreferences(KvStorage.context, mode, fileName)
                ?: SharedPreferencesLoader.load(KvStorage.context, mode, fileName)
        } else {
            this.sharedPreferences = SharedPreferencesLoader.load(KvStorage.context, mode, fileName)
        }

        // One editor serves all writes, so edits from several callers are committed together by
        // the next applyChanges.
        this.editor = sharedPreferences.edit()
    }

    fun applyChanges(): SpStorage {
        // apply commits in memory at once and writes to disk asynchronously, without reporting
        // failure.
        editor.apply()
        return this
    }

    companion object {
        @JvmField
        val provider: ISharedPreferencesProvider? = pluggableSpi(ISharedPreferencesProvider::class.java)
    }
}
