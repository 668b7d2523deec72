/*
 * A RecyclerView holder for one search suggestion row that keeps the bound entity, its position
 * and the current query, and turns them into a suggestion event parameter. Its init works out the
 * row's content width from the screen width and prepares a rounded background. buildSugEvent
 * returns null until an entity is set.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import com.ss.android.ugc.aweme.services.editeffect.ISearchSugHelper
import com.ss.android.ugc.tiktok.lite.R

class SearchSugViewHolder2(
    @JvmField val binding: SugItemBinding,
    listener: CompositeSugListener
) : RecyclerView.ViewHolder(binding.rootLayout) {

    @JvmField
    var entity: SearchSugEntity? = null

    @JvmField
    var position = 0

    @JvmField
    val listener: SugEventListener = listener

    /**
     * May be null; buildSugEvent then reports the cache type and an empty sugType.
     */
    @JvmField
    val sugHelper: ISearchSugHelper? = pluggableSpi(ISearchSugHelper::class.java)

    @JvmField
    val sugRepository: ThemedContext = ThemedContextFactory.create(itemView.context, true)

    @JvmField
    var query: String = ""

    @JvmField
    val contentWidth: Float

    @JvmField
    val cardBackground: BackgroundBuilder

    init {
        // Example at density 3 on a 1080 px screen: 1080 − 96 = 984 px, and contentWidth then
        // subtracts 132 px more, giving 852 px.
        val width = ScreenUtils.getScreenWidth(itemView.context) - ScreenUtils.dip2Px(32.0f, itemView.context)
        cardBackground = BackgroundBuilder().apply {
            // A 999 dp radius exceeds any row height, so the ends round off fully.
            cornerRadius = DpConverter2.dp(999)
            colorAttr = R.attr.zc
        }
        itemView.setPressedForeground(0.0f)
        contentWidth = width - ScreenUtils.dip2Px(44.0f, itemView.context)
    }

    fun buildSugEvent(): EditEffectSearchSugMobParam? {
        val entity = entity ?: return null
        val helper = sugHelper
        // The non-cache type applies only when a helper exists and reports the suggestion as not
        // no-cache; otherwise the cache type is used.
        val type = if (helper != null && !helper.isSugNoCache(entity.sugInfo)) {
            "editing_effect_sug"
        } else {
            "editing_effect_sug_cache"
        }
        val content = entity.content
        val position = position
        val wordId = entity.mWord?.id
        val searchKeyword = query
        val sugType = sugHelper?.sugMobType(this.entity) ?: ""
        val extraParam = entity.extraParam
        return EditEffectSearchSugMobParam(type, content, wordId, searchKeyword, sugType, extraParam, true, position)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
