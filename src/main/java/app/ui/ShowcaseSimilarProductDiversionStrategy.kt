/*
 * Matches mall extra info from a showcase page's similar-product module with diversion type "2"
 * and builds its extra parameter map, using the author id as the identifying value. The builder
 * does not re-check the source and relies on matches having picked it.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.traffic.model.MallExtraInfo

/**
 * 橱窗同款商品导流策略：橱窗页商品同款/相似模块，mall_out_source = "showcase_similar_product_module"
 */
object ShowcaseSimilarProductDiversionStrategy : DiversionStrategy {

    override fun matches(info: MallExtraInfo, enterMethod: String?): Boolean {
        // enterMethod plays no part in the match.
        return info.mallOutSource == "showcase_similar_product_module" && info.getDiversionType() == "2"
    }

    override fun buildExtraParams(
        info: MallExtraInfo,
        enterMethod: String?,
        enterFrom: String?
    ): Map<String, String> {
        // A missing author id or vtScores is passed as an empty string; the third argument is
        // always null.
        return DiversionUtils.defaultParams(
            DiversionUtils.getFrom(
                mallOutSource = info.mallOutSource,
                enterFrom = enterFrom
            ),
            info.authorId ?: "",
            null,
            DiversionUtils.buildExtra(info, null),
            info.vtScores ?: ""
        )
    }

}
