package app.ui

import android.view.View
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.BaseCommentCell
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.powerlist.HighlightAutoPostSwitchCell
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS581S0100000_19
import kotlin.jvm.internal.AwS584S0100000_22

class TakoIntroClickListener : DebounceClickListener {

    private val kind: Int
    private val owner: Any

    constructor(owner: HighlightAutoPostSwitchCell, kind: Int) : super(300L) {
        this.owner = owner
        this.kind = kind
    }

    constructor(owner: BaseCommentCell, kind: Int) : super(700L) {
        this.owner = owner
        this.kind = kind
    }

    private fun showIntroSheet(view: View?) {
        view ?: return
        val cell = owner as BaseCommentCell
        val context = cell.itemView.context
        val builder = SheetBuilder()
        builder.title = context.getString(R.string.aiy)
        builder.setMessage(context.getString(R.string.aix))
        val primaryLabel = context.getString(R.string.e8e)
        builder.setPrimaryButton(primaryLabel, AFwS254S0000000_22.`get$arr$`(759))
        val secondaryLabel = context.getString(R.string.ylg)
        builder.setSecondaryButton(
            secondaryLabel,
            AwS581S0100000_19(context, 757)
        )
        builder.cancelable = true
        builder.draggable = true
        val result = builder.build()
        val dialog = result.dialogFragment
        val fragment = cell.fragment ?: return
        val hostActivity = fragment.activity ?: return
        val fm = hostActivity.supportFragmentManager ?: return
        dialog.show(fm, "tako_intro")
    }

    private fun showCardAction(view: View?) {
        view ?: return
        val cell = owner as HighlightAutoPostSwitchCell
        val state = cell.highlightsViewModel
        val card = state.autoPostGuidanceCard ?: return
        state.setState(AwS584S0100000_22(card, 589))
    }

    override fun onDebouncedClick(view: View?) {
        when (kind) {
            0 -> showCardAction(view)
            1 -> showIntroSheet(view)
            else -> super.onDebouncedClick(view)
        }
    }
}
