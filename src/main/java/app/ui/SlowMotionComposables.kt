/*
 * Two fixed hint rows for the sound track area, each a 15 dp spacer above one line of 12 sp text
 * read from string resources.
 */
package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ss.android.ugc.tiktok.lite.R

object SlowMotionComposables {
    @JvmField
    val sidesHint: @Composable () -> Unit = {
        Spacer(Modifier.height(15.dp))
        Text(
            text = stringResource(R.string.soundtrack_sides_hint),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            maxLines = 1
        )
    }

    /**
     * Same layout as sidesHint; only the string resource differs.
     */
    @JvmField
    val noMusicSelected: @Composable () -> Unit = {
        Spacer(Modifier.height(15.dp))
        Text(
            text = stringResource(R.string.no_music_selected),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            maxLines = 1
        )
    }
}
