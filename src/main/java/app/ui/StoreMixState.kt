/*
 * Holds an immutable snapshot of the store page. The defaults describe whole-page loading before
 * any tab bar, header or tab content chunk data exists.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.showcase.mix.MultiTabContentChunkData
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ShopHeaderChunkData
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ShopTabBarChunkData

data class StoreMixState(
    @JvmField
    val pageStatus: LoadState = LoadState.WHOLE_PAGE_LOADING,
    @JvmField
    val tabBarChunkData: ShopTabBarChunkData? = null,
    @JvmField
    val headerChunkData: ShopHeaderChunkData? = null,
    @JvmField
    val tabContentData: MultiTabContentChunkData? = null,
) : ViewState
