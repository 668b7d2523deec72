/*
 * Builds the PageStatus for an empty or error screen from a state type, filling each value the
 * caller left null with a per-type default. Caller values win field by field, so a caller may pass
 * only a drawable and still get the default visibility and size. Title and description are gated
 * by the ActionFactory flags before any default applies. The when is the return value, so every
 * EmptyStateType needs a branch here.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

object StatusStateFactory {
    
    fun createState(
        type: EmptyStateType,
        container: ContainerConfig,
        image: ImageParams? =  null,
        titleRes: Int? = null,
        descRes: Int? = null,
        buttonConfig: ButtonConfig? = null,
        actions: ActionFactory
    ): PageStatus {
        return when (type) {
            EmptyStateType.NO_NETWORK -> {
                // Image fields merge one by one; the default size is 130 by 96 dp converted to
                // pixels and rounded, the same in every branch.
                val imageParams = ImageParams(
                    visible = image?.visible ?: true,
                    drawableRes = image?.drawableRes ?: R.drawable.mn,
                    size = image?.size ?: run {
                        val width = DpConverter.dpToPx(130)
                        val height = DpConverter.dpToPx(96)
                        Pair(DimensionUtils.roundPx(width), DimensionUtils.roundPx(height))
                    }
                )
                // The elvis binds inside the if: with showTitle false the title is null even when
                // titleRes was given; with it true and titleRes null the default string is used.
                val title = if (actions.showTitle) titleRes ?: R.string.igo else null
                // This type and SOMETHING_WRONG supply a default description; the other three
                // types leave it null unless the caller passes one.
                val description =
                    if (actions.showDescription) descRes ?: R.string.igm else null
                // Error states default to a pill button with variant 2, a default label and a
                // no-op click, so a button shows unless the caller picks another style.
                val button = ButtonConfig(
                    style = buttonConfig?.style ?: ButtonStyle.PILL_BUTTON,
                    variant = buttonConfig?.variant ?: 2,
                    textRes = buttonConfig?.textRes ?: R.string.ign,
                    iconRes = buttonConfig?.iconRes,
                    onClick = buttonConfig?.onClick ?: { }
                )
                // The container passes through untouched; it later drives the layout variant and
                // margins when the status is bound to a view.
                PageStatus(
                    type = type,
                    container = container,
                    image = imageParams,
                    titleRes = title,
                    descRes = description,
                    button = button
                )
            }
            
            // Same construction as NO_NETWORK with a different default drawable, title and
            // description.
            EmptyStateType.SOMETHING_WRONG -> {
                val imageParams = ImageParams(
                    visible = image?.visible ?: true,
                    drawableRes = image?.drawableRes ?: R.drawable.ml,
                    size = image?.size ?: run {
                        val width = DpConverter.dpToPx(130)
                        val height = DpConverter.dpToPx(96)
                        Pair(DimensionUtils.roundPx(width), DimensionUtils.roundPx(height))
                    }
                )
                val title = if (actions.showTitle) titleRes ?: R.string.igq else null
                val description =
                    if (actions.showDescription) descRes ?: R.string.igp else null
                val button = ButtonConfig(
                    style = buttonConfig?.style ?: ButtonStyle.PILL_BUTTON,
                    variant = buttonConfig?.variant ?: 2,
                    textRes = buttonConfig?.textRes ?: R.string.ign,
                    iconRes = buttonConfig?.iconRes,
                    onClick = buttonConfig?.onClick ?: { }
                )
                PageStatus(
                    type = type,
                    container = container,
                    image = imageParams,
                    titleRes = title,
                    descRes = description,
                    button = button
                )
            }
            
            EmptyStateType.NO_CONTENT -> {
                val imageParams = ImageParams(
                    visible = image?.visible ?: true,
                    drawableRes = image?.drawableRes ?: R.drawable.m9,
                    size = image?.size ?: run {
                        val width = DpConverter.dpToPx(130)
                        val height = DpConverter.dpToPx(96)
                        Pair(DimensionUtils.roundPx(width), DimensionUtils.roundPx(height))
                    }
                )
                val title =
                    if (actions.showTitle) titleRes ?: R.string.xzo else null
                // Only the title has a default here; no description appears unless one is passed
                // and showDescription is true.
                val description =
                    if (actions.showDescription) descRes else null
                // The caller's buttonConfig passes through unchanged, so with none given the
                // status carries a null button rather than a NO_BUTTON config.
                PageStatus(
                    type = type,
                    container = container,
                    image = imageParams,
                    titleRes = title,
                    descRes = description,
                    button = buttonConfig
                )
            }
            // COMPLETE shares the NO_CONTENT drawable default but gets its own default title.
            EmptyStateType.COMPLETE-> {
                val imageParams = ImageParams(
                    visible = image?.visible ?: true,
                    drawableRes = image?.drawableRes ?: R.drawable.m9,
                    size = image?.size ?: run {
                        val width = DpConverter.dpToPx(130)
                        val height = DpConverter.dpToPx(96)
                        Pair(DimensionUtils.roundPx(width), DimensionUtils.roundPx(height))
                    }
                )
                val title =
                    if (actions.showTitle) titleRes ?: R.string.xzn else null
                val description =
                    if (actions.showDescription) descRes else null
                // Without a caller style the button is NO_BUTTON with no text; onClick still
                // defaults to a no-op so the config always holds a handler.
                val button = ButtonConfig(
                    style = buttonConfig?.style ?: ButtonStyle.NO_BUTTON,
                    variant = buttonConfig?.variant ?: 2,
                    textRes = buttonConfig?.textRes,
                    iconRes = buttonConfig?.iconRes,
                    onClick = buttonConfig?.onClick ?: { }
                )
                PageStatus(
                    type = type,
                    container = container,
                    image = imageParams,
                    titleRes = title,
                    descRes = description,
                    button = button
                )
            }
            // Built like COMPLETE apart from the default drawable and title.
            EmptyStateType.UNAVAILABLE -> {
                val imageParams = ImageParams(
                    visible = image?.visible ?: true,
                    drawableRes = image?.drawableRes ?: R.drawable.mb,
                    size = image?.size ?: run {
                        val width = DpConverter.dpToPx(130)
                        val height = DpConverter.dpToPx(96)
                        Pair(DimensionUtils.roundPx(width), DimensionUtils.roundPx(height))
                    }
                )
                val title =
                    if (actions.showTitle) titleRes ?: R.string.igv else null
                val description =
                    if (actions.showDescription) descRes else null
                // Because style defaults to NO_BUTTON, StatusViewBinder attaches no action for
                // this state unless the caller sets another style.
                val button = ButtonConfig(
                    style = buttonConfig?.style ?: ButtonStyle.NO_BUTTON,
                    variant = buttonConfig?.variant ?: 2,
                    textRes = buttonConfig?.textRes,
                    iconRes = buttonConfig?.iconRes,
                    onClick = buttonConfig?.onClick ?: { }
                )
                PageStatus(
                    type = type,
                    container = container,
                    image = imageParams,
                    titleRes = title,
                    descRes = description,
                    button = button
                )
            }
        }
    }
}
