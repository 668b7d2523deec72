/*
 * Lays out the media picker screen as one Box stacking a body with overscroll disabled, an
 * optional floating permission banner and an optional footer button. One showPermissionBanner
 * state is shared by a lifecycle observer, the body and the floating banner, so a single update
 * drives both banner placements. The observer stays registered only while this composable is
 * active.
 */
package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SocialMediaPickerContent(
    viewModel: SocialMediaPickerViewModel,
    modifier: Modifier = Modifier,
    horizontalPadding: Float = 0f,
    onAction: (MediaPickerAction, SocMediaResource) -> Unit
) {
    val showPermissionBanner = remember { mutableStateOf(false) }
    // Starts from the config's simple hint text, or an empty string when the title area config or
    // its hint is null.
    val hintText = remember { mutableStateOf(viewModel.config.titleAreaUIConfig?.simpleHintText ?: "") }
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp.toFloat()
    val screenHeightDp = configuration.screenHeightDp.toFloat()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Handed to the body for inline placement and reused below for the floating placement, so both
    // use one banner implementation.
    val permissionBanner: @Composable (Modifier) -> Unit = { bannerModifier ->
        PermissionBanner(viewModel, showPermissionBanner, bannerModifier)
    }
    // lifecycle observer
    DisposableEffect(lifecycleOwner) {
        // Keyed on lifecycleOwner, so a new owner removes the old observer and registers a fresh
        // one.
        val observer = PermissionBannerObserver(showPermissionBanner)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // The caller's modifier goes to the body, not to this outer Box.
    Box(modifier = Modifier) {
        val hasStickyArea = viewModel.config.stickySelectorAreaUIConfig != null ||
            viewModel.config.tabAreaUIConfig != null
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            SocialMediaPickerBody(
                viewModel,
                modifier,
                hasStickyArea,
                screenHeightDp,
                screenWidthDp,
                horizontalPadding,
                onAction,
                hintText,
                showPermissionBanner,
                permissionBanner
            )
        }
        // Drawn after the body so it sits on top, and only for the FLOAT_BOTTOM style.
        if (showPermissionBanner.value &&
            viewModel.config.mediaLoadingStrategy.permissionBannerStyle == PermissionBannerStyle.FLOAT_BOTTOM
        ) {
            permissionBanner(Modifier.align(Alignment.BottomCenter))
        }
        // bottom
        if (!hasStickyArea &&
            (viewModel.config.selectorStrategy.maxSelectable > 1 && !viewModel.hideFooter.value)
        ) {
            // Shown only without a sticky area, when maxSelectable exceeds 1 and hideFooter is
            // false; for example, maxSelectable 1 never shows it.
            FooterButton(
                viewModel,
                Modifier.align(Alignment.BottomStart).height(70.dp).padding(start = 12.dp, bottom = 32.dp)
            )
        }
    }
}
