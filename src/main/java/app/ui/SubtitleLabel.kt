/*
 * Shows two stacked text lines, accountLevel in a 38sp display style above userName in the title
 * style, and records the height of the column.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun SubtitleLabel(hasWritePermission: ValueHolder<Int>, accountLevel: String, userName: String) {
    // The ModifierChain callback stores only the height of the size it receives in
    // hasWritePermission, and the width is dropped.
    Column(modifier = Modifier.ModifierChain { size -> hasWritePermission.value = size.height }) {
        TextBlock(
            content = accountLevel,
            modifier = Modifier.padding(bottom = 8.dp),
            color = AppTheme.colors.textHeadline,
            style = TextStyle(fontSize = 38.sp, fontWeight = AppTypeTokens.displayWeight)
        )
        TextBlock(
            content = userName,
            modifier = Modifier.padding(bottom = 16.dp),
            color = AppTheme.colors.textBody,
            style = AppTheme.typography.title
        )
    }
}
