/*
 * Diff item for a keyed group with a category, an optional header, deferred chat items and a map
 * of slot items keyed by a KClass of each item's class. Identity is the key. Contents compare
 * category, header and each slot item pairwise; the items state is not compared. When
 * FeatureFlags9.flag is on, the payload lists the slot classes whose items are equal in both
 * groups.
 */
package app.ui

open class SlotGroupItem(
    private val key: String,
    private val category: EdgeEvent,
    private val items: ActionsState<DeferredValue2<List<ChatItem2>>> = ActionsState(LazyFactory2 {
        emptyList()
    }),
    private val header: MessageWrapper4? = null,
    private val slotItems: MutableMap<AssemType<out Any>, BaseDiffItem3> = mutableMapOf()
) : DiffItem2 {

    open fun getItems(): ActionsState<DeferredValue2<List<ChatItem2>>> {
        return items
    }

    open fun getHeader(): MessageWrapper4? {
        return header
    }

    open fun getCategory(): EdgeEvent {
        return category
    }

    open fun getKey(): String {
        return key
    }

    fun addSlotItem(item: BaseDiffItem3) {
        // A later item of the same class replaces the earlier one, so a group holds at most one
        // slot item per class.
        slotItems[ReflectionFactoryHolder.createKClass(item.javaClass)] = item
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        (seu as? SlotGroupItem)?.let { chatBubbleGroupItem ->
            return areItemTheSame(seu) &&
                    getCategory() == chatBubbleGroupItem.getCategory() &&
                    getHeader() == chatBubbleGroupItem.getHeader() &&
                    chatBubbleGroupItem.slotItems.let { diffItemList ->
                        slotItems.size == diffItemList.size &&
                                slotItems.keys.all { key ->
                                    val diffItem = slotItems[key]
                                    // The sizes are already equal, so walking this map's keys is
                                    // enough; a key absent from the other map makes the result
                                    // false.
                                    val otherDiffItem = diffItemList[key]
                                    otherDiffItem != null && diffItem != null &&
                                            diffItem.areContentsTheSame(otherDiffItem)
                                }
                    }
        }
        // Reached when seu is not a SlotGroupItem.
        return false
    }

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return (seu as? SlotGroupItem) != null && getKey() == seu.getKey()
    }

    final override fun getChangePayload(seu: DiffItem2): Any? {
        (seu as? SlotGroupItem)?.let { biz ->
            if (FeatureFlags9.flag.value) {
                return SkeletonItemDiff(
                    slotItems.mapNotNull { (key, cdo) ->
                        if (biz.slotItems[key] == cdo) {
                            key
                        } else {
                            null
                        }
                    }.toSet()
                )
            }
        }
        // Null when the flag is off or seu is another type.
        return null
    }
}
