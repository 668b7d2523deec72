/*
 * Draws a 44dp-high rounded chip holding a small round icon badge followed by a single-line label,
 * with the section's primary action attached to the chip. SectionContent calls subscribeOnly once
 * on entry, then lays out a Row whose first cell stacks SectionIcon under an AndroidView.
 * SectionIcon is a separate composable, and it uses the same string resource and tint as the
 * label. So the badge's content description and the visible text match, and so do their colours.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.ss.android.ugc.tiktok.lite.R
import X._0nv5

@Composable
fun SectionContent(section: SectionItem, modifier: Modifier = Modifier) {
    // Keyed on Unit, so subscribeOnly runs once when this chip enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        section.subscribeOnly()
    }
    // The background is applied before the padding, so the rounded fill covers the full 44dp
    // height. The 5dp vertical padding then leaves 34dp for the Row inside.
    Box(
        modifier = modifier
            .height(44.dp)
            .background(appColors().chipBackground, RoundedCornerShape(8.dp))
            .padding(vertical = 5.dp)
            .withAction(section.primaryAction),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This wrapper centres the badge and overlays the AndroidView on it; the 6dp end
            // padding is the gap before the label.
            Box(
                modifier = Modifier
                    .padding(end = 6.dp)
                    .wrapContentWidth(),
                contentAlignment = Alignment.Center
            ) {
                SectionIcon()
                AndroidView(
                    factory = { context -> View(context) },
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            // The label is clipped to one line with an ellipsis at 10sp, so a long string cannot
            // grow the chip beyond its 44dp height.
            AppText(
                text = stringResource(R.string.mjr),
                color = _0nv5.LJ,
                style = appTypography().label,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * The 200dp corner radius exceeds half of the 24dp size, so the shape is drawn as a full circle.
 */
@Composable
fun SectionIcon(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(24.dp)
            .background(
                color = appColors().iconBackground,
                shape = RoundedCornerShape(200.dp)
            )
    ) {
        val iconSize = 14.dp
        // A 14dp icon centred in the 24dp circle leaves (24 - 14) / 2 = 5dp of background on each
        // side.
        AppIcon(
            icon = AppIcons.SectionMark,
            contentDescription = stringResource(R.string.mjr),
            modifier = Modifier
                .align(Alignment.Center),
            tint = _0nv5.LJ,
            width = iconSize,
            height = iconSize
        )
    }
}
