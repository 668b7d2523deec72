/*
 * Groups items only when the caller's list holds exactly the context's valid, non-ignored items,
 * in any order.
 */
package app.ui

class SameRulesMatcher : GroupStrategy() {
    override fun group(f: PipelineContext2, list: List<ScheduleItem>): List<List<ScheduleItem>>? {
        val pp: List<ScheduleItem> =
            f.items()
                .filter {
                    // 有效
                    it.isValid() &&
                            // 状态
                            !it.isIgnored()
                }
                .sortedWith { a: ScheduleItem, b: ScheduleItem ->
                    a.getName().compareTo(b.getName())
                }

        val ee: List<ScheduleItem> = list
            .sortedWith { a: ScheduleItem, b: ScheduleItem ->
                a.getName().compareTo(b.getName())
            }

        // Both sides are sorted by name only for this comparison; a match returns the original,
        // unsorted list as a single group, and any difference in members or counts returns null.
        if (pp == ee) return listOf<List<ScheduleItem>>(list)
        return null
    }
}
