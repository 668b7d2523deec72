/*
 * Resolves the tab reported for an apply request into an EffectRepository4 of id, name and key. A
 * non-empty searchType wins and gives the fixed search entry regardless of index. Otherwise the
 * index picks from the category list, with search and favorite categories mapped to fixed ids. An
 * index outside the list gives null, such as 5 with three categories or any negative index.
 */
package app.ui

import android.text.TextUtils

/**
 * 道具标签解析器
 *
 *
 * 根据搜索类型或索引确定标签信息
 */
object StickerCategoryResolver {
    /**
     * 解析标签信息
     *
     * @param controller 控制器
     * @param request 请求
     * @param index 索引
     * @return EffectRepository4
     */
    fun resolveCategory(
        controller: StickerController2,
        request: ApplyRequest2,
        index: Int
    ): EffectRepository4? {
        val cate = controller.getStickerRepository().categoryRepository
        val key: String
        val id: String
        val name: String
        return if (!TextUtils.isEmpty(
                request.effect.searchType
            )
        ) {
            key = "sticker_category:search"
            id = "1000001"
            name = "Search"
            EffectRepository4(id, name, key)
        } else if (index in 0 until EffectPanelUtils.getCategoryList(cate).size) {
            val repository = EffectPanelUtils.getCategoryList(cate)[index]
            // Keep this key-to-id mapping in step with the one in ReportingInterceptor, which
            // builds tab ids the same way.
            id = when (repository.key) {
                "sticker_category:search" -> "1000001"
                "sticker_category:favorite" -> "1000000"
                else -> repository.id
            }
            name = repository.name
            key = repository.key
            EffectRepository4(id, name, key)
        } else {
            null
        }
    }
}
