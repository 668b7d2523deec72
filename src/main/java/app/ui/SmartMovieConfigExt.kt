/*
 * Holds the SDK settings, and constructing it creates davinciConfig's model and resource
 * directories when they are absent, so code that writes there later finds them in place.
 */
package app.ui

/**
 * SmartMovie SDK 配置；创建时确保 davinci 的两个目录存在。
 */
data class SmartMovieConfigExt(
    val smartMovieOptDelegate: DelegateHolder,
    val davinciConfig: DavinciConfig,
    val bachConcurrencySize: Int,
    val lazyFetchModelResource: Boolean,
) {
    init {
        if (!LocalFile(davinciConfig.modelDir).exists()) {
            LocalFile(davinciConfig.modelDir).mkdirs()
        }
        if (!LocalFile(davinciConfig.resourceDir).exists()) {
            LocalFile(davinciConfig.resourceDir).mkdirs()
        }
    }
}
