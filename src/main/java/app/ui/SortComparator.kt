/*
 * Seven comparators are selected by kind, each ranking items by data in captured0: a count map, a
 * list of pairs reached by index, an affinity map, a position map or a list giving an explicit
 * order. Several pass B before A to CompareUtils.compareValues, reversing the order, and an
 * unknown kind treats every pair as equal.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.affinity.model.SocialAffinityItem
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.Comparator

class SortComparator(var captured0: Any?, val kind: Int) : Comparator<Any?> {
    /**
     * Missing counts are treated as 0. Example: counts {a=3} with b absent gives 3.compareTo(0),
     * which is positive, so b sorts first.
     */
    fun compare0(`$s`: SortComparator, a: Any?, b: Any?): Int {
        val counts = `$s`.captured0 as Map<*, *>
        val countA = counts[a] as Int?
        val valueA = countA ?: 0
        val countB = counts[b] as Int?
        return valueA.compareTo(countB ?: 0)
    }

    /**
     * Counts are keyed by Effect id, missing ones count as 0, and B is passed first.
     */
    fun compare1(`$s`: SortComparator, a: Any?, b: Any?): Int {
        val counts = `$s`.captured0 as Map<*, *>
        val effectB = b as Effect
        val countB = counts[effectB.getId()] as Int?
        val valueB = countB ?: 0
        val effectA = a as Effect
        val countA = counts[effectA.getId()] as Int?
        return CompareUtils.compareValues(valueB, countA ?: 0)
    }

    /**
     * a and b are indices into the captured list; the Float first of each pair is compared, with
     * B's value first.
     */
    fun compare2(`$s`: SortComparator, a: Any?, b: Any?): Int {
        val indexB = (b as Number).toInt()
        val firstB = (ListProtector.get(`$s`.captured0 as List<*>, indexB) as Pair<*, *>).first as Float?
        val indexA = (a as Number).toInt()
        return CompareUtils.compareValues(firstB, (ListProtector.get(`$s`.captured0 as List<*>, indexA) as Pair<*, *>).first as Float?)
    }

    /**
     * Looks up each user's SocialAffinityItem by uid string and compares scores with B first; a
     * user absent from the map passes a null score.
     */
    fun compare3(`$s`: SortComparator, a: Any?, b: Any?): Int {
        val socialUserInfo = b as PublishSocialUserInfo
        val itemB = (`$s`.captured0 as Map<*, *>)[socialUserInfo.uid.toString()] as SocialAffinityItem?
        val scoreB = itemB?.score
        val userInfoA = a as PublishSocialUserInfo
        val itemA = (`$s`.captured0 as Map<*, *>)[userInfoA.uid.toString()] as SocialAffinityItem?
        return CompareUtils.compareValues(scoreB, itemA?.score)
    }

    fun compare4(`$s`: SortComparator, a: Any?, b: Any?): Int {
        val order = `$s`.captured0 as List<*>
        val iterator = order.iterator()
        var index = 0
        var indexA = 0
        while (true) {
            if (!iterator.hasNext()) {
                indexA = -1
                break
            }
            if (a == iterator.next()) {
                break
            }
            indexA++
        }
        // Items missing from the list sort last
        var indexB = Int.MAX_VALUE
        // Example: order [x, y, z] with a = z and b absent gives compareValues(2, Int.MAX_VALUE).
        val positionA = if (indexA < 0) Int.MAX_VALUE else indexA
        for (item in order) {
            if (b != item) {
                index++
                continue
            }
            if (index >= 0) {
                indexB = index
            }
            break
        }
        return CompareUtils.compareValues(positionA, indexB)
    }

    /**
     * ArrayList.indexOf returns -1 for an absent item, so unlike compare4 an unknown item gets
     * position -1.
     */
    fun compare5(`$s`: SortComparator, a: Any?, b: Any?): Int {
        val list2 = `$s`.captured0 as ArrayList<Any?>
        return CompareUtils.compareValues(list2.indexOf(a), list2.indexOf(b))
    }

    /**
     * Compares stored positions with A first; an item with no entry passes null.
     */
    fun compare6(`$s`: SortComparator, a: Any?, b: Any?): Int {
        val positions = `$s`.captured0 as Map<*, *>
        return CompareUtils.compareValues(positions[a] as Int?, positions[b] as Int?)
    }

    override fun compare(a: Any?, b: Any?): Int {
        return when (this.kind) {
            0 -> compare0(this, a, b)
            1 -> compare1(this, a, b)
            2 -> compare2(this, a, b)
            3 -> compare3(this, a, b)
            4 -> compare4(this, a, b)
            5 -> compare5(this, a, b)
            6 -> compare6(this, a, b)
            else -> 0
        }
    }
}
