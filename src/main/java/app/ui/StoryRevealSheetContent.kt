/*
 * Builds a sheet with a clickable screenshot preview above one single-line button per entry. The
 * preview runs the action of the entry with the highest non-negative priority, and each button
 * runs its own entry's action. ScreenShotPreview shows the exclamationIconDrawable placeholder
 * until the screenshot for the current URL loads, and goes back to it whenever the URL changes.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun SheetContent(
    context: Context,
    screenShotUrl: String,
    isDarkMode: Boolean,
    entries: ImmutableList<FloatingViewActionConfig<*>>,
) {
    val theme = if (isDarkMode) {
        StoryRevealAccountsDark()
    } else {
        StoryRevealAccountsLight()
    }

    // The preview click runs the entry with the highest non-negative priority.
    val storyRevealAction = entries.filter {
        // Negative priorities are dropped before the max, so if none are left the result is null;
        // on ties maxByOrNull keeps the first, so priorities -1, 2, 2 pick the second entry.
        it.priority >= 0
    }.maxByOrNull {
        it.priority
    }

    Column(verticalArrangement = Arrangement.spacedBy(theme.spacing)) {
        // The clickable preview area is 8.dp larger in each dimension than the theme's width and
        // height, which also size the placeholder bitmap.
        val previewModifier = Modifier
            .clip(RoundedCornerShape(theme.cornerRadius))
            .size(theme.width + 8.dp, theme.height + 8.dp)
            .align(Alignment.CenterHorizontally)
        // The content description is added only when an action was chosen; without one the preview
        // still takes clicks, but the click does nothing.
        ActionButton(
            modifier = (storyRevealAction?.let { action ->
                previewModifier.semantics { contentDescription = action.title }
            } ?: previewModifier)
                .clickable {
                    storyRevealAction?.action?.invoke()
                },
            contentColor = ThemeProvider.current.colorSurface,
            buttonContent = {
                ScreenShotPreview(
                    context = context,
                    screenShotUrl = screenShotUrl,
                    theme,
                )
            },
        )
        // Every entry gets a button, including entries with negative priority and the one the
        // preview already runs; map is used only to emit the boxes.
        entries.map {
            Box(
                Modifier
                    .size(theme.paddingX, theme.paddingY)
                    .align(Alignment.CenterHorizontally)
                    .clip(RoundedCornerShape(theme.itemShapeSize))
                    .background(ThemeProvider.current.colorSurface)
                    .clickable(onClick = it.action)
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .align(Alignment.Center),
                    text = it.title,
                    style = ThemeProvider.typography.body,
                    color = ThemeProvider.current.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
fun ScreenShotPreview(
    context: Context,
    screenShotUrl: String,
    theme: LoginAccountsCallbacks,
    modifier: Modifier = Modifier
) {
    // Keyed on the URL, so a new URL starts again from null and shows the placeholder instead of
    // the previous screenshot.
    val getImageBitmap = remember(screenShotUrl) {
        mutableStateOf<Bitmap?>(null)
    }

    val drawable = getImageBitmap.value

    if (drawable != null) {
        Image(
            bitmap = drawable.asImageBitmap(),
            contentDescription = "Screen Shot Preview",
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    } else {
        // The placeholder is rendered at the theme's width and height converted to pixels and
        // truncated by toInt.
        Image(
            bitmap = DrawableBitmapUtils.drawToBitmap(
                exclamationIconDrawable(theme, context),
                width = dpToPxSystem(theme.width).toInt(),
                height = dpToPxSystem(theme.height).toInt(),
                config = Bitmap.Config.ARGB_8888
            ).asImageBitmap(),
            contentDescription = "Screen Shot Preview Place Holder",
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }

    // Loading runs after composition and is cancelled and restarted when the URL changes; writing
    // the state recomposes with the loaded bitmap, and a null result keeps the placeholder.
    LaunchedEffect(screenShotUrl) {
        getImageBitmap.value = getScreenShotBitmap(screenShotUrl)
    }
}

/**
 * Combines a square icon, iconSize on each side, with a background sized to the theme's width and
 * height, all converted from dp to whole pixels.
 */
fun exclamationIconDrawable(theme: LoginAccountsCallbacks, context: Context): Drawable {
    return layerDrawable(
        IconDrawableBuilder().apply {
            iconRes = R.raw.icon_exclamation_mark_circle
            width = dpToPxSystem(theme.iconSize).toInt()
            height = dpToPxSystem(theme.iconSize).toInt()
            tintAttr = R.attr.e9
        }.build(context),
        bg = BackgroundBuilder().apply {
            width = dpToPxSystem(theme.width).toInt()
            height = dpToPxSystem(theme.height).toInt()
            strokeColorRes = R.attr.tt
        }.build(context)
    )
}
