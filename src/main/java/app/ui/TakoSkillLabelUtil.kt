package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

/**
 * Utility object for resolving skill label type names to UI resources (icons,
 * type ids and display names).
 */
object TakoSkillLabelUtil {

    /** Lazily created lookup table, built on first access. */
    @JvmField
    val lookupTable: LazyValue<Any> = LazyFactory.lazyValue { createSkillLabelLookupTable() }

    /** Returns the icon resource for a raw skill-label type string. */
    @JvmStatic
    fun getIconByTypeName(labelType: String?): Int {
        // Unknown or null type names fall back to the draw_image icon.
        return when (labelType) {
            "convert_style" -> R.raw.icon_convert
            "edit_image" -> R.raw.icon_image_brush
            "draw_image" -> R.raw.icon_camera_beauty_magic
            else -> R.raw.icon_camera_beauty_magic
        }
    }

    /** Returns the numeric type id for a raw skill-label type string. */
    @JvmStatic
    fun getTypeId(labelType: String?): Int {
        // Unknown or null names map to 0, which getNameByTypeId turns back into null. Keep these
        // ids in step with that table.
        return when (labelType) {
            "convert_style" -> 3002
            "edit_image"    -> 3003
            "draw_image"    -> 3001
            else -> 0
        }
    }

    /** Returns the raw skill-label type string for a numeric type id. */
    @JvmStatic
    fun getNameByTypeId(typeId: Int?): String? {
        // Inverse of getTypeId: 3001, 3002 and 3003 round-trip to their names.
        return when (typeId) {
            3002 -> "convert_style"
            3003 -> "edit_image"
            3001 -> "draw_image"
            else -> null
        }
    }

    /** Returns the localized display name for a raw skill-label type string. */
    @JvmStatic
    fun getDisplayNameByTypeName(context: Context, labelType: String?): String {
        // Unknown or null type names fall back to the edit_image display string.
        val resId = when (labelType) {
            "convert_style" -> R.string.tg5
            "edit_image" -> R.string.tg4
            "draw_image" -> R.string.tg3
            else -> R.string.tg4
        }
        return context.getString(resId)
    }
}
