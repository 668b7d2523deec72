/*
 * Fills a container's sub-layout with one size-chart row built from a template item of type 5. The
 * constructor installs the sub-layout, and nine text cells and four dividers are looked up from it
 * lazily. bind applies the item's style and writes the content of fields 0–8 into cells 1–9. It
 * shows each divider when its pair of cells (2–3, 4–5, 6–7, 8–9) holds text. Finally it applies
 * each field's line limit and, for cells 2–9, a background colour.
 */
package app.ui

import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.tiktok.lite.R

class SizeChartItemHolder(val assem: ContainerLayout) : SizeChartItemBinder {

    /**
     * Runs on construction, before any lazy view below is resolved, so every getView looks up its
     * id in this sub-layout.
     */
    init {
        assem.setSubLayoutId(R.layout.bw0)
    }

    /**
     * Set through setChangeCallback and null until then.
     */
    var changeCallback: (() -> Unit)? = null

    /**
     * Cells for fields 0–8 in order; each view is looked up on its first .value access and cached
     * after that.
     */
    val valueView1 = lazy { assem.getView<TuxTextView>(R.id.t4n) }
    val valueView2 = lazy { assem.getView<TuxTextView>(R.id.t48) }
    val valueView3 = lazy { assem.getView<TuxTextView>(R.id.t49) }
    val valueView4 = lazy { assem.getView<TuxTextView>(R.id.t4_) }
    val valueView5 = lazy { assem.getView<TuxTextView>(R.id.t4a) }
    val valueView6 = lazy { assem.getView<TuxTextView>(R.id.t4b) }
    val valueView7 = lazy { assem.getView<TuxTextView>(R.id.t4c) }
    val valueView8 = lazy { assem.getView<TuxTextView>(R.id.t4d) }
    val valueView9 = lazy { assem.getView<TuxTextView>(R.id.t4e) }

    /**
     * One divider per cell pair: divider 1 sits with cells 2–3, 2 with 4–5, 3 with 6–7 and 4 with
     * 8–9.
     */
    val dividerView1 = lazy { assem.getView<View>(R.id.v_split_1) }
    val dividerView2 = lazy { assem.getView<View>(R.id.v_split_2) }
    val dividerView3 = lazy { assem.getView<View>(R.id.v_split_3) }
    val dividerView4 = lazy { assem.getView<View>(R.id.v_split_4) }



    override fun setChangeCallback(callback: () -> Unit) {
        changeCallback = callback
    }


    /**
     * Works in three passes over the same field indices: texts, then the divider for each pair,
     * then line limits and colours. getOrNull yields null for a missing index, so a short or empty
     * field list does not throw.
     */
    override fun bind(templateItem: TemplateItem) {
        // Any other item type returns at once and leaves every view as it was.
        if (templateItem.type != 5) {
            return
        }
        TextBinder.bindText(
            assem,
            templateItem.style
        ) {
            assem.getView(R.id.v_value)
        }
        val field1 = templateItem.fields.getOrNull(0)
        // Cell 1 is written only when field 0 has text, while cells 2–9 are assigned their content
        // even when it is null.
        field1?.fieldData?.fieldText?.let {
            valueView1.value.text = it.content
        }
        val field2 = templateItem.fields.getOrNull(1)
        val content2 = field2?.fieldData?.fieldText?.content
        valueView2.value.text = content2
        val field3 = templateItem.fields.getOrNull(2)
        val content3 = field3?.fieldData?.fieldText?.content
        valueView3.value.text = content3
        // A divider is shown when either of its two cells has text
        if (!content2.isNotEmpty() && !content3.isNotEmpty()) {
            dividerView1.value.hide()
        } else {
            setViewVisibility(View.VISIBLE, dividerView1.value)
        }
        val field4 = templateItem.fields.getOrNull(3)
        val content4 = field4?.fieldData?.fieldText?.content
        valueView4.value.text = content4
        val field5 = templateItem.fields.getOrNull(4)
        val content5 = field5?.fieldData?.fieldText?.content
        valueView5.value.text = content5
        // Example: content4 = "" and content5 = "M" make this test false, so divider 2 is shown.
        if (!content4.isNotEmpty() && !content5.isNotEmpty()) {
            dividerView2.value.hide()
        } else {
            setViewVisibility(View.VISIBLE, dividerView2.value)
        }
        val field6 = templateItem.fields.getOrNull(5)
        val content6 = field6?.fieldData?.fieldText?.content
        valueView6.value.text = content6
        val field7 = templateItem.fields.getOrNull(6)
        val content7 = field7?.fieldData?.fieldText?.content
        valueView7.value.text = content7
        if (!content6.isNotEmpty() && !content7.isNotEmpty()) {
            dividerView3.value.hide()
        } else {
            setViewVisibility(View.VISIBLE, dividerView3.value)
        }
        val field8 = templateItem.fields.getOrNull(7)
        val content8 = field8?.fieldData?.fieldText?.content
        valueView8.value.text = content8
        val field9 = templateItem.fields.getOrNull(8)
        val content9 = field9?.fieldData?.fieldText?.content
        valueView9.value.text = content9
        if (!content8.isNotEmpty() && !content9.isNotEmpty()) {
            dividerView4.value.hide()
        } else {
            setViewVisibility(View.VISIBLE, dividerView4.value)
        }
        // Formatting pass: field 0 gets only a line limit and no background colour.
        templateItem.fields.getOrNull(0)?.fieldData?.fieldText?.let {
            TextBinder.setLineLimit(valueView1.value, it.lineLimit)
        }
        templateItem.fields.getOrNull(1)?.fieldData?.fieldText?.let {
            TextBinder.setLineLimit(valueView2.value, it.lineLimit)
            // Left cells of each pair (2, 4, 6, 8) pass 44 to setBgColor, and right cells (3, 5,
            // 7, 9) pass 84.
            TextBinder.setBgColor(valueView2.value, it.bgColor, 44)
        }
        templateItem.fields.getOrNull(2)?.fieldData?.fieldText?.let {
            TextBinder.setLineLimit(valueView3.value, it.lineLimit)
            TextBinder.setBgColor(valueView3.value, it.bgColor, 84)
        }
        templateItem.fields.getOrNull(3)?.fieldData?.fieldText?.let {
            TextBinder.setLineLimit(valueView4.value, it.lineLimit)
            TextBinder.setBgColor(valueView4.value, it.bgColor, 44)
        }
        templateItem.fields.getOrNull(4)?.fieldData?.fieldText?.let {
            TextBinder.setLineLimit(valueView5.value, it.lineLimit)
            TextBinder.setBgColor(valueView5.value, it.bgColor, 84)
        }
        templateItem.fields.getOrNull(5)?.fieldData?.fieldText?.let {
            TextBinder.setLineLimit(valueView6.value, it.lineLimit)
            TextBinder.setBgColor(valueView6.value, it.bgColor, 44)
        }
        templateItem.fields.getOrNull(6)?.fieldData?.fieldText?.let {
            TextBinder.setLineLimit(valueView7.value, it.lineLimit)
            TextBinder.setBgColor(valueView7.value, it.bgColor, 84)
        }
        templateItem.fields.getOrNull(7)?.fieldData?.fieldText?.let {
            TextBinder.setLineLimit(valueView8.value, it.lineLimit)
            TextBinder.setBgColor(valueView8.value, it.bgColor, 44)
        }
        templateItem.fields.getOrNull(8)?.fieldData?.fieldText?.let {
            TextBinder.setLineLimit(valueView9.value, it.lineLimit)
            TextBinder.setBgColor(valueView9.value, it.bgColor, 84)
        }
    }
}
