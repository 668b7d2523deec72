/*
 * Draws a placeholder bar for skeleton toolbar items, while the initial render emits nothing and
 * only does the skip and restart bookkeeping. renderToolbarItem casts the item and forwards it to
 * renderSkeleton.
 */
package app.ui

import androidx.compose.foundation.layout.c
import kotlin.jvm.internal.AwS126S0201000_23
import kotlin.jvm.internal.AwS54S0301000_21
import app.compose.j

class SkeletonPlaceholder : ToolbarInitialItem {
    override fun render(modifier: Modifier, composer: Composer, changed: Int) {
        val composerImpl = composer.startRestartGroup(-1737600283)
        // Nothing is drawn in either branch; only the skip and restart bookkeeping runs.
        if ((changed and 1) == 0 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = AwS126S0201000_23(this, modifier, changed, 88)
        }
    }

    fun renderSkeleton(item: SkeletonItem, modifier: Modifier, composer: Composer, changed: Int) {
        val composerImpl = composer.startRestartGroup(1084785861)
        // Only modifier is tracked: 0x11 keeps bit 0 and the low bit of its slot, so 16 means
        // unchanged and not forced. item is never compared.
        if (((if ((changed and 0x30) == 0) (if (composerImpl.changed(modifier)) 32 else 16) or changed else changed) and 0x11) == 16 &&
            composerImpl.isSkipping()
        ) {
            composerImpl.skipToGroupEnd()
        } else {
            val width = 56f
            val sized = c.LJIILL(modifier, width)
            val vertical = 6f
            val end = 18f
            // The start padding is width - end - 20, so 56 - 18 - 20 = 18. This gives equal start
            // and end insets, with 6 above and below.
            j.LIZ(
                Backgrounds.backgroundColor(
                    c.LJI(PaddingModifier.padding(sized, width - end - 20, vertical, end, vertical), 1f),
                    ColorUtils5.argb(1627389951), Shapes.RECTANGLE
                ),
                composerImpl, 0
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = AwS54S0301000_21(this, item, modifier, changed, 8)
        }
    }

    override fun renderToolbarItem(item: ToolbarItem<*>, modifier: Modifier, composer: Composer, changed: Int) {
        // Passing 0 leaves every slot undecided, so renderSkeleton compares modifier itself.
        renderSkeleton(item as SkeletonItem, modifier, composer, 0)
    }
}
