package app.ui

suspend fun RuntimeSetView.collectScatterSet(collector: SuspendCollector<Any?>) {
    val elements = set.elements
    val metadata = set.metadata
    val lastIndex = metadata.size - 2
    if (lastIndex < 0) {
        return
    }
    var index = 0
    while (true) {
        var entry = metadata[index]
        // skips groups whose eight control bytes all have the high bit set and the low bit clear
        if (((entry.inv() shl 7) and entry and -9187201950435737472L) != -9187201950435737472L) {
            // Eight slots per group, seven for the last: at index == lastIndex, 0.inv() ushr 31 is
            // 1.
            val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
            for (slot in 0 until slotCount) {
                // control bytes below 0x80 mark full slots
                if ((entry and 0xFFL) < 128L) {
                    // Group index times eight plus slot locates the element; group 2, slot 5 is
                    // element 21.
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
