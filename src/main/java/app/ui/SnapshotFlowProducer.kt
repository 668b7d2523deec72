/*
 * Re-runs block whenever an object it read during its last run changes, and emits each new
 * distinct result. Reads are recorded into readSet through the observer given to the snapshot in
 * observe. A registered change observer pushes each changed set into a channel. The loop waits for
 * a change, drains all queued sets, re-runs block only on overlap and compares with the last
 * value; finally disposes the registration.
 */
package app.ui

class SnapshotFlowProducer(private val block: () -> Any?) {
    suspend fun produce(collector: FlowCollector<Any?>) {
        // Cleared before each re-run, so it holds only the reads of the most recent run.
        val readSet = ObjectSet<Any?>(6)
        val observer: (Any?) -> Unit = { readSet.add(it) }

        val channel = ChannelFactory3.createChannel(Int.MAX_VALUE, null, 6)
        // trySend does not suspend, so the callback never waits on the collector.
        val handle = ChannelFlowBuilder.registerObserver { changed, _ -> channel.trySend(changed) }

        try {
            var last = observe(observer)
            collector.emit(last)

            // The loop has no normal exit; it ends when receive or emit throws, e.g. on
            // cancellation.
            while (true) {
                var changedSet: Set<Any?>? = channel.receive()
                var shouldUpdate = false
                // Drain all pending change sets and check whether any of them touches an object read by the block
                while (changedSet != null) {
                    if (!shouldUpdate) {
                        val elements = readSet.elements
                        val metadata = readSet.metadata
                        val lastIndex = metadata.size - 2
                        var found = false
                        scan@ for (i in 0..lastIndex) {
                            var slot = metadata[i]
                            // Skip groups of eight slots that are all empty or deleted
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // Each group scans 8 slots except the last: there i - lastIndex is
                                // 0, its inversion is -1, the shift gives 1, so 7 are scanned.
                                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until slotCount) {
                                    // Only slots whose low byte is below 0x80 are compared.
                                    if ((slot and 0xFFL) < 0x80L && changedSet.contains(elements[(i shl 3) + j])) {
                                        found = true
                                        break@scan
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                        }
                        shouldUpdate = found
                    }
                    // Draining continues after a match so queued sets are consumed now instead of
                    // causing another re-run; null ends it.
                    changedSet = ChannelResultHelper.getOrNull(channel.tryReceive())
                }
                if (!shouldUpdate) {
                    continue
                }

                readSet.clear()
                val next = observe(observer)
                // Results are compared with equals, so an equal result is not emitted again.
                if (next != last) {
                    collector.emit(next)
                    last = next
                }
            }
        } finally {
            handle.dispose()
        }
    }

    /**
     * Nested finally blocks restore the previous snapshot and dispose the new one even if block
     * throws.
     */
    private fun observe(observer: (Any?) -> Unit): Any? {
        val snapshot = LayoutIdGenerator.current().takeSnapshot(observer)
        try {
            val prev = snapshot.makeCurrent()
            try {
                return block()
            } finally {
                Snapshot.restoreCurrent(prev)
            }
        } finally {
            snapshot.dispose()
        }
    }
}
