/*
 * Inflates a sticker chip section, hides its header icon, sets a fixed title and turns chip
 * toggling off, then renders the trending items from the state holder. onCreateView keeps the
 * binding, and onViewCreated fills it in. Chip clicks go to a listener bound to this fragment.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS583S0100000_21
import kotlin.jvm.internal.AwS617S0100000_21

/**
 * Sticker chip section backed by [EditEffectSearchTrendingState]. The header icon is hidden and the
 * chips cannot be toggled open or closed.
 */
class StickerDisclaimerFragment : BaseFragment<EditEffectSearchTrendingState, EditEffectSearchTrendingActions>() {

    /**
     * Set only in onCreateView. While it is still null, each safe call in onViewCreated does
     * nothing.
     */
    private var binding: StickerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val binding = StickerBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.iconView?.setVisible(false)
        binding?.titleView?.setText(this.findContext()?.getString(R.string.ily))
        binding?.chipView?.apply {
            setEnableToggleChip(false)
            setOnChipClickListener(AwS617S0100000_21(this@StickerDisclaimerFragment, 9))
        }
        collectState(
            getStateHolder(),
            EditEffectSearchTrendingState::getTrendingItems,
            Lifecycle.State.STARTED,
            AwS583S0100000_21(this, 53)
        )
    }
}
