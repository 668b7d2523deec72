package app.ui

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.AFwS213S0000000_32

class SelectionCell : ContentRenderer2 {

    @Composable
    override fun render(modifier: Modifier2?) {
        val names: ArrayList<String> = StringIds.names
        ComposeCommon.label(
            text = TextResources.stringOf(StringIds.resolve(0, AFwS213S0000000_32.`get$arr$`(318)))
        )
    }

    @Composable
    fun renderBeauty(ta: ToolbarBeautyState, modifier: Modifier2?) {
        ComposeCommon.chip(
            painter = IconSet2.colorPersonStar,
            modifier = modifier,
            trailingIcon = if (ta.beautyOn) IconSet2.colorRightBottomCheckbox else null
        )
    }

    @Composable
    override fun renderState(u: CellModel2?, modifier: Modifier2?) {
        renderBeauty(u as ToolbarBeautyState, modifier)
    }
}
