/*
 * Builds the same chip section as the trending variant but for search history. It uses a different
 * title string, shows the header icon with a click listener added on attach, and lets chips
 * collapse and expand. onCreateView stores the binding that onViewCreated later fills. The history
 * items are collected from the state holder with STARTED passed as the lifecycle state.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R
import app.ui.click2.SceneDialogClickListener
import kotlin.jvm.internal.AwS583S0100000_21
import kotlin.jvm.internal.AwS617S0100000_21

/**
 * Sticker chip section backed by [EditEffectSearchHistoryStates]. The header icon is shown and
 * clickable, and the chips collapse to two lines and can be toggled.
 */
class StickerTipFragment : BaseFragment<EditEffectSearchHistoryStates, EditEffectSearchHistoryActions>() {

    private var binding: StickerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val binding = StickerBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.titleView?.setText(this.findContext()?.getString(R.string.ilx))
        binding?.iconView?.apply {
            setVisible(true)
            ViewUtils2.addOnAttachListener(SceneDialogClickListener(this@StickerTipFragment, 0), this)
        }
        binding?.chipView?.apply {
            // Chips beyond the second line stay hidden until the user expands them, which works
            // because toggling is enabled on the next line.
            setCollapseMaxLines(2)
            setEnableToggleChip(true)
            setOnChipClickListener(AwS617S0100000_21(this@StickerTipFragment, 7))
        }
        collectState(
            getStateHolder(),
            EditEffectSearchHistoryStates::getHistoryItems,
            Lifecycle.State.STARTED,
            AwS583S0100000_21(this, 33)
        )
    }
}
