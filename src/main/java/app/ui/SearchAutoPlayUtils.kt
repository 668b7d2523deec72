/*
 * Finds search abilities for list rows. getAutoPlayAbility looks up the AutoPlayAbility from a
 * view holder's scope. findAbilityHost walks up from a view to its tagged ancestor and returns
 * that ancestor's scope.
 */
package app.ui

import android.view.View
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.tiktok.lite.R

object SearchAutoPlayUtils {
    fun getAutoPlayAbility(viewHolder: RecyclerView.ViewHolder): SearchServiceCenter.AutoPlayAbility? {
        // A ViewModelHost holder supplies its scope directly; any other holder falls back to a
        // scope found from its itemView, and yields null without one.
        if (viewHolder is ViewModelHost) {
            return AbilityRegistry.getAbility(
                AbilityScopeProvider.getScope(viewHolder),
                SearchServiceCenter.AutoPlayAbility::class.java,
                null
            )
        }
        val hostedScope = AbilityScope.getScope(viewHolder.itemView, null, 3)
        if (hostedScope != null) {
            return AbilityRegistry.getAbility(hostedScope, SearchServiceCenter.AutoPlayAbility::class.java, null)
        }
        return null
    }

    fun findAbilityHost(target: View): SearchTreeEntry? {
        var p = target
        // 沿父视图向上查找带有 R.id.tgk 标记的视图
        while (p.getTag(R.id.tgk) != Unit) {
            val parent: ViewParent = p.parent ?: return null
            if (parent !is View) return null
            p = parent
        }
        return AbilityScope.findScope(p, null)
    }
}
