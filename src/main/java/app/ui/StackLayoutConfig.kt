/*
 * Describes where each of up to three images sits, as left, center and right slots of ImageConfig3
 * (offset, size and zIndex), and keeps a set of shared, ready-made layouts in the companion.
 * Because the class is an immutable data class, callers can pick a preset and derive a variant
 * with copy() without changing the shared instance. Any slot a preset does not set keeps whatever
 * ImageConfig3() holds by default: the SINGLE presets set only the center slot, the TWO_SIDED
 * presets set left and center, and the THREE presets set all three.
 */
package app.ui

/**
 * Layout presets for one to three stacked images.
 * Fields: leftConfig, centerConfig, rightConfig; each defaults to ImageConfig3().
 */
data class StackLayoutConfig(
    val leftConfig: ImageConfig3 = ImageConfig3(),
    val centerConfig: ImageConfig3 = ImageConfig3(),
    val rightConfig: ImageConfig3 = ImageConfig3()
) {
    /**
     * In every preset the center slot has offsetX and offsetY near zero or at its own fixed value,
     * and the side slots take the larger vertical offsets. In the two-image presets these are
     * point-mirrored, for example (-12, -45) against (12, 45). TWO_SIDED_SMALL is TWO_SIDED with
     * sizes scaled by 0.8 (100x130 becomes 80x104) and offsetY cut from 45 to 35. In THREE_WIDE,
     * THREE_OFFSET and THREE_LOW the center has zIndex 2, right 1 and left 0. The two
     * THREE_ROTATED presets differ only in which side gets zIndex 2: left in one, right in the
     * other. Only THREE_OFFSET (5) and THREE_LOW (4) set a nonzero offsetZ, and only on their side
     * slots.
     */
    companion object {
        // SINGLE_CENTER: center config with size 85f x 110f, zIndex 1
        val SINGLE_CENTER = StackLayoutConfig(
            centerConfig = ImageConfig3(
                offsetX = 6.0f,
                offsetY = 0.0f,
                offsetZ = 0.0f,
                width = 85.0f,
                height = 110.0f,
                zIndex = 1.0f
            )
        )

        // SINGLE_CENTER_LARGE: center config with size 108f x 140f, zIndex 1
        val SINGLE_CENTER_LARGE = StackLayoutConfig(
            centerConfig = ImageConfig3(
                offsetX = 6.0f,
                offsetY = 0.0f,
                offsetZ = 0.0f,
                width = 108.0f,
                height = 140.0f,
                zIndex = 1.0f
            )
        )

        // TWO_SIDED: left config at (-12, -45), center at (12, 45), 100f x 130f, default right
        val TWO_SIDED = StackLayoutConfig(
            leftConfig = ImageConfig3(
                offsetX = -12.0f,
                offsetY = -45.0f,
                offsetZ = 0.0f,
                width = 100.0f,
                height = 130.0f,
                zIndex = 0.0f
            ),
            centerConfig = ImageConfig3(
                offsetX = 12.0f,
                offsetY = 45.0f,
                offsetZ = 0.0f,
                width = 100.0f,
                height = 130.0f,
                zIndex = 1.0f
            )
        )

        // TWO_SIDED_SMALL: left config at (-12, -35), center at (12, 35), 80f x 104f, default right
        val TWO_SIDED_SMALL = StackLayoutConfig(
            leftConfig = ImageConfig3(
                offsetX = -12.0f,
                offsetY = -35.0f,
                offsetZ = 0.0f,
                width = 80.0f,
                height = 104.0f,
                zIndex = 0.0f
            ),
            centerConfig = ImageConfig3(
                offsetX = 12.0f,
                offsetY = 35.0f,
                offsetZ = 0.0f,
                width = 80.0f,
                height = 104.0f,
                zIndex = 1.0f
            )
        )

        // THREE_WIDE: left (-9, -78), center (4, 0, size 108x140), right (9, 78)
        val THREE_WIDE = StackLayoutConfig(
            leftConfig = ImageConfig3(
                offsetX = -9.0f,
                offsetY = -78.0f,
                offsetZ = 0.0f,
                width = 90.0f,
                height = 116.0f,
                zIndex = 0.0f
            ),
            centerConfig = ImageConfig3(
                offsetX = 4.0f,
                offsetY = 0.0f,
                offsetZ = 0.0f,
                width = 108.0f,
                height = 140.0f,
                zIndex = 2.0f
            ),
            rightConfig = ImageConfig3(
                offsetX = 9.0f,
                offsetY = 78.0f,
                offsetZ = 0.0f,
                width = 90.0f,
                height = 116.0f,
                zIndex = 1.0f
            )
        )

        // THREE_OFFSET: left (-9, -78, z=5), center (-4, 0, 108x140), right (9, 78, z=5)
        val THREE_OFFSET = StackLayoutConfig(
            leftConfig = ImageConfig3(
                offsetX = -9.0f,
                offsetY = -78.0f,
                offsetZ = 5.0f,
                width = 90.0f,
                height = 116.0f,
                zIndex = 0.0f
            ),
            centerConfig = ImageConfig3(
                offsetX = -4.0f,
                offsetY = 0.0f,
                offsetZ = 0.0f,
                width = 108.0f,
                height = 140.0f,
                zIndex = 2.0f
            ),
            rightConfig = ImageConfig3(
                offsetX = 9.0f,
                offsetY = 78.0f,
                offsetZ = 5.0f,
                width = 90.0f,
                height = 116.0f,
                zIndex = 1.0f
            )
        )

        // THREE_ROTATED_LEFT: left (-6, -98, zIndex 2), center (7, 0), right (-8, 94)
        val THREE_ROTATED_LEFT = StackLayoutConfig(
            leftConfig = ImageConfig3(
                offsetX = -6.0f,
                offsetY = -98.0f,
                offsetZ = 0.0f,
                width = 104.0f,
                height = 140.0f,
                zIndex = 2.0f
            ),
            centerConfig = ImageConfig3(
                offsetX = 7.0f,
                offsetY = 0.0f,
                offsetZ = 0.0f,
                width = 104.0f,
                height = 140.0f,
                zIndex = 1.0f
            ),
            rightConfig = ImageConfig3(
                offsetX = -8.0f,
                offsetY = 94.0f,
                offsetZ = 0.0f,
                width = 104.0f,
                height = 140.0f,
                zIndex = 0.0f
            )
        )

        // THREE_ROTATED_RIGHT: left (-6, -98), center (7, 0), right (-8, 94, zIndex 2)
        val THREE_ROTATED_RIGHT = StackLayoutConfig(
            leftConfig = ImageConfig3(
                offsetX = -6.0f,
                offsetY = -98.0f,
                offsetZ = 0.0f,
                width = 104.0f,
                height = 140.0f,
                zIndex = 0.0f
            ),
            centerConfig = ImageConfig3(
                offsetX = 7.0f,
                offsetY = 0.0f,
                offsetZ = 0.0f,
                width = 104.0f,
                height = 140.0f,
                zIndex = 1.0f
            ),
            rightConfig = ImageConfig3(
                offsetX = -8.0f,
                offsetY = 94.0f,
                offsetZ = 0.0f,
                width = 104.0f,
                height = 140.0f,
                zIndex = 2.0f
            )
        )

        // THREE_LOW: left (-9, -65), center (4, 0, 88x115), right (9, 65, z=4)
        val THREE_LOW = StackLayoutConfig(
            leftConfig = ImageConfig3(
                offsetX = -9.0f,
                offsetY = -65.0f,
                offsetZ = 0.0f,
                width = 72.0f,
                height = 95.0f,
                zIndex = 0.0f
            ),
            centerConfig = ImageConfig3(
                offsetX = 4.0f,
                offsetY = 0.0f,
                offsetZ = 0.0f,
                width = 88.0f,
                height = 115.0f,
                zIndex = 2.0f
            ),
            rightConfig = ImageConfig3(
                offsetX = 9.0f,
                offsetY = 65.0f,
                offsetZ = 4.0f,
                width = 72.0f,
                height = 95.0f,
                zIndex = 1.0f
            )
        )
    }
}
