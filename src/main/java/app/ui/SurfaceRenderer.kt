package app.ui

import android.content.Context
import android.view.MotionEvent
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.compose.ProvidedLocals
import app.compose2.DrawHost
import com.ss.android.ugc.effectmanager.common.model.UrlModel
import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AFwS201S0000000_23
import kotlin.jvm.internal.AFwS256S0000000_23
import kotlin.jvm.internal.AFwS303S0000000_23
import kotlin.jvm.internal.AwS0S0402201_23
import kotlin.jvm.internal.AwS126S0201000_23
import kotlin.jvm.internal.AwS174S0101000_23
import kotlin.jvm.internal.AwS316S0300000_23
import kotlin.jvm.internal.AwS37S0000100_23
import kotlin.jvm.internal.AwS53S0200100_23
import kotlin.jvm.internal.AwS585S0100000_23
import kotlin.jvm.internal.AwS5S0402000_23

val defaultStyle = LazyFactory2.create(AFwS201S0000000_23.`get$arr$`(178))

val secondaryStyle = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(2420))

fun ImageEffect(icon: IconRes?, modifier: Modifier2, composer: Composer, changed: Int) {
    var i: Int
    val startRestartGroup = composer.startRestartGroup(-1387525311)
    var changed2 = changed
    if (changed and 6 == 0) {
        if (changed and 8 == 0) {
            i = if (startRestartGroup.changed(icon)) 4 else 2
        } else {
            i = if (startRestartGroup.changedInstance(icon)) 4 else 2
        }
        changed2 = i or changed
    }
    if (changed and 48 == 0) {
        changed2 = (if (startRestartGroup.changed(modifier)) 32 else 16) or changed2
    }
    if (changed2 and 19 == 18 && startRestartGroup.skipping()) {
        startRestartGroup.skipToGroupEnd()
    } else {
        if (icon != null) {
            MediaIcon.draw(icon, null, modifier, ThemeProvider2.current(startRestartGroup).tint(), 0f, 0f, false, startRestartGroup, (changed2 and 14) or 48 or ((changed2 shl 3) and 896), 112)
        }
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = AwS126S0201000_23(changed, modifier, icon, 76)
    }
}

fun ListItemButton(sharedState: SharedStateHolder9, arrangement: CenterAlignment, enabled: Boolean, density: Density, modifier: Modifier2, items: ItemList7<out HasId>, itemWidth: Float, itemHeight: Float, spacing: Float, cornerRadius: Float, elevation: Float, longPress: LongPressTimer, selected: Boolean, onSelect: (Int) -> Unit, offset: Float, index: Int, count: Int, clickable: Boolean, onLoad: ThreeArgCallback<String, UrlModel, ColumnScopeHolder<ImageHierarchy>, Unit>, composer: Composer, changed: Int, changed1: Int) {
    val startRestartGroup = composer.startRestartGroup(1749357673)
    var changed2 = changed
    if (changed and 6 == 0) {
        changed2 = (if (startRestartGroup.changed(sharedState)) 4 else 2) or changed
    }
    if (changed and 48 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(arrangement)) 32 else 16)
    }
    if (changed and 384 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changedBoolean(enabled)) 256 else 128)
    }
    if (changed and 3072 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(density)) 2048 else 1024)
    }
    if (changed and 24576 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(modifier)) 16384 else 8192)
    }
    if (changed and 196608 == 0) {
        val itemsChanged = if (changed and 262144 == 0) startRestartGroup.changed(items) else startRestartGroup.changedInstance(items)
        changed2 = changed2 or (if (itemsChanged) 131072 else 65536)
    }
    if (changed and 1572864 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changedFloat(itemWidth)) 1048576 else 524288)
    }
    if (changed and 12582912 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changedFloat(itemHeight)) 8388608 else 4194304)
    }
    if (changed and 100663296 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changedFloat(spacing)) 67108864 else 33554432)
    }
    if (changed and 805306368 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changedFloat(cornerRadius)) 536870912 else 268435456)
    }
    var intension = changed1
    if (changed1 and 6 == 0) {
        intension = changed1 or (if (startRestartGroup.changedFloat(elevation)) 4 else 2)
    }
    if (changed1 and 48 == 0) {
        intension = intension or (if (startRestartGroup.changedInstance(longPress)) 32 else 16)
    }
    if (changed1 and 384 == 0) {
        intension = intension or (if (startRestartGroup.changedBoolean(selected)) 256 else 128)
    }
    if (changed1 and 3072 == 0) {
        intension = intension or (if (startRestartGroup.changedInstance(onSelect)) 2048 else 1024)
    }
    if (changed1 and 24576 == 0) {
        intension = intension or (if (startRestartGroup.changedFloat(offset)) 16384 else 8192)
    }
    if (changed1 and 196608 == 0) {
        intension = intension or (if (startRestartGroup.changedInt(index)) 131072 else 65536)
    }
    if (changed1 and 1572864 == 0) {
        intension = intension or (if (startRestartGroup.changedInt(count)) 1048576 else 524288)
    }
    if (changed1 and 12582912 == 0) {
        intension = intension or (if (startRestartGroup.changedBoolean(clickable)) 8388608 else 4194304)
    }
    if (changed1 and 100663296 == 0) {
        intension = intension or (if (startRestartGroup.changedInstance(onLoad)) 67108864 else 33554432)
    }
    if (changed2 and 306783379 == 306783378 && intension and 38347923 == 38347922 && startRestartGroup.skipping()) {
        startRestartGroup.skipToGroupEnd()
    } else {
        val contentPadding = Paddings.all(0)
        startRestartGroup.startReplaceableGroup(-1224400529)
        val itemsChanged = (changed2 and 458752) == 131072 || (changed2 and 262144) != 0 && startRestartGroup.changedInstance(items)
        val invalid = itemsChanged or ((intension and 458752) == 131072) or ((intension and 3670016) == 1048576) or ((changed2 and 3670016) == 1048576) or ((changed2 and 29360128) == 8388608) or ((changed2 and 234881024) == 67108864) or ((changed2 and 1879048192) == 536870912) or ((intension and 14) == 4) or ((intension and 896) == 256) or startRestartGroup.changedInstance(longPress) or ((intension and 7168) == 2048) or ((intension and 29360128) == 8388608) or ((intension and 57344) == 16384) or ((intension and 234881024) == 67108864)
        var memoryValue = startRestartGroup.rememberedValue()
        if (invalid || memoryValue === ComposerDefaults.Empty) {
            memoryValue = FaqSubCategoryItems(items, index, count, itemWidth, itemHeight, spacing, cornerRadius, elevation, selected, longPress, onSelect, clickable, offset, onLoad)
            startRestartGroup.updateRememberedValue(memoryValue)
        }
        val content = memoryValue as Function1<Any?, Unit>
        startRestartGroup.endReplaceableGroup(false)
        val shifted = changed2 shl 15
        LazyLists.lazyColumn(modifier, sharedState, density, false, contentPadding, null, arrangement, enabled, null, content, startRestartGroup, ((changed2 shr 12) and 14) or 24576 or ((changed2 shl 3) and 112) or ((changed2 shr 3) and 896) or (shifted and 3670016) or (shifted and 29360128), 296)
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = ComposeLambdaDispatcher(sharedState, arrangement, enabled, density, modifier, items, itemWidth, itemHeight, spacing, cornerRadius, elevation, longPress, selected, onSelect, offset, index, count, clickable, onLoad, changed, changed1)
    }
}

fun ItemContent(item: HasId, itemAlpha: Float, modifier: Modifier2, colors: ColorValue2, modifier1: Modifier2, modifier2: Modifier2, enabled: Boolean, onLoad: ThreeArgCallback<String, UrlModel, ColumnScopeHolder<ImageHierarchy>, Unit>, composer: Composer, changed: Int) {
    val startRestartGroup = composer.startRestartGroup(-1988839318)
    var changed2 = if (changed and 6 == 0) {
        (if (changed and 8 == 0) startRestartGroup.changed(item) else startRestartGroup.changedInstance(item)).let {
            if (it) 4 else 2
        } or changed
    } else {
        changed
    }
    if (changed and 48 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changedFloat(itemAlpha)) 32 else 16)
    }
    if (changed and 384 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(modifier)) 256 else 128)
    }
    if (changed and 3072 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(colors)) 2048 else 1024)
    }
    if (changed and 24576 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(modifier1)) 16384 else 8192)
    }
    if (changed and 196608 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(modifier2)) 131072 else 65536)
    }
    if (changed and 1572864 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changedBoolean(enabled)) 1048576 else 524288)
    }
    if (changed and 12582912 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changedInstance(onLoad)) 8388608 else 4194304)
    }
    if (changed2 and 4793491 == 4793490 && startRestartGroup.skipping()) {
        startRestartGroup.skipToGroupEnd()
    } else {
        val shifted6 = changed2 shr 6
        val boxMeasurePolicy = ProvidedLocals.measurePolicy(Alignments.TopStart, false)
        val compositeKeyHash = ComposeNodes.compositeKeyHash(startRestartGroup)
        val currentCompositionLocalMap = startRestartGroup.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(startRestartGroup, modifier)
        val constructor = DrawHost.Constants.Constructor
        if (startRestartGroup.applier !is ApplierMarker) {
            ComposeNodes.invalidApplier()
        }
        startRestartGroup.startNode()
        if (startRestartGroup.inserting) startRestartGroup.createNode(constructor) else startRestartGroup.useNode()
        val setMeasurePolicy = DrawHost.Constants.SetMeasurePolicy
        ComposerSetter.update(startRestartGroup, boxMeasurePolicy, setMeasurePolicy)
        val setDensity = DrawHost.Constants.SetDensity
        ComposerSetter.update(startRestartGroup, currentCompositionLocalMap, setDensity)
        val setComposeNodeInit = DrawHost.Constants.SetComposeNodeInit
        if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != compositeKeyHash) {
            startRestartGroup.updateRememberedValue(compositeKeyHash)
            startRestartGroup.setNodeInt(compositeKeyHash, setComposeNodeInit)
        }
        val setModifier = DrawHost.Constants.SetModifier
        ComposerSetter.update(startRestartGroup, materialized, setModifier)
        if (item is EdgeItem) {
            startRestartGroup.startReplaceableGroup(-2039129529)
            TintedImage(item.res, itemAlpha, ThemeProvider2.current(startRestartGroup).backgroundColor(), ThemeProvider2.current(startRestartGroup).contentColor(), colors, null, modifier1, startRestartGroup, (changed2 and 112) or ((changed2 shl 3) and 57344) or ((changed2 shl 6) and 3670016), 32)
            startRestartGroup.endReplaceableGroup(false)
        } else {
            if (item is DrawableItem) {
                startRestartGroup.startReplaceableGroup(1211889913)
                val icon = item.icon
                val background = ThemeProvider2.current(startRestartGroup).altBackgroundColor()
                val content = ThemeProvider2.current(startRestartGroup).altContentColor()
                val foregroundColor = item.foregroundColor
                val shifted9 = changed2 shl 9
                AnimatedImage(icon, itemAlpha, foregroundColor, background, content, colors, null, modifier1, modifier2, startRestartGroup, (changed2 and 112) or ((changed2 shl 6) and 458752) or (shifted9 and 29360128) or (shifted9 and 234881024), 64)
                startRestartGroup.endReplaceableGroup(false)
            } else {
                if (item !is UriItem) {
                    startRestartGroup.startReplaceableGroup(-2039129900)
                    startRestartGroup.endReplaceableGroup(false)
                    throw NoWhenBranchException()
                }
                startRestartGroup.startReplaceableGroup(1212474945)
                var icon: IconRes? = item.icon
                if (icon == null || !enabled) {
                    icon = null
                }
                val context = startRestartGroup.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Context
                startRestartGroup.startReplaceableGroup(1849434622)
                var memoryValue = startRestartGroup.rememberedValue()
                val empty = ComposerDefaults.Empty
                if (memoryValue === empty) {
                    val pool = HolderPool.pool
                    // Reuse a pooled holder when one is free, otherwise build a new one
                    synchronized(pool) {
                        memoryValue = pool.acquire()
                        if (memoryValue == null) {
                            val builder = HierarchyBuilder(context.resources)
                            builder.fadeDuration = 0
                            val hierarchy = builder.build()
                            val newHolder = ColumnScopeHolder(hierarchy)
                            memoryValue = newHolder
                            newHolder.attach()
                        }
                    }
                    startRestartGroup.updateRememberedValue(memoryValue)
                }
                val holder = memoryValue as ColumnScopeHolder<ImageHierarchy>
                startRestartGroup.endReplaceableGroup(false)
                startRestartGroup.startReplaceableGroup(5004770)
                val holderChanged = startRestartGroup.changedInstance(holder)
                var memoryValue2 = startRestartGroup.rememberedValue()
                if (holderChanged || memoryValue2 === empty) {
                    memoryValue2 = AwS585S0100000_23(holder, 202)
                    startRestartGroup.updateRememberedValue(memoryValue2)
                }
                val kFunction = memoryValue2 as Function1<Any?, Unit>
                startRestartGroup.endReplaceableGroup(false)
                EffectRunner.effect(holder, kFunction, startRestartGroup)
                val url = item.url
                val urlModel = item.model
                startRestartGroup.startReplaceableGroup(-1746271574)
                val onLoadChanged = (changed2 and 29360128) == 8388608
                val invalid = ((changed2 and 14) == 4 || (changed2 and 8) != 0 && startRestartGroup.changedInstance(item)) or onLoadChanged or startRestartGroup.changedInstance(holder)
                var memoryValue3 = startRestartGroup.rememberedValue()
                if (invalid || memoryValue3 === empty) {
                    memoryValue3 = FishEyeCarouselCoroutine(onLoad, item, holder, null)
                    startRestartGroup.updateRememberedValue(memoryValue3)
                }
                val loadEffect = memoryValue3 as Function2<Any?, Any?, Any?>
                startRestartGroup.endReplaceableGroup(false)
                EffectRunner.effectWithUrl(url, urlModel, holder, loadEffect, startRestartGroup)
                LoadedImage(itemAlpha, colors, modifier1, holder, null, icon, startRestartGroup, ((changed2 shr 3) and 14) or (shifted6 and 112) or (shifted6 and 896), 16)
                startRestartGroup.endReplaceableGroup(false)
            }
        }
        startRestartGroup.endReplaceableGroup(true)
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = ItemContentLambda(item, itemAlpha, modifier, colors, modifier1, modifier2, enabled, onLoad, changed)
    }
}

fun TintedImage(icon: IconRes?, alpha: Float, time: Long, timePosition: Long, colors: ColorValue2, modifier: Modifier2?, modifier1: Modifier2?, composer: Composer, changed: Int, changed1: Int) {
    var finalModifier1 = modifier1
    var finalModifier = modifier
    val startRestartGroup = composer.startRestartGroup(349036061)
    var changed3: Int
    if (changed1 and 1 != 0) {
        changed3 = changed or 6
    } else if (changed and 6 == 0) {
        val iconChanged = if (changed and 8 == 0) startRestartGroup.changed(icon) else startRestartGroup.changedInstance(icon)
        changed3 = (if (iconChanged) 4 else 2) or changed
    } else {
        changed3 = changed
    }
    if (changed1 and 2 != 0) {
        changed3 = changed3 or 48
    } else if (changed and 48 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changedFloat(alpha)) 32 else 16)
    }
    if (changed1 and 4 != 0) {
        changed3 = changed3 or 384
    } else if (changed and 384 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changedLong(time)) 256 else 128)
    }
    if (changed1 and 8 != 0) {
        changed3 = changed3 or 3072
    } else if (changed and 3072 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changedLong(timePosition)) 2048 else 1024)
    }
    if (changed1 and 16 != 0) {
        changed3 = changed3 or 24576
    } else if (changed and 24576 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changed(colors)) 16384 else 8192)
    }
    val modifierDefault = changed1 and 32
    if (modifierDefault != 0) {
        changed3 = changed3 or 196608
    } else if (changed and 196608 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changed(modifier)) 131072 else 65536)
    }
    val modifier1Default = changed1 and 64
    if (modifier1Default != 0) {
        changed3 = changed3 or 1572864
    } else if (changed and 1572864 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changed(modifier1)) 1048576 else 524288)
    }
    if (changed3 and 599187 == 599186 && startRestartGroup.skipping()) {
        startRestartGroup.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            finalModifier = Modifier2.Companion
        }
        if (modifier1Default != 0) {
            finalModifier1 = Modifier2.Companion
        }
        val modifier2 = Clip.drawWith(c.LJIIL(finalModifier, alpha))
        val boxMeasurePolicy = ProvidedLocals.measurePolicy(Alignments.TopStart, false)
        val compositeKeyHash = ComposeNodes.compositeKeyHash(startRestartGroup)
        val currentCompositionLocalMap = startRestartGroup.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(startRestartGroup, modifier2)
        val constructor = DrawHost.Constants.Constructor
        if (startRestartGroup.applier !is ApplierMarker) {
            ComposeNodes.invalidApplier()
        }
        startRestartGroup.startNode()
        if (startRestartGroup.inserting) startRestartGroup.createNode(constructor) else startRestartGroup.useNode()
        val setMeasurePolicy = DrawHost.Constants.SetMeasurePolicy
        ComposerSetter.update(startRestartGroup, boxMeasurePolicy, setMeasurePolicy)
        val setDensity = DrawHost.Constants.SetDensity
        ComposerSetter.update(startRestartGroup, currentCompositionLocalMap, setDensity)
        val setComposeNodeInit = DrawHost.Constants.SetComposeNodeInit
        if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != compositeKeyHash) {
            startRestartGroup.updateRememberedValue(compositeKeyHash)
            startRestartGroup.setNodeInt(compositeKeyHash, setComposeNodeInit)
        }
        val setModifier = DrawHost.Constants.SetModifier
        ComposerSetter.update(startRestartGroup, materialized, setModifier)
        val clip = Clip.clip(c.LIZLLL(Modifier2.Companion), CornerShapes.rounded)
        startRestartGroup.startReplaceableGroup(5004770)
        val timeChanged = (changed3 and 896) == 256
        var rememberedValue = startRestartGroup.rememberedValue()
        if (timeChanged || rememberedValue === ComposerDefaults.Empty) {
            rememberedValue = AwS37S0000100_23(time, 10)
            startRestartGroup.updateRememberedValue(rememberedValue)
        }
        val rememberedValue2 = rememberedValue as Function1<Any?, Unit>
        startRestartGroup.endReplaceableGroup(false)
        val offset = ModifierLayoutHelper.offset(clip, rememberedValue2)
        ContainerLayout(finalModifier1, Alignments.Center, offset, ComposableLambdas.create(2507661, AwS53S0200100_23(icon, timePosition, colors, 0), startRestartGroup), startRestartGroup, ((changed3 shr 18) and 14) or 3120, 0)
        startRestartGroup.endReplaceableGroup(true)
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = AwS0S0402201_23(icon, alpha, time, timePosition, colors, finalModifier, finalModifier1, changed, changed1, 1)
    }
}

fun LoadedImage(alpha: Float, colors: ColorValue2, modifiers: Modifier2?, holder: ColumnScopeHolder<ImageHierarchy>, modifier: Modifier2?, icon: IconRes?, composer: Composer, changed: Int, changed1: Int) {
    var icon2 = icon
    var modifier2 = modifier
    val startRestartGroup = composer.startRestartGroup(1755075679)
    var changed2: Int
    if (changed1 and 1 != 0) {
        changed2 = changed or 6
    } else if (changed and 6 == 0) {
        changed2 = (if (startRestartGroup.changedFloat(alpha)) 4 else 2) or changed
    } else {
        changed2 = changed
    }
    if (changed1 and 2 != 0) {
        changed2 = changed2 or 48
    } else if (changed and 48 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(colors)) 32 else 16)
    }
    if (changed1 and 4 != 0) {
        changed2 = changed2 or 384
    } else if (changed and 384 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(modifiers)) 256 else 128)
    }
    if (changed1 and 8 != 0) {
        changed2 = changed2 or 3072
    } else if (changed and 3072 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changedInstance(holder)) 2048 else 1024)
    }
    val modifierDefault = changed1 and 16
    if (modifierDefault != 0) {
        changed2 = changed2 or 24576
    } else if (changed and 24576 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(modifier)) 16384 else 8192)
    }
    val iconDefault = changed1 and 32
    if (iconDefault == 0) {
        if (changed and 196608 == 0) {
            val iconChanged = if (changed and 262144 == 0) startRestartGroup.changed(icon) else startRestartGroup.changedInstance(icon)
            changed2 = changed2 or (if (iconChanged) 131072 else 65536)
        }
    } else {
        changed2 = changed2 or 196608
    }
    if (changed2 and 74899 == 74898 && startRestartGroup.skipping()) {
        startRestartGroup.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            modifier2 = Modifier2.Companion
        }
        if (iconDefault != 0) {
            icon2 = null
        }
        val offsetModifier = Clip.drawWith(c.LJIIL(modifier2, alpha))
        val center = Alignments.Center
        val boxMeasurePolicy = ProvidedLocals.measurePolicy(center, false)
        val compositeKeyHash = ComposeNodes.compositeKeyHash(startRestartGroup)
        val currentCompositionLocalMap = startRestartGroup.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(startRestartGroup, offsetModifier)
        val scaleType = DrawHost.Constants.Constructor
        if (startRestartGroup.applier !is ApplierMarker) {
            ComposeNodes.invalidApplier()
        }
        startRestartGroup.startNode()
        if (startRestartGroup.inserting) {
            startRestartGroup.createNode(scaleType)
        } else {
            startRestartGroup.useNode()
        }
        val setMeasurePolicy = DrawHost.Constants.SetMeasurePolicy
        ComposerSetter.update(startRestartGroup, boxMeasurePolicy, setMeasurePolicy)
        val setDensity = DrawHost.Constants.SetDensity
        ComposerSetter.update(startRestartGroup, currentCompositionLocalMap, setDensity)
        val setComposeNodeInit = DrawHost.Constants.SetComposeNodeInit
        if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != compositeKeyHash) {
            startRestartGroup.updateRememberedValue(compositeKeyHash)
            startRestartGroup.setNodeInt(compositeKeyHash, setComposeNodeInit)
        }
        val setModifier = DrawHost.Constants.SetModifier
        ComposerSetter.update(startRestartGroup, materialized, setModifier)
        val offsetModifier2 = Clip.clip(c.LJIIL(Modifier2.Companion, alpha), CornerShapes.rounded)
        ContainerLayout(modifiers, center, offsetModifier2, ComposableLambdas.create(-1256830737, AwS316S0300000_23(holder, icon2, colors, 4), startRestartGroup), startRestartGroup, ((changed2 shr 6) and 14) or 3120, 0)
        startRestartGroup.endReplaceableGroup(true)
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = ComposableBoxLambda(alpha, colors, modifiers, holder, modifier2, icon2, changed, changed1)
    }
}

fun AnimatedImage(icon: IconRes?, alpha: Float, foregroundColor: ForegroundColor, time: Long, timePosition: Long, colors: ColorValue2, modifier: Modifier2?, modifier1: Modifier2?, modifier2: Modifier2?, composer: Composer, changed: Int, changed1: Int) {
    var offsetModifier2 = modifier1
    var boxModifier = modifier2
    var boxComposable = modifier
    val startRestartGroup = composer.startRestartGroup(-1168631286)
    var changed3: Int
    if (changed1 and 1 != 0) {
        changed3 = changed or 6
    } else if (changed and 6 == 0) {
        val iconChanged = if (changed and 8 == 0) startRestartGroup.changed(icon) else startRestartGroup.changedInstance(icon)
        changed3 = (if (iconChanged) 4 else 2) or changed
    } else {
        changed3 = changed
    }
    if (changed1 and 2 != 0) {
        changed3 = changed3 or 48
    } else if (changed and 48 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changedFloat(alpha)) 32 else 16)
    }
    if (changed1 and 4 != 0) {
        changed3 = changed3 or 384
    } else if (changed and 384 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changedInt(foregroundColor.ordinal)) 256 else 128)
    }
    if (changed1 and 8 != 0) {
        changed3 = changed3 or 3072
    } else if (changed and 3072 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changedLong(time)) 2048 else 1024)
    }
    if (changed1 and 16 != 0) {
        changed3 = changed3 or 24576
    } else if (changed and 24576 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changedLong(timePosition)) 16384 else 8192)
    }
    if (changed1 and 32 != 0) {
        changed3 = changed3 or 196608
    } else if (changed and 196608 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changed(colors)) 131072 else 65536)
    }
    val modifierDefault = changed1 and 64
    if (modifierDefault != 0) {
        changed3 = changed3 or 1572864
    } else if (changed and 1572864 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changed(modifier)) 1048576 else 524288)
    }
    val modifier1Default = changed1 and 128
    if (modifier1Default != 0) {
        changed3 = changed3 or 12582912
    } else if (changed and 12582912 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changed(modifier1)) 8388608 else 4194304)
    }
    val modifier2Default = changed1 and 256
    if (modifier2Default != 0) {
        changed3 = changed3 or 100663296
    } else if (changed and 100663296 == 0) {
        changed3 = changed3 or (if (startRestartGroup.changed(modifier2)) 67108864 else 33554432)
    }
    if (changed3 and 38347923 == 38347922 && startRestartGroup.skipping()) {
        startRestartGroup.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            boxComposable = Modifier2.Companion
        }
        if (modifier1Default != 0) {
            offsetModifier2 = Modifier2.Companion
        }
        if (modifier2Default != 0) {
            boxModifier = Modifier2.Companion
        }
        val colorOf = ColorOf.colorOf(foregroundColor, startRestartGroup)
        val outerModifier = Clip.drawWith(c.LJIIL(boxComposable, alpha))
        val boxMeasurePolicy = ProvidedLocals.measurePolicy(Alignments.TopStart, false)
        val currentCompositeKeyHash = ComposeNodes.compositeKeyHash(startRestartGroup)
        val boxComposable2 = startRestartGroup.currentCompositionLocalMap()
        val boxComposable3 = ComposedModifiers.materialize(startRestartGroup, outerModifier)
        val scaleType = DrawHost.Constants.Constructor
        if (startRestartGroup.applier !is ApplierMarker) {
            ComposeNodes.invalidApplier()
        }
        startRestartGroup.startNode()
        if (startRestartGroup.inserting) {
            startRestartGroup.createNode(scaleType)
        } else {
            startRestartGroup.useNode()
        }
        ComposerSetter.update(startRestartGroup, boxMeasurePolicy, DrawHost.Constants.SetMeasurePolicy)
        ComposerSetter.update(startRestartGroup, boxComposable2, DrawHost.Constants.SetDensity)
        val setComposeNodeInit = DrawHost.Constants.SetComposeNodeInit
        if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != currentCompositeKeyHash) {
            startRestartGroup.updateRememberedValue(currentCompositeKeyHash)
            startRestartGroup.setNodeInt(currentCompositeKeyHash, setComposeNodeInit)
        }
        ComposerSetter.update(startRestartGroup, boxComposable3, DrawHost.Constants.SetModifier)
        val clip = Clip.clip(c.LIZLLL(Modifier2.Companion), CornerShapes.rounded)
        startRestartGroup.startReplaceableGroup(5004770)
        val timeChanged = (changed3 and 7168) == 2048
        var rememberedValue = startRestartGroup.rememberedValue()
        if (timeChanged || rememberedValue === ComposerDefaults.Empty) {
            rememberedValue = AwS37S0000100_23(time, 11)
            startRestartGroup.updateRememberedValue(rememberedValue)
        }
        val rememberedValue2 = rememberedValue as Function1<Any?, Unit>
        startRestartGroup.endReplaceableGroup(false)
        val offset = ModifierLayoutHelper.offset(clip, rememberedValue2)
        ContainerLayout(offsetModifier2, Alignments.Center, offset, ComposableLambdas.create(1323283098, AnimatedImageContent(icon, timePosition, boxModifier, colorOf, colors), startRestartGroup), startRestartGroup, ((changed3 shr 21) and 14) or 3120, 0)
        startRestartGroup.endReplaceableGroup(true)
    }
    val endRestartGroup2 = startRestartGroup.endRestartGroup()
    if (endRestartGroup2 != null) {
        endRestartGroup2.block = ImageEffectLambda(icon, alpha, foregroundColor, time, timePosition, colors, boxComposable, offsetModifier2, boxModifier, changed, changed1)
    }
}

fun ResourceBox(colors: ColorValue2?, composer: Composer, changed: Int) {
    val startRestartGroup = composer.startRestartGroup(886001692)
    val changed1 = if (changed and 6 == 0) {
        (if (startRestartGroup.changed(colors)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed1 and 3 == 2 && startRestartGroup.skipping()) {
        startRestartGroup.skipToGroupEnd()
    } else {
        if (colors != null) {
            val offsetModifier = c.LIZLLL(Modifier2.Companion)
            startRestartGroup.startReplaceableGroup(5004770)
            val changed2 = (changed1 and 14) == 4
            var rememberedValue = startRestartGroup.rememberedValue()
            if (changed2 || rememberedValue === ComposerDefaults.Empty) {
                rememberedValue = AwS585S0100000_23(colors, 203)
                startRestartGroup.updateRememberedValue(rememberedValue)
            }
            val rememberedValue2 = rememberedValue as Function1<Any?, Unit>
            startRestartGroup.endReplaceableGroup(false)
            ProvidedLocals.provideValues(ModifierLayoutHelper.offset(offsetModifier, rememberedValue2), startRestartGroup, 0)
        }
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup == null) {
        return
    }
    endRestartGroup.block = AwS174S0101000_23(colors, changed, 65)
}

fun GestureArea(items: ItemList7<out HasId>, enabled: Boolean, itemWidth: Float, itemHeight: Float, spacing: Float, index: ScrollInstructions, scrollState: SharedStateHolder9, modifier: Modifier2, onPress: (Int) -> Unit, onRelease: (Int) -> Unit, onCancel: (Int) -> Unit, pressed: Boolean, onDrag: (Int, Float) -> Unit, dragging: Boolean, onTouch: (MotionEvent) -> Unit, onSelect: (List<Int>, Boolean) -> Unit, onLayout: (IntArray, Boolean) -> Unit, wpr: ThreeArgCallback<String, UrlModel, ColumnScopeHolder<ImageHierarchy>, Unit>, composer: Composer, changed: Int, changed1: Int, changed2: Int) {
    var pressed2 = pressed
    var dragging2 = dragging
    var onDrag2 = onDrag
    var onTouch2 = onTouch
    var onLayout2 = onLayout
    var onSelect2 = onSelect
    val startRestartGroup = composer.startRestartGroup(1873802170)
    var dirtyChanged: Int
    if (changed2 and 1 != 0) {
        dirtyChanged = changed or 6
    } else if (changed and 6 == 0) {
        val itemsChanged = if (changed and 8 == 0) startRestartGroup.changed(items) else startRestartGroup.changedInstance(items)
        dirtyChanged = (if (itemsChanged) 4 else 2) or changed
    } else {
        dirtyChanged = changed
    }
    if (changed2 and 2 != 0) {
        dirtyChanged = dirtyChanged or 48
    } else if (changed and 48 == 0) {
        dirtyChanged = dirtyChanged or (if (startRestartGroup.changedBoolean(enabled)) 32 else 16)
    }
    if (changed2 and 4 != 0) {
        dirtyChanged = dirtyChanged or 384
    } else if (changed and 384 == 0) {
        dirtyChanged = dirtyChanged or (if (startRestartGroup.changedFloat(itemWidth)) 256 else 128)
    }
    if (changed2 and 8 != 0) {
        dirtyChanged = dirtyChanged or 3072
    } else if (changed and 3072 == 0) {
        dirtyChanged = dirtyChanged or (if (startRestartGroup.changedFloat(itemHeight)) 2048 else 1024)
    }
    if (changed2 and 16 != 0) {
        dirtyChanged = dirtyChanged or 24576
    } else if (changed and 24576 == 0) {
        dirtyChanged = dirtyChanged or (if (startRestartGroup.changedFloat(spacing)) 16384 else 8192)
    }
    if (changed2 and 32 != 0) {
        dirtyChanged = dirtyChanged or 196608
    } else if (changed and 196608 == 0) {
        dirtyChanged = dirtyChanged or (if (startRestartGroup.changed(index)) 131072 else 65536)
    }
    if (changed2 and 64 != 0) {
        dirtyChanged = dirtyChanged or 1572864
    } else if (changed and 1572864 == 0) {
        dirtyChanged = dirtyChanged or (if (startRestartGroup.changed(scrollState)) 1048576 else 524288)
    }
    if (changed2 and 128 != 0) {
        dirtyChanged = dirtyChanged or 12582912
    } else if (changed and 12582912 == 0) {
        dirtyChanged = dirtyChanged or (if (startRestartGroup.changed(modifier)) 8388608 else 4194304)
    }
    if (changed2 and 256 != 0) {
        dirtyChanged = dirtyChanged or 100663296
    } else if (changed and 100663296 == 0) {
        dirtyChanged = dirtyChanged or (if (startRestartGroup.changedInstance(onPress)) 67108864 else 33554432)
    }
    if (changed2 and 512 != 0) {
        dirtyChanged = dirtyChanged or 805306368
    } else if (changed and 805306368 == 0) {
        dirtyChanged = dirtyChanged or (if (startRestartGroup.changedInstance(onRelease)) 536870912 else 268435456)
    }
    var dirtyChanged2: Int
    if (changed2 and 1024 != 0) {
        dirtyChanged2 = changed1 or 6
    } else if (changed1 and 6 == 0) {
        dirtyChanged2 = changed1 or (if (startRestartGroup.changedInstance(onCancel)) 4 else 2)
    } else {
        dirtyChanged2 = changed1
    }
    val pressedDefault = changed2 and 2048
    if (pressedDefault != 0) {
        dirtyChanged2 = dirtyChanged2 or 48
    } else if (changed1 and 48 == 0) {
        dirtyChanged2 = dirtyChanged2 or (if (startRestartGroup.changedBoolean(pressed)) 32 else 16)
    }
    val onDragDefault = changed2 and 4096
    if (onDragDefault != 0) {
        dirtyChanged2 = dirtyChanged2 or 384
    } else if (changed1 and 384 == 0) {
        dirtyChanged2 = dirtyChanged2 or (if (startRestartGroup.changedInstance(onDrag)) 256 else 128)
    }
    val draggingDefault = changed2 and 8192
    if (draggingDefault != 0) {
        dirtyChanged2 = dirtyChanged2 or 3072
    } else if (changed1 and 3072 == 0) {
        dirtyChanged2 = dirtyChanged2 or (if (startRestartGroup.changedBoolean(dragging)) 2048 else 1024)
    }
    val onTouchDefault = changed2 and 16384
    if (onTouchDefault != 0) {
        dirtyChanged2 = dirtyChanged2 or 24576
    } else if (changed1 and 24576 == 0) {
        dirtyChanged2 = dirtyChanged2 or (if (startRestartGroup.changedInstance(onTouch)) 16384 else 8192)
    }
    val onSelectDefault = changed2 and 32768
    if (onSelectDefault != 0) {
        dirtyChanged2 = dirtyChanged2 or 196608
    } else if (changed1 and 196608 == 0) {
        dirtyChanged2 = dirtyChanged2 or (if (startRestartGroup.changedInstance(onSelect)) 131072 else 65536)
    }
    val onLayoutDefault = changed2 and 65536
    if (onLayoutDefault != 0) {
        dirtyChanged2 = dirtyChanged2 or 1572864
    } else if (changed1 and 1572864 == 0) {
        dirtyChanged2 = dirtyChanged2 or (if (!startRestartGroup.changedInstance(onLayout)) 524288 else 1048576)
    }
    if (changed2 and 131072 != 0) {
        dirtyChanged2 = dirtyChanged2 or 12582912
    } else if (changed1 and 12582912 == 0) {
        dirtyChanged2 = dirtyChanged2 or (if (!startRestartGroup.changedInstance(wpr)) 4194304 else 8388608)
    }
    if (dirtyChanged and 306783379 == 306783378 && dirtyChanged2 and 4793491 == 4793490 && startRestartGroup.skipping()) {
        startRestartGroup.skipToGroupEnd()
    } else {
        if (pressedDefault != 0) {
            pressed2 = true
        }
        if (onDragDefault != 0) {
            startRestartGroup.startReplaceableGroup(1849434622)
            var rememberedValue = startRestartGroup.rememberedValue()
            if (rememberedValue === ComposerDefaults.Empty) {
                rememberedValue = AFwS303S0000000_23.`get$arr$`(45)
                startRestartGroup.updateRememberedValue(rememberedValue)
            }
            onDrag2 = rememberedValue as (Int, Float) -> Unit
            startRestartGroup.endReplaceableGroup(false)
        }
        if (draggingDefault != 0) {
            dragging2 = false
        }
        if (onTouchDefault != 0) {
            startRestartGroup.startReplaceableGroup(1849434622)
            var rememberedValue = startRestartGroup.rememberedValue()
            if (rememberedValue === ComposerDefaults.Empty) {
                rememberedValue = AFwS256S0000000_23.`get$arr$`(177)
                startRestartGroup.updateRememberedValue(rememberedValue)
            }
            onTouch2 = rememberedValue as (MotionEvent) -> Unit
            startRestartGroup.endReplaceableGroup(false)
        }
        if (onSelectDefault != 0) {
            startRestartGroup.startReplaceableGroup(1849434622)
            var rememberedValue = startRestartGroup.rememberedValue()
            if (rememberedValue === ComposerDefaults.Empty) {
                rememberedValue = AFwS303S0000000_23.`get$arr$`(46)
                startRestartGroup.updateRememberedValue(rememberedValue)
            }
            onSelect2 = rememberedValue as (List<Int>, Boolean) -> Unit
            startRestartGroup.endReplaceableGroup(false)
        }
        if (onLayoutDefault != 0) {
            startRestartGroup.startReplaceableGroup(1849434622)
            var rememberedValue = startRestartGroup.rememberedValue()
            if (rememberedValue === ComposerDefaults.Empty) {
                rememberedValue = AFwS303S0000000_23.`get$arr$`(47)
                startRestartGroup.updateRememberedValue(rememberedValue)
            }
            onLayout2 = rememberedValue as (IntArray, Boolean) -> Unit
            startRestartGroup.endReplaceableGroup(false)
        }
        ContainerBox.layout(modifier, null, false, ComposableLambdas.create(1257681700, GestureAreaContent(scrollState, spacing, index, items, onRelease, onPress, enabled, onLayout2, onSelect2, onDrag2, itemHeight, pressed2, dragging2, onCancel, wpr, itemWidth, onTouch2), startRestartGroup), startRestartGroup, ((dirtyChanged shr 21) and 14) or 3072, 6)
    }
    val endRestartGroup = startRestartGroup.endRestartGroup() ?: return
    endRestartGroup.block = ComposableMotionLambda(items, enabled, itemWidth, itemHeight, spacing, index, scrollState, modifier, onPress, onRelease, onCancel, pressed2, onDrag2, dragging2, onTouch2, onSelect2, onLayout2, wpr, changed, changed1, changed2)
}

fun SpinnerIcon(holder: ColumnScopeHolder<ImageHierarchy>, composer: Composer, changed: Int) {
    val startRestartGroup = composer.startRestartGroup(-432699300)
    val changed1 = if (changed and 6 == 0) {
        (if (startRestartGroup.changedInstance(holder)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed1 and 3 == 2 && startRestartGroup.skipping()) {
        startRestartGroup.skipToGroupEnd()
    } else {
        val background = ThemeProvider2.current(startRestartGroup).backgroundColor()
        val offsetModifier = c.LIZLLL(Modifier2.Companion)
        startRestartGroup.startReplaceableGroup(5004770)
        val changed2 = startRestartGroup.changedLong(background)
        var rememberedValue = startRestartGroup.rememberedValue()
        if (changed2 || rememberedValue === ComposerDefaults.Empty) {
            rememberedValue = AwS37S0000100_23(background, 12)
            startRestartGroup.updateRememberedValue(rememberedValue)
        }
        val rememberedValue2 = rememberedValue as Function1<Any?, Unit>
        startRestartGroup.endReplaceableGroup(false)
        val offset = ModifierLayoutHelper.offset(offsetModifier, rememberedValue2)
        val boxMeasurePolicy = ProvidedLocals.measurePolicy(Alignments.TopStart, false)
        val compositeKeyHash = ComposeNodes.compositeKeyHash(startRestartGroup)
        val currentCompositionLocalMap = startRestartGroup.currentCompositionLocalMap()
        val boxComposable = ComposedModifiers.materialize(startRestartGroup, offset)
        val scaleType = DrawHost.Constants.Constructor
        if (startRestartGroup.applier !is ApplierMarker) {
            ComposeNodes.invalidApplier()
        }
        startRestartGroup.startNode()
        if (startRestartGroup.inserting) {
            startRestartGroup.createNode(scaleType)
        } else {
            startRestartGroup.useNode()
        }
        ComposerSetter.update(startRestartGroup, boxMeasurePolicy, DrawHost.Constants.SetMeasurePolicy)
        ComposerSetter.update(startRestartGroup, currentCompositionLocalMap, DrawHost.Constants.SetDensity)
        val setComposeNodeInit = DrawHost.Constants.SetComposeNodeInit
        if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != compositeKeyHash) {
            startRestartGroup.updateRememberedValue(compositeKeyHash)
            startRestartGroup.setNodeInt(compositeKeyHash, setComposeNodeInit)
        }
        ComposerSetter.update(startRestartGroup, boxComposable, DrawHost.Constants.SetModifier)
        val scaled = BorderStrokeKt.scale(c.LIZJ, 1.2f, 1.2f)
        DraweeImage.draw(holder, scaled, null, ButtonColorDefaults.defaultScale, Alignments.Center, startRestartGroup, (changed1 and 14) or 27696, 4)
        startRestartGroup.endReplaceableGroup(true)
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = AwS174S0101000_23(changed, holder, 66)
    }
}

fun DividerLine(colors: ColorValue2?, composer: Composer, changed: Int) {
    val startRestartGroup = composer.startRestartGroup(623625539)
    val changed1 = if (changed and 6 == 0) {
        (if (startRestartGroup.changed(colors)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed1 and 3 == 2 && startRestartGroup.skipping()) {
        startRestartGroup.skipToGroupEnd()
    } else {
        if (colors != null) {
            val offsetModifier = c.LIZLLL(Modifier2.Companion)
            startRestartGroup.startReplaceableGroup(5004770)
            val changed2 = (changed1 and 14) == 4
            var rememberedValue = startRestartGroup.rememberedValue()
            if (changed2 || rememberedValue === ComposerDefaults.Empty) {
                rememberedValue = AwS585S0100000_23(colors, 204)
                startRestartGroup.updateRememberedValue(rememberedValue)
            }
            val rememberedValue2 = rememberedValue as Function1<Any?, Unit>
            startRestartGroup.endReplaceableGroup(false)
            ProvidedLocals.provideValues(ModifierLayoutHelper.offset(offsetModifier, rememberedValue2), startRestartGroup, 0)
        }
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup == null) {
        return
    }
    endRestartGroup.block = AwS174S0101000_23(colors, changed, 67)
}

fun SliderTrack(index: Int, count: Int, targetIndex: Int, itemWidth: Float, itemHeight: Float, spacing: Float, enabled: Boolean, distance: Float, threshold: Float, onScroll: (Int, Float) -> Unit, composer: Composer, changed: Int) {
    val startRestartGroup = composer.startRestartGroup(-236674860)
    var changed1 = if (changed and 6 == 0) {
        (if (startRestartGroup.changedInt(index)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 48 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedInt(count)) 32 else 16)
    }
    if (changed and 384 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedInt(targetIndex)) 256 else 128)
    }
    if (changed and 3072 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedFloat(itemWidth)) 2048 else 1024)
    }
    if (changed and 24576 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedFloat(itemHeight)) 16384 else 8192)
    }
    if (changed and 196608 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedFloat(spacing)) 131072 else 65536)
    }
    if (changed and 1572864 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedBoolean(enabled)) 1048576 else 524288)
    }
    if (changed and 12582912 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedFloat(distance)) 8388608 else 4194304)
    }
    if (changed and 100663296 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedFloat(threshold)) 67108864 else 33554432)
    }
    if (changed and 805306368 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedInstance(onScroll)) 536870912 else 268435456)
    }
    if (changed1 and 306783379 == 306783378 && startRestartGroup.skipping()) {
        startRestartGroup.skipToGroupEnd()
    } else {
        val density = startRestartGroup.consume(PointerDensityScope.density)
        startRestartGroup.startReplaceableGroup(-1633490746)
        val changed2 = ((changed1 and 29360128) == 8388608) or startRestartGroup.changed(density)
        var rememberedValue = startRestartGroup.rememberedValue()
        if (changed2 || rememberedValue === ComposerDefaults.Empty) {
            rememberedValue = density.toSp(distance)
            startRestartGroup.updateRememberedValue(rememberedValue)
        }
        val offset = (rememberedValue as Number).toFloat()
        startRestartGroup.endReplaceableGroup(false)
        startRestartGroup.startReplaceableGroup(-1746271574)
        val changedVector = ((changed1 and 112) == 32) or ((changed1 and 14) == 4) or ((changed1 and 896) == 256)
        var rememberedValue2 = startRestartGroup.rememberedValue()
        if (changedVector || rememberedValue2 === ComposerDefaults.Empty) {
            rememberedValue2 = StateFactory.stateOf(PagerOffsetCalculator(itemWidth, itemHeight, spacing, count, index, targetIndex))
            startRestartGroup.updateRememberedValue(rememberedValue2)
        }
        val state = rememberedValue2 as State<*>
        startRestartGroup.endReplaceableGroup(false)
        val value = state.value
        startRestartGroup.startReplaceableGroup(-1224400529)
        val changed4 = ((changed1 and 3670016) == 1048576) or (startRestartGroup.changed(state) or startRestartGroup.changedFloat(offset)) or ((changed1 and 1879048192) == 536870912) or ((changed1 and 234881024) == 67108864)
        var rememberedValue3 = startRestartGroup.rememberedValue()
        if (changed4 || rememberedValue3 === ComposerDefaults.Empty) {
            rememberedValue3 = FishEyeCarouselCenterCallback(offset, enabled, onScroll, threshold, state, null)
            startRestartGroup.updateRememberedValue(rememberedValue3)
        }
        val scrollEffect = rememberedValue3 as Function2<Any?, Any?, Any?>
        startRestartGroup.endReplaceableGroup(false)
        EffectRunner.effectWithKeys(value, enabled, scrollEffect, startRestartGroup)
    }
    val endRestartGroup = startRestartGroup.endRestartGroup() ?: return
    endRestartGroup.block = ComposableSizedLambda(index, count, targetIndex, itemWidth, itemHeight, spacing, enabled, distance, threshold, onScroll, changed)
}

fun ColorPicker(scrollState: SharedStateHolder9, position: Float, enabled: Boolean, onLayout: (IntArray, Boolean) -> Unit, composer: Composer, changed: Int) {
    val startRestartGroup = composer.startRestartGroup(-1360012674)
    var changed1 = if (changed and 6 == 0) {
        (if (startRestartGroup.changed(scrollState)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 48 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedFloat(position)) 32 else 16)
    }
    if (changed and 384 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedBoolean(enabled)) 256 else 128)
    }
    if (changed and 3072 == 0) {
        changed1 = changed1 or (if (startRestartGroup.changedInstance(onLayout)) 2048 else 1024)
    }
    if (changed1 and 1171 == 1170 && startRestartGroup.skipping()) {
        startRestartGroup.skipToGroupEnd()
    } else {
        val resetHues = StateFactory.rememberUpdated(onLayout, startRestartGroup)
        startRestartGroup.startReplaceableGroup(-1224400529)
        val changed2 = ((changed1 and 14) == 4) or ((changed1 and 112) == 32) or startRestartGroup.changed(resetHues) or ((changed1 and 896) == 256)
        var rememberedValue = startRestartGroup.rememberedValue()
        if (changed2 || rememberedValue === ComposerDefaults.Empty) {
            rememberedValue = ColorPickerLambda(scrollState, position, resetHues, enabled, null)
            startRestartGroup.updateRememberedValue(rememberedValue)
        }
        val rememberedValue2 = rememberedValue as Function2<Any?, Any?, Any?>
        startRestartGroup.endReplaceableGroup(false)
        EffectRunner.effectWithUrl(scrollState, position, enabled, rememberedValue2, startRestartGroup)
    }
    val endRestartGroup = startRestartGroup.endRestartGroup() ?: return
    endRestartGroup.block = ComposableSliderLambda(scrollState, position, enabled, onLayout, changed)
}

fun ContainerLayout(modifier: Modifier2?, alignment: AlignmentVerticalValue, modifier1: Modifier2?, content: ThreeArgCallback<OffsetModifier, Composer, Int, Unit>, composer: Composer, changed: Int, changed1: Int) {
    var finalModifier = modifier1
    val startRestartGroup = composer.startRestartGroup(-1197443966)
    var changed2 = if (changed1 and 1 != 0) {
        changed or 6
    } else if (changed and 6 == 0) {
        (if (startRestartGroup.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed1 and 2 != 0) {
        changed2 = changed2 or 48
    } else if (changed and 48 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(alignment)) 32 else 16)
    }
    val modifierDefault = changed1 and 4
    if (modifierDefault != 0) {
        changed2 = changed2 or 384
    } else if (changed and 384 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changed(modifier1)) 256 else 128)
    }
    if (changed1 and 8 != 0) {
        changed2 = changed2 or 3072
    } else if (changed and 3072 == 0) {
        changed2 = changed2 or (if (startRestartGroup.changedInstance(content)) 2048 else 1024)
    }
    if (changed2 and 1171 != 1170 || !startRestartGroup.skipping()) {
        if (modifierDefault != 0) {
            finalModifier = Modifier2.Companion
        }
        val offsetModifier = modifier!!.then(finalModifier)
        val changed3 = changed2 and 112
        val boxMeasurePolicy = ProvidedLocals.measurePolicy(alignment, false)
        val compositeKeyHash = ComposeNodes.compositeKeyHash(startRestartGroup)
        val currentCompositionLocalMap = startRestartGroup.currentCompositionLocalMap()
        val boxComposable2 = ComposedModifiers.materialize(startRestartGroup, offsetModifier)
        val scaleType = DrawHost.Constants.Constructor
        if (startRestartGroup.applier !is ApplierMarker) {
            ComposeNodes.invalidApplier()
        }
        startRestartGroup.startNode()
        if (startRestartGroup.inserting) {
            startRestartGroup.createNode(scaleType)
        } else {
            startRestartGroup.useNode()
        }
        ComposerSetter.update(startRestartGroup, boxMeasurePolicy, DrawHost.Constants.SetMeasurePolicy)
        ComposerSetter.update(startRestartGroup, currentCompositionLocalMap, DrawHost.Constants.SetDensity)
        val setComposeNodeInit = DrawHost.Constants.SetComposeNodeInit
        if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != compositeKeyHash) {
            startRestartGroup.updateRememberedValue(compositeKeyHash)
            startRestartGroup.setNodeInt(compositeKeyHash, setComposeNodeInit)
        }
        ComposerSetter.update(startRestartGroup, boxComposable2, DrawHost.Constants.SetModifier)
        content.invoke(BoxModifierProvider.INSTANCE, startRestartGroup, ((changed2 shr 6) and 112) or (((changed3 shr 6) and 112 or 6) and 14))
        startRestartGroup.endReplaceableGroup(true)
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = AwS5S0402000_23(modifier, alignment, finalModifier, content, changed, changed1, 5)
    }
}
