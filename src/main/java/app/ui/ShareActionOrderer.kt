/*
 * Reorders share-panel items in one list through a fixed series of steps, most of them behind a
 * setting. Captions is moved beside favorite, and the list is sorted by group and then by panel.
 * Danmaku is placed beside save or clear_mode. For eligible sources a long-press protocol can drop
 * and reposition actions, and share_to_story goes last when the author is the current user. Items
 * are matched by key(), each step sees the list as the previous one left it, and the same list is
 * returned.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.longpress.SharePanelConfig
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import kotlin.jvm.internal.AwS530S0100000_3
import sorting.MergedComparator

class ShareActionOrderer(@JvmField val sharePackage: BaseSharePackage?) : ListTransformer<SharePanelItem> {
    public override fun transform(mutable: MutableList<SharePanelItem>): MutableList<SharePanelItem> {
        if (isFixedCaptionV2Enabled) {
            // i ends as favorite's first index and i2, below, as captions' first index, each -1
            // when absent.
            val iterator = mutable.iterator()
            var i13 = 0
            var i = -1
            while (true) {
                if (iterator.hasNext()) {
                    if (iterator.next().key() == "favorite") {
                        i = i13
                        break
                    }
                    i13++
                } else {
                    i = -1
                    break
                }
            }
            val iterator2 = mutable.iterator()
            var i14 = 0
            var i2 = -1
            while (true) {
                if (iterator2.hasNext()) {
                    if (iterator2.next().key() == "captions") {
                        i2 = i14
                        break
                    }
                    i14++
                } else {
                    i2 = -1
                    break
                }
            }
            // Acts only when both items exist and captions is not already directly after favorite.
            if (isFixedCaptionV2Enabled && i2 >= 0 && i >= 0 && i2 != i + 1) {
                val obj = ListProtector.remove(mutable, i2)
                // Favorite is looked up again because removing captions shifts it left when
                // captions came first, e.g. [captions, favorite, x] becomes [favorite, captions,
                // x].
                val iterator3 = mutable.iterator()
                var i15 = 0
                var i3 = -1
                while (true) {
                    if (iterator3.hasNext()) {
                        if (iterator3.next().key() == "favorite") {
                            i3 = i15
                            break
                        }
                        i15++
                    } else {
                        i3 = -1
                        break
                    }
                }
                // Put "captions" right after "favorite", also when "favorite" is the last item
                if (i3 >= 0) {
                    ListProtector.add(mutable, i3 + 1, obj)
                }
            }
        }
        // Both sorts run after the captions move and before the danmaku lookups, so danmaku's
        // neighbours are found in sorted order.
        ShareListHelper.sortByGroup(mutable)
        ShareListHelper.sortByPanel(mutable)
        if (DanmakuSettings.instance.isDanmakuShareEnabled) {
            // i10 is danmaku's first index or -1. Save (i4) and clear_mode (i12) are looked up
            // only when danmaku exists.
            val it2 = mutable.iterator()
            var i10 = 0
            while (true) {
                if (!it2.hasNext()) {
                    i10 = -1
                    break
                }
                if (it2.next().key() == "danmaku") {
                    break
                }
                i10++
            }
            if (i10 >= 0) {
                val iterator4 = mutable.iterator()
                var i11 = 0
                var i4 = -1
                while (true) {
                    if (iterator4.hasNext()) {
                        if (iterator4.next().key() == "save") {
                            i4 = i11
                            break
                        }
                        i11++
                    } else {
                        i4 = -1
                        break
                    }
                }
                val iterator5 = mutable.iterator()
                var i5 = 0
                var i12 = -1
                while (true) {
                    if (iterator5.hasNext()) {
                        if (iterator5.next().key() == "clear_mode") {
                            i12 = i5
                            break
                        }
                        i5++
                    } else {
                        i12 = -1
                        break
                    }
                }
                if (i4 >= 0) {
                    val i16 = i4 + 1
                    // Danmaku goes right after save. If it came before save, removing it shifts
                    // save left, so inserting at i4 still lands after save: [danmaku, a, save]
                    // becomes [a, save, danmaku]. [save, x, danmaku] becomes [save, danmaku, x].
                    if (i10 != i16) {
                        ListProtector.add(mutable, if (i10 < i4) i4 else i16, ListProtector.remove(mutable, i10))
                    }
                } else if (i12 >= 0 && i10 != i12 - 1) {
                    ListProtector.add(mutable, i12, ListProtector.remove(mutable, i10))
                }
            }
        }
        // enter_from may stay null. panel_source falls back to long_press when the package, extras
        // or key is missing.
        var stringR = this.sharePackage?.extras?.getString("enter_from")
        val stringR2 = sharePackage?.extras?.getString("panel_source") ?: "long_press"
        // Excluded sources and ineligible packages skip the whole long-press stage. The safe cast
        // passes null for a package that is not a SharePackage.
        if (!LongPressConfigHelper.isExcludedSource(stringR2)) {
            if (LongPressConfigHelper.isEligibleForPanel(this.sharePackage as? SharePackage, stringR)) {
                val instance = LongPressConfigHelper.getLongPressProtocol()
                // Filtered items reach mutable only through the copy at the end of reordering, so
                // with no protocol, config or usable orderList the list stays as it was.
                var listS: List<Any?> = EmptyList
                var sharePanelConfig2: SharePanelConfig? = null
                if (instance != null) {
                    val sharePanelConfig = instance.sharePanelConfig
                    listS = sharePanelConfig?.excludeAction ?: EmptyList
                    sharePanelConfig2 = sharePanelConfig
                }
                val arrayList6 = ArrayList<SharePanelItem>()
                for (sharePanelItem in mutable) {
                    if (!listS.contains(sharePanelItem.key())) {
                        arrayList6.add(sharePanelItem)
                    }
                }
                val list = ArrayList(arrayList6)
                val list2 = sharePanelConfig2?.orderList
                if (list2 != null) {
                    // Rules are sorted into a copy with MergedComparator. A null or empty result
                    // skips reordering.
                    val sortedByAsc = ListUtils.sortedCopy(
                        MergedComparator(29),
                        list2
                    )
                    if (sortedByAsc != null) {
                        val listM = ListUtils.copyOrNull(sortedByAsc)
                        if (listM != null && listM.isNotEmpty()) {
                            AwS530S0100000_3(list, 184)
                            LongPressMapUtils.trackOrderState()
                            val linkedHashMap = LinkedHashMap<SharePanelItem, Int>()
                            // size is taken before any removal, so order bounds are checked
                            // against the filtered length.
                            val size = list.size
                            val it3 = listM.iterator()
                            // First pass: a rule naming afterAction gets order set to that
                            // action's index plus one. An afterAction at index 2 yields order 3,
                            // which becomes zero-based slot 3, right after it. A rule whose
                            // afterAction is absent keeps its own order.
                            while (it3.hasNext()) {
                                val sharePanelActionOrderRule = it3.next()
                                val afterAction = sharePanelActionOrderRule.afterAction
                                if (afterAction != null) {
                                    var i18 = 0
                                    for (sharePanelItem2 in list) {
                                        if (sharePanelItem2.key() == afterAction) {
                                            if (i18 != -1) {
                                                sharePanelActionOrderRule.order = i18 + 1
                                            }
                                            break
                                        }
                                        i18++
                                    }
                                }
                            }
                            // Second pass: the inner loop does not break, so the last item whose
                            // key equals the rule's action is the one moved.
                            for (sharePanelActionOrderRule in listM) {
                                var i21 = -1
                                var sharePanelItem4: SharePanelItem? = null
                                var i22 = 0
                                for (sharePanelItem3 in list) {
                                    val i23 = i22 + 1
                                    val sharePanelItem5 = sharePanelItem3
                                    if (sharePanelItem5.key() == sharePanelActionOrderRule.action) {
                                        i21 = i22
                                        sharePanelItem4 = sharePanelItem5
                                    }
                                    i22 = i23
                                }
                                val order = sharePanelActionOrderRule.order
                                // order is one-based. A null order becomes -1 and is rejected
                                // below. With size 6, order 7 gives 6 and is also rejected.
                                val iIntValue3 = (order ?: 0) - 1
                                if (sharePanelItem4 != null && i21 != -1 && iIntValue3 < size && iIntValue3 >= 0) {
                                    // Matched items leave the list before any reinsertion, so
                                    // targets count positions among the remaining items.
                                    ListProtector.remove(list, i21)
                                    linkedHashMap.put(sharePanelItem4, Integer.valueOf(iIntValue3))
                                }
                            }
                            // Reinsertion follows rule order, which the LinkedHashMap keeps. Each
                            // insert shifts everything at or after its index, so a later rule with
                            // a smaller target pushes an earlier-placed item right.
                            for ((key2, value2) in linkedHashMap.entries) {
                                val target_index = value2
                                if (target_index <= list.size) {
                                    ListProtector.add(list, target_index, key2)
                                }
                            }
                            AwS530S0100000_3(list, 185)
                            LongPressMapUtils.trackOrderState()
                            // The caller's list object is refilled in place, so references to it
                            // see the new order.
                            mutable.clear()
                            mutable.addAll(list)
                        }
                    }
                }
            }
        }
        // Runs only when the experiment value is 1. It acts only when author_id is non-empty and
        // equals the current user's non-empty uid.
        if (ShareStoryExperiment.storyEnabled.value.toInt() == 1) {
            val string = sharePackage?.extras?.getString("author_id")
            val user = (ServiceLocator31.getService() as AccountUserServiceImpl).getCurUser()
            val uid = user?.getUid()
            if (uid != null) {
                if (string != null && string.length != 0) {
                    if (uid.length != 0 && string == uid) {
                        val iterator2 = mutable.iterator()
                        var i19 = 0
                        var i20 = -1
                        while (true) {
                            if (iterator2.hasNext()) {
                                if (iterator2.next().key() == "share_to_story") {
                                    i20 = i19
                                    break
                                }
                                i19++
                            } else {
                                i20 = -1
                                break
                            }
                        }
                        // Moves share_to_story to the end unless it is already last, e.g. [a,
                        // share_to_story, b] becomes [a, b, share_to_story].
                        if (i20 >= 0 && i20 != mutable.size - 1) {
                            val obj2 = ListProtector.remove(mutable, i20)
                            mutable.add(obj2 as SharePanelItem)
                        }
                    }
                }
            }
        }
        return mutable
    }
}
