/*
 * Variant of the category grid that takes its span count from the caller and treats two custom
 * effects with the same file URL as the same item. It adds 20 dp end padding to category headers
 * and gives a label to categories tagged "See all". For those categories, TitleBinder runs on a
 * new default-dispatcher scope with a supervisor job.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

class SeeAllCategoryAdapter(
    context: Context,
    h: InfoStickerContext,
    owner: LifecycleOwner,
    k: CategoryListSource<EffectCategoryResponse, Effect>?,
    b: EffectClickListener2<Effect>,
    group: ViewGroup,
    i: Int,
    z: Boolean,
    e: InfoStickerDataProvider?,
    function1: Function0<VideoPublishEditModel>?
) : EffectCategoryAdapter(
    context, h, owner, k, b, group, i,
    z2 = true, z3 = z, e = e,
    function1 = function1
) {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as Effect
        newItem as Effect
        if (
            EffectMapper.isCustomEffect(oldItem)
                && EffectMapper.isCustomEffect(newItem)
        ) {
            // Custom effects are matched by file URL; all other pairs fall back to equals.
            return oldItem.fileUrl == newItem.fileUrl
        }
        return oldItem == newItem
    }

    override fun createCategoryHolder(view: View): TitleViewHolder5 {
        val titleHolder = super.createCategoryHolder(view)
        RtlUtils4.applyPadding(
            view = view,
            end = DimensionUtils2.toPx(DpConverter2.dp(20.0f))
        )
        return titleHolder
    }

    override fun createTitleViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return super.createTitleViewHolder(group)
    }

    override fun getSpanProvider(): Function0<Int> {
        // The provider reads spanCount2 on every call.
        return {
            spanCount2
        }
    }

    override fun bindCategoryTitle(
        holder: RecyclerView.ViewHolder,
        response: EffectCategoryResponse
    ) {
        super.bindCategoryTitle(holder, response)
        if (holder is TitleViewHolder5) {
            // categories tagged "See all" show the label and load it in the background
            if (response.tags.contains("See all")) {
                val view = holder.labelView
                if (view != null) {
                    // Sets the label text from a string resource.
                    view.setText(context.resources.getString(R.string.sx4))
                }
                CoroutineLauncher6.launch(
                    CoroutineScopeFactory2.create(
                        CoroutineDispatchers.defaultDispatcher + SupervisorJob2()
                    ),
                    block = TitleBinder(holder, null)
                )
                // Returning here keeps the label for tagged categories. Untagged ones have their
                // label view's visibility changed instead, because a reused holder may still carry
                // the text from an earlier tagged category.
                return
            }
            val view2 = holder.labelView
            if (view2 != null) {
                ViewUtils5.setVisibilityCompat(view2, 8)
            }
        }
    }
}
