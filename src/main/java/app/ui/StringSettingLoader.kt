package app.ui

/**
 * Resolves the string for a key, awaiting it when the resolver is ready; empty when nothing is found.
 */
object StringSettingLoader {
    suspend fun loadSetting(resKey: String): String {
        // Before the resolver is ready, the lookup is synchronous and does not wait.
        return if (!CardNameResolver.getInstance().isReady) {
            CardNameResolver.getInstance().getName(resKey) ?: ""
        } else {
            (CoroutineAwaitUtils.await(CardNameResolver.observe(resKey)) as TranslationResult2?)?.value ?: ""
        }
    }
}
