/*
 * Shows one sale property as a "name: value" title above a SkuFlowView of its values, inflated
 * from a layout resource into this view. updateLayout sets the value spacing by property kind and
 * hides the whole view for an skc property with at most one skc. It also sets margins from the
 * property's position and resets the value text to a placeholder string. bindProp then fills in
 * the value chosen in the group, so it must run after updateLayout for a selection to show.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkcInfo
import com.ss.android.ugc.aweme.ecommerce.core.view.skc.SkuFlowLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import nfa.AppContextHolder8
import nfa.PointerDelta

class SkuPropTitleView
    constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    SkuPropGroup {

        // Inflates the layout first. The findViewById initializers below run after it because
        // Kotlin runs init blocks and property initializers in declaration order.
        init {
            PdpViewFactory.createView(
                R.layout.ayv,
                context,
                this,
                true,
                false,
            )
        }

        override val titleTextView: TuxTextView =
            findViewById(R.id.ut9)

        private val separatorView: TuxTextView =
            findViewById(R.id.ut_)

        val descTextView: TuxTextView =
            findViewById(R.id.ut8)

        override val skuChooseGroupView: SkuFlowView =
            findViewById(R.id.ut6)

        var sizeGuideView: View? = null

        // Looked up on first read and cached once found; while the lookup returns null, it is
        // repeated on every read.
        var skuContainerTitleLayoutFromXml: TagFlowLayout? = null
            get() {
                if (field == null) {
                    field = findViewById(R.id.uta)
                }
                return field
            }

        // Same lazy, cached lookup as the title layout above.
        var containerFromXml: ConstraintLayout? = null
            get() {
                if (field == null) {
                    field = findViewById(R.id.efv)
                }
                return field
            }

        // Supplies the top margin for the first row and for single-skc layouts.
        var skuStyle: PointerDelta = AppContextHolder8()

        // An index outside the value list, including a negative one, shows the property name with
        // the placeholder text instead of a value. For example, index 1 of values [S, M] shows
        // "name: M".
        override fun bindProp(prop: SaleProp) {
            val selectIndex = skuChooseGroupView.getSelectIndex()
            var selectValue: SalePropValue? = null
            prop.salePropValueList?.let {
                if (it.isNotEmpty()) {
                    selectValue = it.getOrNull(selectIndex)
                }
            }
            if (null != selectValue && selectIndex >= 0 && selectIndex < prop.salePropValueList.orEmpty().size) {
                titleTextView.text = prop.propName
                separatorView.text = ": "
                descTextView.text = selectValue?.propValue
            } else {
                titleTextView.text = prop.propName
                separatorView.text = ": "
                descTextView.text = context.getString(R.string.u_z)
            }
        }

        fun updateLayout(
            prop: SaleProp,
            propList: List<SaleProp>?,
            skcInfo: SkcInfo?,
            index: Int,
        ) {
            val size = skcInfo?.skcList?.size ?: 0
            val isSingleSkc = size <= 1
            // The skc property gets 10dp spacing and is hidden when there is one skc or none.
            // Other properties without images get 8dp, and image properties keep their current
            // spacing.
            if (prop.propId == skcInfo?.skcPropertyId) {
                val chooseGroupView = skuChooseGroupView
                val itemSpacing = 10.dp
                val lineSpacing = 10.dp
                chooseGroupView.itemSpacing = itemSpacing
                chooseGroupView.lineSpacing = lineSpacing
                (chooseGroupView.recyclerView.layoutManager as? SkuFlowLayoutManager)?.let {
                    // The flow layout manager keeps its own line spacing, so it is set as well and
                    // a new layout is requested.
                    it.lineSpacing = lineSpacing
                    it.requestLayout()
                }
                if (isSingleSkc) {
                    // Keeps the old visibility to pass to AttachInfoRecomputeHelper.recompute
                    // together with GONE.
                    val originVisibility = this.visibility
                    this.visibility = View.GONE
                    AttachInfoRecomputeHelper.recompute(
                        originVisibility,
                        View.GONE,
                        this,
                    )
                }
            } else if (prop.hasImage != true) {
                val chooseGroupView = skuChooseGroupView
                val itemSpacing = 8.dp
                val lineSpacing = 8.dp
                chooseGroupView.itemSpacing = itemSpacing
                chooseGroupView.lineSpacing = lineSpacing
                (chooseGroupView.recyclerView.layoutManager as? SkuFlowLayoutManager)?.let {
                    it.lineSpacing = lineSpacing
                    it.requestLayout()
                }
            }

            // A hidden view keeps its old layout params. The first row or a single-skc row uses
            // the style's first-item margin; other rows use 24dp. The last property, for example
            // index 2 of 3, also gets 24dp below. A null propList never matches, because its last
            // index counts as -1.
            if (visibility != View.GONE) {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    this.topMargin = if (index == 0 || isSingleSkc) this@SkuPropTitleView.skuStyle.firstItemTopMargin() else 24.dp
                    if (index == (propList?.size ?: 0) - 1) {
                        this.bottomMargin = 24.dp
                    }
                }
            }

            // Resets the value text to the placeholder; bindProp replaces it when a value is
            // chosen.
            separatorView.text = ": "
            descTextView.text = context.getString(R.string.u_z)
        }

        // Converts dp to whole pixels by rounding.
        private inline val Int.dp: Int
            get() {
                return DpConverter2.dpToPx(this).let {
                    DimensionUtils2.roundToPx(it)
                }
            }

        // Lets children draw outside this view's bounds.
        init {
            clipChildren = false
        }
    }
