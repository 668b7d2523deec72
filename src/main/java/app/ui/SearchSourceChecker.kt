/*
 * Reads the isFromOutside flag that an Intent carries inside its serialized SearchContextSource
 * extra.
 */
package app.ui

import android.content.Intent

object SearchSourceChecker {

    /**
     * 这个函数用于检查搜索请求的来源。主要功能：
     * 1. 从Intent中提取SearchContextSource 序列化对象
     * 2. 安全地处理可能的类型转换和null值
     * 3. 从搜索上下文中获取外部来源标志
     * 4. 导航SearchContextSource → ImmutableData → SearchEventModel
     * 5. 获取最终的isFromOutside标志
     */
    fun isFromOutsideSearch(intent: Intent): Boolean {
        // A missing or wrongly typed extra, an exception while reading it, or a null anywhere
        // along the chain all give false.
        return try {
            intent.getSerializableExtra(
                "search_context_source"
            ) as? SearchContextSource
        } catch (e: Exception) {
            null
        }?.let { searchContextSource ->
            val immutableData = searchContextSource.immutableData
            immutableData?.searchEventModel?.isFromOutside
        } ?: false
    }

    val defaultValue = 0
}
