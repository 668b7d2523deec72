/*
 * Hosts a six-column grid backed by SkinToneAdapter plus an optional category label, and forwards
 * the effects, tap callback and tint flag to the adapter. Every attach to a window clears the
 * selection and rebinds all items.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

class SkinToneSelectorView(context: Context) : FrameLayout(context, null, 0) {
    private val skinToneAdapter by lazy { SkinToneAdapter() }

    init {
        inflate(context, R.layout.ekz, this)
        val rv = findViewById<View>(R.id.rer)
        // The grid is wired only when the id resolves to a RecyclerView; its six columns match the
        // adapter's six-item width check.
        if (rv is RecyclerView) {
            rv.layoutManager = GridLayoutManager(context, 6)
            rv.adapter = skinToneAdapter
            rv.setHasFixedSize(true)
        }
    }

    /**
     * Declared after the init block, so this lookup runs once the layout is already inflated.
     */
    private val categoryTextView: TuxTextView? = findViewById(R.id.reu)

    fun setTintEnabled(enabled: Boolean) {
        skinToneAdapter.tintEnabled = enabled
    }

    fun setEffects(effects: List<Effect>, onEffectSelected: (Effect) -> Unit) {
        skinToneAdapter.effects.clear()
        skinToneAdapter.effects.addAll(effects)
        skinToneAdapter.notifyDataSetChanged()
        skinToneAdapter.onEffectSelected = onEffectSelected
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        skinToneAdapter.selectedIndex = -1
        skinToneAdapter.notifyDataSetChanged()
    }

    fun setCategoryName(resId: Int) {
        val view = categoryTextView
        if (view != null) view.setText(resId)
    }
}
