/*
 * A checkbox composable using Compose default and change masks. It resolves the defaults flagged
 * in defaults and wraps the modifier in a toggleable only when onClick is given. It draws a
 * remembered painter over one of several remembered check drawables. Colour and size animate
 * through the transition and alpha through selected, and a graphics layer scales the image by the
 * animated size over the border size. The restart block re-runs the function with the resolved
 * values.
 */
package app.ui

import androidx.compose.foundation.layout.c

@Suppress("UNCHECKED_CAST")
fun SelectionCheckBox(
    checked: Boolean,
    onClick: (() -> Unit)?,
    modifier: UiModifier,
    enabled: Boolean,
    colors: SwitchColors,
    border: BorderStyle,
    selected: Boolean,
    overlay: OverlayState?,
    transition: SwitchTransition,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    var transitionValue = transition
    var borderValue = border
    var colorsValue = colors
    var overlayValue = overlay
    var modifierValue = modifier
    var enabledValue = enabled
    var selectedValue = selected
    val scopeComposer = composer.startRestartGroup(688585604)
    // recompose flags follow the Compose calling convention
    var dirty: Int
    // Bit 0 is the force bit, and each parameter owns a 3-bit slot whose low two bits hold 2 for
    // same, 4 for different, or both for static. A set defaults bit marks the slot static.
    // Otherwise the value is compared only when the caller left the slot unset.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (scopeComposer.changedBoolean(checked)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (scopeComposer.changedInstance(onClick)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (scopeComposer.changed(modifier)) 256 else 128)
    }
    val enabledDefault = defaults and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (scopeComposer.changedBoolean(enabled)) 2048 else 1024)
    }
    val colorsDefault = defaults and 0x10
    if (colorsDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (scopeComposer.changed(colors)) 16384 else 8192)
    }
    val borderDefault = defaults and 0x20
    if (borderDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (scopeComposer.changed(border)) 131072 else 65536)
    }
    val selectedDefault = defaults and 0x40
    if (selectedDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (scopeComposer.changedBoolean(selected)) 1048576 else 524288)
    }
    val overlayDefault = defaults and 0x80
    if (overlayDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (scopeComposer.changed(overlay)) 8388608 else 4194304)
    }
    // Transition is compared only when no default is requested; with a default it gets the "same"
    // bit, and its slot is cleared once the default is built.
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or
            (if ((defaults and 0x100) == 0 && scopeComposer.changed(transition)) 67108864 else 33554432)
    }
    // 0x2492493 keeps the force bit and the lower change bit of all nine slots. A result of
    // 0x2492492 means every slot reads same or static with no force, so the body is skipped.
    if ((dirty and 0x2492493) == 38347922 && scopeComposer.isSkipping()) {
        scopeComposer.skipToGroupEnd()
    } else {
        scopeComposer.startDefaults()
        // On a forced restart with valid defaults, the defaults group is skipped and the
        // parameters already carry the values resolved on the earlier pass.
        if ((changed and 1) != 0 && !scopeComposer.getDefaultsInvalid()) {
            scopeComposer.skipToGroupEnd()
            if ((defaults and 0x100) != 0) {
                dirty = dirty and 0x0e000000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                modifierValue = UiModifier.EMPTY
            }
            // An omitted enabled defaults to false, and an omitted selected, below, defaults to
            // true.
            if (enabledDefault != 0) {
                enabledValue = false
            }
            if (colorsDefault != 0) {
                colorsValue = SwitchColors.Default
            }
            if (borderDefault != 0) {
                borderValue = BorderStyle.Default
            }
            if (selectedDefault != 0) {
                selectedValue = true
            }
            if (overlayDefault != 0) {
                overlayValue = null
            }
            if ((defaults and 0x100) != 0) {
                transitionValue = SwitchTransitions.defaultTransition(0L, scopeComposer, 3072, 7)
                dirty = dirty and 0x0e000000.inv()
            }
        }
        scopeComposer.endDefaults()
        scopeComposer.startReplaceGroup(305815799)
        // Without onClick the modifier is used unchanged, so there is no toggle or ripple; the
        // ripple takes the border's stroke width as its first argument.
        val clickableModifier = if (onClick != null) {
            ToggleModifiers.toggleable(
                modifierValue, checked, overlayValue,
                Ripples.ripple(borderValue.strokeWidth, 0, scopeComposer),
                selectedValue, UiRole(1), onClick
            )
        } else {
            modifierValue
        }
        scopeComposer.endGroup(false)
        val alphaState = FloatAnimations.animateAsState(if (selectedValue) 1.0f else 0.34f, scopeComposer)
        val colorState = transitionValue.animateColor(checked, scopeComposer)
        val sizeState = transitionValue.animateSize(scopeComposer)
        val color = (colorState.value as ColorValue).packed
        // Repacks dirty for the painter checks: checked stays at bits 1-3, enabled moves from bits
        // 10-12 to 4-6, border from 16-18 to 7-9, and colors from 13-15 to 10-12.
        val flags = (dirty and 0xe) or ((dirty shr 6) and 0x70) or ((dirty shr 9) and 0x380) or
            ((dirty shr 3) and 0x1c00)
        scopeComposer.startReplaceGroup(-1726734226)
        scopeComposer.startReplaceGroup(1849434622)
        // Each of the three drawables is remembered without keys, so it is created once per
        // position and mutated in place afterwards.
        var fillValue = scopeComposer.rememberedValue()
        val empty = UiComposer.Empty
        if (fillValue === empty) {
            fillValue = PathFillDrawable()
            scopeComposer.updateRememberedValue(fillValue)
        }
        val drawMarkPoint = fillValue as CheckDrawable
        val drawMarkTarget: PickerDrawable = drawMarkPoint
        scopeComposer.endGroup(false)
        scopeComposer.startReplaceGroup(1849434622)
        var pathValue = scopeComposer.rememberedValue()
        if (pathValue === empty) {
            pathValue = CheckPathDrawable()
            scopeComposer.updateRememberedValue(pathValue)
        }
        val passedOkPopup = pathValue as CheckPathDrawable
        scopeComposer.endGroup(false)
        scopeComposer.startReplaceGroup(1849434622)
        var markValue = scopeComposer.rememberedValue()
        if (markValue === empty) {
            markValue = CheckMarkDrawable()
            scopeComposer.updateRememberedValue(markValue)
        }
        val markPoint = markValue as CheckDrawable
        scopeComposer.endGroup(false)
        scopeComposer.startReplaceGroup(-1224400529)
        // Each term reads one slot. Unset (0) xor static (6) gives 6, which is above 4, so the
        // value is compared. Same (2) gives 4 and counts as unchanged. Different (4) hits the
        // equality test and invalidates, and static (6) never does.
        val borderInvalid = if ((((flags and 0x380) xor 0x180) > 256 && scopeComposer.changed(borderValue)) ||
            (flags and 0x180) == 256
        ) 1 else 0
        // flags holds nothing at bits 13-15, so the colour term always compares the packed colour
        // with changedLong.
        val drawablesInvalid = (if (((0xc00 xor (flags and 0x1c00)) > 2048 && scopeComposer.changed(colorsValue)) ||
                (flags and 0xc00) == 2048
            ) 1 else 0) or borderInvalid or
            (if ((((flags and 0xe) xor 6) > 4 && scopeComposer.changedBoolean(checked)) ||
                    (flags and 6) == 4
                ) 1 else 0) or
            (if ((((0xe000 and flags) xor 0x6000) > 16384 && scopeComposer.changedLong(color)) ||
                    (flags and 0x6000) == 16384
                ) 1 else 0)
        val painterInvalid = (if ((((flags and 0x70) xor 0x30) > 32 && scopeComposer.changedBoolean(enabledValue)) ||
                (flags and 0x30) == 32
            ) 1 else 0) or drawablesInvalid
        var painterValue = scopeComposer.rememberedValue()
        // On rebuild, markPoint takes the colour only when enabled. checked decides whether
        // drawMarkPoint or the paint of passedOkPopup gets it, and all three then take the border
        // stroke width, colors.enabled and whether the border is the default.
        if (painterInvalid != 0 || painterValue === empty) {
            if (enabledValue) {
                markPoint.setColor(ColorConversions.toArgb(color))
            }
            if (checked) {
                drawMarkPoint.setColor(ColorConversions.toArgb(color))
            } else {
                val argb = ColorConversions.toArgb(color)
                passedOkPopup.paint.setColor(argb)
            }
            val isDefaultBorder = borderValue == BorderStyle.Default
            val fillEnabled = colorsValue.enabled
            drawMarkPoint.update(borderValue.strokeWidth, fillEnabled, isDefaultBorder)
            val pathEnabled = colorsValue.enabled
            passedOkPopup.updateStroke(borderValue.strokeWidth, pathEnabled, isDefaultBorder)
            val markEnabled = colorsValue.enabled
            markPoint.update(borderValue.strokeWidth, markEnabled, isDefaultBorder)
            // The painter wraps passedOkPopup when unchecked and drawMarkTarget, the same object
            // as drawMarkPoint, when checked.
            val target: PickerDrawable = if (!checked) passedOkPopup else drawMarkTarget
            painterValue = DrawablePainter(target)
            scopeComposer.updateRememberedValue(painterValue)
        }
        val painter = painterValue as ImagePainter
        scopeComposer.endGroup(false)
        scopeComposer.endGroup(false)
        val density = (scopeComposer.consume(UiLocals.Density) as ScreenDensity).density
        val size = borderValue.size
        // Density times size over 24, e.g. density 3 and size 24 give 3.
        val borderWidth = CheckBoxBorder(density * size / 24)
        val sizedModifier = c.LJIIL(clickableModifier, size)
        scopeComposer.startReplaceGroup(-1633490746)
        // The layer block is rebuilt when the animated size state changes or the border slot reads
        // different (131072).
        val borderChanged = (dirty and 0x70000) == 131072
        val layerInvalid = scopeComposer.changed(sizeState) or borderChanged
        var layerValue = scopeComposer.rememberedValue()
        if (layerInvalid || layerValue === empty) {
            val layerBorder = borderValue
            // Scale is the animated size over the border size, e.g. 20 / 24 ≈ 0.83, applied to
            // both axes.
            layerValue = { layer: LayerScope ->
                val scale = (sizeState.value as Number).toFloat() / layerBorder.size
                layer.scaleX = scale
                layer.scaleY = scale
            }
            scopeComposer.updateRememberedValue(layerValue)
        }
        val layerBlock = layerValue as (LayerScope) -> Unit
        scopeComposer.endGroup(false)
        ImageComposables.image(
            painter,
            "CheckBox",
            AlphaModifiers.alpha(
                LayerModifiers.graphicsLayer(sizedModifier, layerBlock),
                (alphaState.value as Number).toFloat()
            ),
            null,
            borderWidth,
            0.0f,
            null,
            scopeComposer,
            48,
            104
        )
    }
    val scope = scopeComposer.endRestartGroup()
    // When a scope is returned, its block calls the function again with the resolved values and
    // the force bit (changed or 1), so that pass takes the skip-defaults path.
    if (scope != null) {
        scope.block = { nextComposer: UiComposer, _: Int ->
            SelectionCheckBox(
                checked, onClick, modifierValue, enabledValue, colorsValue, borderValue, selectedValue,
                overlayValue, transitionValue, nextComposer, changed or 1, defaults
            )
        }
    }
}
