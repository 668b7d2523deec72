package app.ui

suspend fun SetView.collectSetWrapper(collector: SuspendCollector<Any?>) {
    val elements = set.elements
    val metadata = set.metadata
    // Fewer than two metadata longs means there is no group to scan.
    val lastIndex = metadata.size - 2
    if (lastIndex < 0) {
        return
    }
    var index = 0
    while (true) {
        var entry = metadata[index]
        // skips groups whose eight control bytes all have the high bit set and the low bit clear
        if (((entry.inv() shl 7) and entry and -9187201950435737472L) != -9187201950435737472L) {
            // Seven slots in the final group, eight elsewhere; index 4 with lastIndex 4 gives 8 -
            // 1.
            val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
            for (slot in 0 until slotCount) {
                // control bytes below 0x80 mark full slots
                if ((entry and 0xFFL) < 128L) {
                    val expression = elements[(index shl 3) + slot]
                    collector.emit(expression)
                }
                entry = entry shr 8
            }
            if (slotCount != 8) {
                return
            }
        }
        if (index == lastIndex) {
            return
        }
        index += 1
    }
}
