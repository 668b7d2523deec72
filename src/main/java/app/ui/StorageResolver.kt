/*
 * Builds, or returns from RepoCache, the KeyValueStore for a name within a scope and page. The
 * cache key joins the process name, the page key's resolved name, the storage type name and name,
 * and a scope of "global" means no process name. A new store starts from the factory's repo. For a
 * non-global scope it is wrapped by a cache layer and then a RepoWrapper. Each configured
 * initializer then wraps it, so the last initializer ends up outermost.
 */
package app.ui

class StorageResolver(
    val scope: String?,
    val pageKey: PageKey?,
    val name: String
) {
    val processMode = RepoMode.SINGLE_PROCESS

    val storageType: StorageType = StorageType.KEVA

    fun resolve(): KeyValueStore {
        // Example: scope "user", no page key and name "prefs" give the key "userKEVAprefs", while
        // scope "global" gives "KEVAprefs".
        val isDef = "global" == scope
        val processName: String? = if (isDef) null else scope
        val prefix = StringBuilder().append(processName.orEmpty()).append(pageKey?.resolveName("") ?: "").append(storageType.name).append(name).toString()
        val nullCheck = RepoCache.repositories[prefix]
        if (nullCheck != null) {
            return nullCheck
        }

        var customConfig: RepoConfig? = null
        // The configure step only captures the builder's current config, so that the non-global
        // branch can attach a source repo and cache to it.
        val configure: (RepoConfigBuilder) -> Unit = { customConfig = it.config }
        val builder = KvStorage.configBuilder
        configure(builder)
        val context = RepoContext(processName, builder)
        if(processName != null) {
            val repoConfig = customConfig
            val kvFactory = KvStorageRegistry.lookup(name, storageType)
            if(kvFactory != null && repoConfig != null) {
                val repoKey = StorageUtils.resolveMode(repoConfig)
                // storageType is fixed to KEVA in this class, so the source repo is a KevaRepo.
                repoConfig.sourceRepo = if (storageType == StorageType.KEVA) {
                    KevaRepo(repoKey, null, name, null)
                } else {
                    SpRepo(repoKey, null, name, null)
                }
                repoConfig.cache = kvFactory[name]
            }
        }

        val source = builder.config
        // The store is built from a new RepoConfig holding the builder config's current fields.
        val repoConfig = RepoConfig(source.mode, source.initializers, source.sourceRepo, source.cache, source.factory)
        val holder = RepoHolder(repoConfig.factory.create(context.repoKey, pageKey, processName, name))
        context.holder = holder
        if (processName != null) {
            val current = builder.config
            val cache = current.cache
            // The cache wrapper is applied only when both a cache and a source repo were set, and
            // it sits innermost, under the RepoWrapper.
            if (cache != null) {
                val sourceRepo = current.sourceRepo
                if (sourceRepo != null) {
                    holder.repo = CacheWrapper(sourceRepo, cache.entries).wrap(holder.repo)
                }
            }

            context.holder.repo = RepoWrapper(processName, pageKey, name, context.repoKey, repoConfig).wrap(context.holder.repo)
        }

        repoConfig.initializers?.let { initializers ->
            for (initializer in initializers) {
                // Initializers wrap in list order, so each one wraps the result of the ones before
                // it.
                context.holder.repo = initializer.wrap(context.holder.repo)
            }
        }

        val repo = context.holder.repo
        // Cached under the same key, so later resolve calls with equal arguments return this
        // instance.
        RepoCache.repositories[prefix] = repo
        return repo
    }
}
