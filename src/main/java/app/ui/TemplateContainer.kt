/*
 * Keeps four parallel structures in step for a container view: the template child list, the host
 * objects built for it, the layout node tree and the Android ViewGroup. bindTemplateData replaces
 * the template list, then either builds hosts fresh or diffs the list without "If" entries against
 * the previous one, falling back to a full rebuild when the diff fails; syncChildren then binds
 * data to hosts by position. onModelBound either repeats one child per item of a list property or
 * swaps in the host of the first true branch of each "If" entry, tracking those hosts in
 * conditionalChildren. All child changes go through attachChild and removeChildAt, which move
 * childViews, the node wrapper and the view together so their positions stay equal.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.nimblecard.tako.model.ConditionNode
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData

abstract class TemplateContainer<V_TYPE : ViewGroup>(context: NimbleTemplateContext) :
    BaseNimbleViewManager<V_TYPE>(context),
    NimbleContainerNode {

    /**
     * Full template child list, "If" entries included; its indices are the keys of
     * conditionalChildren, so every insertion or removal here must shift those keys.
     */
    val templateChildren = mutableListOf<TemplateData>()
    /**
     * Maps the template index of an "If" entry to the condition and host currently attached for
     * it; a null value means that branch host has been removed.
     */
    var conditionalChildren = mutableMapOf<Int, Pair<ConditionNode, NimbleTemplateHost>?>()
    var lastParams: Map<String, Any?>? = null
    /**
     * Hosts in the same order as the view's children and nodeWrapper.children, so one position
     * addresses all three.
     */
    val childViews: MutableList<NimbleTemplateHost> = mutableListOf()
    final override val children: List<NimbleTemplateHost>
        get() = childViews

    /**
     * The new children replace the old ones; an empty template skips all view work here and leaves
     * host creation to onModelBound.
     */
    override fun bindTemplateData(data: TemplateData?) {
        super.bindTemplateData(data)
        templateChildren.clear()

        data?.children?.let { templateChildren.addAll(it) }

        if (!TemplateUtils.isEmptyTemplate(data)) {
            val container = view
            // "If" entries get their hosts in onModelBound, so they are kept out of the diff and
            // out of position binding.
            val filtered = templateChildren.filterNot { it.type == "If" }
            // With no attached views, or an unchanged list, the diff is skipped: syncChildren then
            // creates every host or only rebinds data.
            if (container.childCount == 0 || filteredChildren == filtered || container.childCount == 0) {
                syncChildren(container, filtered)
            } else {
                try {
                    // On the first non-empty bind no previous list exists, so the diff runs
                    // against an empty list and every entry counts as an insert.
                    val currentList = filteredChildren ?: emptyList()
                    val diffCallback = TemplateDiffCallback(currentList, filtered)
                    val result = ListDiffer.calculateDiff(diffCallback, false)
                    val updateCallback = TemplateListAdapterCallback(filtered, this, container)
                    result.dispatchUpdatesTo(updateCallback)
                } catch (e: IndexOutOfBoundsException) {
                    // The diff could not be applied, so all children are removed and created again
                    removeAllChildren(container)
                } finally {
                    // Runs after a successful diff and after the catch alike; after the catch the
                    // view is empty, so syncChildren recreates every host instead of only
                    // rebinding.
                    syncChildren(container, filtered)
                }
            }
            // Remembered so the next bind diffs against this list.
            filteredChildren = filtered
        }
    }

    /**
     * Does nothing unless the child is among childViews. When its data is found at a model index,
     * condition keys above that index move down by one, e.g. removing index 1 turns key 3 into 2
     * and drops key 1.
     */
    final override fun removeChild(child: ChildData) {
        val index = childViews.indexOf(child)
        if (index > -1) {
            val data = child.templateData
            val modelIndex = data?.let { templateChildren.indexOf(it) } ?: -1
            if (data != null && modelIndex >= 0) {
                ListProtector.remove(templateChildren, modelIndex)
                shiftConditionKeys(modelIndex, -1)
            } else {
                // Removal by value, which leaves the list unchanged when no equal entry exists.
                templateChildren.remove(data)
            }
            removeChildAt(index, view)
        }
    }

    /**
     * Template data is added only when not already present, at index or at the end for a negative
     * index, and condition keys at or above it move up by one; the host is attached in both cases.
     */
    final override fun insertChild(container: ViewGroup, child: ChildData, index: Int) {
        if (!templateChildren.contains(child.templateData)) {
            child.templateData?.let { data ->
                val insertIndex = if (index >= 0) index else templateChildren.size
                ListProtector.add(templateChildren, insertIndex, data)
                shiftConditionKeys(insertIndex, 1)
            }
        }
        attachChild(container, child, index)
    }

    var filteredChildren: List<TemplateData>? = null

    /**
     * Hosts are created only when the view has no children at all; otherwise existing hosts are
     * just rebound.
     */
    fun syncChildren(container: ViewGroup, children: List<TemplateData>?) {
        if (container.childCount == 0) {
            if (!children.isNullOrEmpty()) {
                children.onEach { child ->
                    if (child.type != "If") {
                        templateContext.createTemplateHost(child.type).also {
                            attachChild(container, it, -1)
                        }
                    }
                }
            }
        }

        // Branch hosts belong to "If" entries and take their data in onModelBound, so position
        // binding skips them: with hosts [A, B(branch), C] and data [d0, d1], A gets d0 and C gets
        // d1.
        val branchHosts = conditionalChildren.values.mapNotNull { it?.second }
        var dataIndex = 0
        for (child in childViews) {
            if (child in branchHosts) continue
            children?.let { ListProtector.get(it, dataIndex) }?.let { child.bindTemplateData(it) }
            dataIndex++
        }
    }

    /**
     * A negative index appends. The host is added to childViews, the layout node tree, the native
     * node, nodeWrapper.children and the view, all at the same insertIndex, so a wrong index in
     * one place shifts positions for later removals.
     */
    fun attachChild(container: ViewGroup?, host: NimbleTemplateHost, index: Int) {
        val parent = container ?: view
        val insertIndex = if (index >= 0) index else childViews.size
        ListProtector.add(childViews, insertIndex, host)

        val parentNode = nodeWrapper.node
        parentNode.LJI = null

        val child = host.renderer
        val childNode = child.node
        check(childNode.LJ == null) { "Child already has a parent, it must be removed first." }
        // LIZLLL is created lazily on the first child.
        if (parentNode.LIZLLL == null)
            parentNode.LIZLLL = mutableListOf()
        if (insertIndex == -1)
            parentNode.LIZLLL!!.add(childNode)
        else ListProtector.add(parentNode.LIZLLL, insertIndex, childNode)
        childNode.LJ = parentNode
        parentNode.nativeInsertChild(parentNode.LIZ, childNode.LIZ, insertIndex)

        ListProtector.add(nodeWrapper.children, insertIndex, child)
        // The container becomes the host's layout listener; removeChildAt and removeAllChildren
        // clear it again.
        host.layoutListener = this
        parent.addView(host.view, insertIndex)
    }

    /**
     * Removes the child at [position] from the container view, the child list and the layout node.
     */
    fun removeChildAt(position: Int, container: ViewGroup) {
        // The host is captured before removal so refresh can run after it has left the view, the
        // list and the node tree.
        val host = childViews.getOrNull(position)
        container.removeViewAt(position)
        val viewParent = childViews.getOrNull(position)
        viewParent?.layoutListener = null
        ListProtector.remove(childViews, position)
        nodeWrapper.removeChildAt(position)
        host?.refresh()
    }

    /**
     * Does nothing when the node wrapper has no children.
     */
    fun removeAllChildren(container: ViewGroup) {
        if (nodeWrapper.childCount() == 0)
            return
        // Nodes are removed from the highest index down so the remaining indices stay valid during
        // the loop.
        for (i in nodeWrapper.childCount() - 1 downTo 0) {
            nodeWrapper.removeChildAt(i)
        }
        container.removeAllViews()
        for (host in childViews) {
            host.layoutListener = null
            host.refresh()
        }
        childViews.clear()
    }

    /**
     * Returns the position in childViews of the host stored for conditionIndex when its stored
     * condition equals conditionNode, else -1; e.g. with conditionalChildren[2] = (c, H) and
     * childViews [A, H], the result for (c, 2) is 1.
     */
    fun indexOfCondition(conditionNode: ConditionNode, conditionIndex: Int): Int {
        var count = 0
        for (host in childViews) {
            val (chosenCondition, chosenChild) = conditionalChildren[conditionIndex] ?: (null to null)
            if (chosenChild == host && chosenCondition == conditionNode) {
                return count
            }
            count++
        }
        return -1
    }

    /**
     * Insertion shifts keys at or above startIndex, e.g. delta 1 at 2 turns {1, 2, 4} into {1, 3,
     * 5}; removal drops the key at startIndex and lowers those above, e.g. delta -1 at 2 turns {1,
     * 2, 4} into {1, 3}. A new map keeps shifted keys from overwriting unshifted ones.
     */
    fun shiftConditionKeys(startIndex: Int, delta: Int) {
        if (delta == 0 || conditionalChildren.isEmpty())
            return
        val shifted = mutableMapOf<Int, Pair<ConditionNode, NimbleTemplateHost>?>()
        for ((key, value) in conditionalChildren) {
            val newKey = when {
                delta > 0 && key >= startIndex -> key + delta
                delta < 0 && key > startIndex -> key + delta
                else -> key
            }
            if (delta < 0 && key == startIndex)
                continue
            shifted[newKey] = value
        }
        conditionalChildren = shifted
    }

    final override fun onModelBound(params: Map<String, Any?>, viewSlotData: NimItemData?) {
        if (TemplateUtils.isEmptyTemplate(templateData)) {
            val loopVariables = templateData?.loopVariables
            val children = templateData?.children ?: emptyList()
            val prop = templateData?.variable?.let { getProp(it) }
            val itemsList = prop as? List<*>
            // Item count minus host count: 5 items and 3 hosts append 2 hosts, 1 item and 3 hosts
            // removes 2 from the end.
            val changes = (itemsList?.size ?: 0) - childViews.size
            val container = view

            val ifChild = children.getOrNull(0)

            // Per-item branch mode rebuilds every host on each bind. For each item the first
            // condition whose expression evaluates to true, or that has no expression, wins; items
            // without a match get no host. itemIndices maps host position to item index, e.g.
            // matches on items 0 and 2 give hosts [h0, h2] and itemIndices [0, 2].
            if (ifChild?.type == "If") {
                removeAllChildren(container)
                val itemIndices = mutableListOf<Int>()
                itemsList?.forEachIndexed { index, item ->
                    val loopData = LoopData(index, loopVariables, item)
                    val ifNode = ifChild?.conditions?.firstOrNull { conditionNode ->
                        val conditionValue = conditionNode.expression?.let {
                            // A result that is not a Boolean counts as false.
                            callAbility(it, loopData.toVariableMap()) as? Boolean
                        } ?: run {
                            false
                        }
                        conditionValue == true || conditionNode.expression == null
                    }
                    if (ifNode == null) null
                    else {
                        templateContext.createTemplateHost(ifNode.node?.type).also {
                            attachChild(container, it, -1)
                            it.bindTemplateData(ifNode.node)
                            itemIndices.add(index)
                        }
                    }
                }
                for (i in 0 until childViews.size) {
                    val host = ListProtector.get(childViews, i)
                    val itemIndex = itemIndices[i]
                    val loopData = LoopData(itemIndex, loopVariables, itemsList?.getOrNull(itemIndex) as? Map<String, Any?>)
                    // A given viewSlotData is the same object for every host, so its loopDataList
                    // gains one entry per host; without it each host gets a fresh NimItemData.
                    val slotData = viewSlotData ?: NimItemData(null)
                    slotData.loopDataList.add(loopData)
                    host.dispatchEvent(params, slotData)
                }
                return
            }
            when {
                changes > 0 -> {
                    for (i in 0 until changes) {
                        // Every appended host is built from and bound to the first template child.
                        if (ifChild != null) {
                            templateContext.createTemplateHost(ifChild.type).also {
                                attachChild(container, it, -1)
                                it.bindTemplateData(ifChild)
                            }
                        }
                    }
                }
                changes < 0 -> {
                    repeat(-changes) {
                        // Hosts are removed from the end of the view.
                        val last = container.childCount - 1
                        if (last >= 0)
                            removeChildAt(last, view)
                    }
                }
            }
            for (i in 0 until childViews.size) {
                val host = ListProtector.get(childViews, i)
                val loopData = LoopData(i, loopVariables, itemsList?.getOrNull(i) as? Map<String, Any?>)
                val slotData = viewSlotData ?: NimItemData(null)
                slotData.loopDataList.add(loopData)
                host.dispatchEvent(params, slotData)
            }
        } else {
            val container = view
            // Per "If" index, the condition chosen in this pass; null means none chosen yet, and
            // later indices use the nulls to count "If" entries that produced no host.
            val childCondition = mutableMapOf<Int, ConditionNode?>()
            lastParams = params
            templateChildren.forEachIndexed { index, item ->
                if (item.type == "If") {
                    childCondition[index] = null
                    item.conditions?.forEach { conditionNode ->
                        val conditionValue = conditionNode.expression?.let { getProp(it) } as? Boolean
                        val isExpressionAlwaysTrue =
                            conditionValue == true || conditionNode.expression.isNullOrEmpty()
                        // Only the first true condition of each "If" entry is applied.
                        if (isExpressionAlwaysTrue && childCondition[index] == null) {
                            // The view position is the template index minus earlier "If" entries
                            // with no chosen branch, e.g. for [If (none true), Text, If] the
                            // second If lands at position 1.
                            val removedCount = childCondition.filter { it.key < index }.count { it.value == null }
                            val newIndex = index - removedCount
                            val existing = conditionalChildren[index]
                            // A new host is built only when the stored condition differs and no
                            // attached host already matches; the old branch host for this index is
                            // found in childViews and removed first.
                            if (existing?.first != conditionNode && indexOfCondition(conditionNode, index) == -1) {
                                var childIndex = 0
                                for (childView in childViews) {
                                    if (conditionalChildren[index]?.second != childView) {
                                        childIndex++
                                        continue
                                    }
                                    if (childIndex != -1) {
                                        removeChildAt(childIndex, view)
                                        conditionalChildren[index] = null
                                    }
                                    break
                                }
                                val newHost = templateContext.createTemplateHost(conditionNode.node?.type)
                                conditionalChildren[index] = conditionNode to newHost
                                attachChild(container, newHost, newIndex)
                                newHost.bindTemplateData(conditionNode.node)
                            }
                            childCondition[index] = conditionNode
                        } else {
                            // Conditions that are false or come after the chosen one remove their
                            // host when it is attached for this index.
                            val removedIndex = indexOfCondition(conditionNode, index)
                            if (removedIndex != -1) {
                                removeChildAt(removedIndex, view)
                                conditionalChildren[index] = null
                            }
                        }
                    }
                }
            }
            for (i in 0 until childViews.size) {
                ListProtector.get(childViews, i).dispatchEvent(params, viewSlotData)
            }
        }
    }

    /**
     * Skipped while the view is GONE. Each child's padding comes from four LIZJ entries defaulting
     * to 0: left from entry 2, top from entry 3, right as entry 0 plus left, bottom as entry 1
     * plus top; LIZJ [10, 20, 3, 4] gives (3, 4, 13, 24).
     */
    final override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (view.visibility == View.GONE) return
        super.setPadding(left, top, right, bottom)
        childViews.forEach { host ->
            val childLeft = 0f.plus(host.renderer.node.LIZJ?.get(2) ?: 0f).toInt()
            val childTop = 0f.plus(host.renderer.node.LIZJ?.get(3) ?: 0f).toInt()
            host.setPadding(
                childLeft,
                childTop,
                (host.renderer.node.LIZJ?.get(0) ?: 0f).toInt() + childLeft,
                (host.renderer.node.LIZJ?.get(1) ?: 0f).toInt() + childTop,
            )
        }
    }

    final override fun applyTemplateLayout(isInitializing: Boolean) {
        super.applyTemplateLayout(isInitializing)
        val layout = templateData?.layout

        // Putting the update call before "|| changed" makes every key run; with the operands
        // swapped, one change would skip all later keys.
        var changed = updateCacheIfNeeded<Boolean>("overflow", layout?.overflow, isInitializing) { value ->
            if (value != null) {
                // Overflow true turns off clipping of children and padding; a null value leaves
                // clipping unchanged.
                view.clipChildren = !value
                view.clipToPadding = !value
            }
        }

        val container = view

        changed = updateCacheIfNeeded<String>("flexDirection", layout?.flexDirection, isInitializing) {
            applyFlexDirection(it)
        } || changed

        changed = updateCacheIfNeeded<String>("justifyContent", layout?.justifyContent, isInitializing) {
            applyJustifyContent(it)
        } || changed

        changed = updateCacheIfNeeded<String>("alignItems", layout?.alignItems, isInitializing) {
            applyAlignItems(it)
        } || changed

        changed = updateCacheIfNeeded<String>("alignContent", layout?.alignContent, isInitializing) {
            applyAlignContent(it)
        } || changed

        changed = updateCacheIfNeeded<String>("flexWrap", layout?.flexWrap, isInitializing) {
            applyFlexWrap(it)
        } || changed

        // Layout is requested only when some key was applied and none is already pending.
        if (!changed) return

        if (!container.isLayoutRequested) {
            container.requestLayout()
        }
    }

    /**
     * Resolves [expression], converts it to [T] and applies it when it differs from the cached
     * value or when initializing. Returns whether the value was applied.
     */
    private inline fun <reified T> updateCacheIfNeeded(
        key: String,
        expression: String?,
        isInitializing: Boolean,
        applyValue: (T?) -> Unit,
    ): Boolean {
        val castValue = castValue<T>(expression?.let { resolveValue(it) })
        val cachedValue = layoutCache[key] as? T
        // A differing value is applied and cached; during initialization an equal value is applied
        // again without rewriting the cache.
        if (!cachedValue.deepEquals(castValue)) {
            applyValue(castValue)
            layoutCache[key] = castValue
            return true
        }
        if (isInitializing) {
            applyValue(castValue)
            return true
        }
        return false
    }

    /**
     * Converts a resolved layout value to [T], going through JSON for maps and lists.
     */
    private inline fun <reified T> castValue(raw: Any?): T? {
        // Numbers go through ValueConverter and strings through toString. A map becomes T by a
        // Gson round trip, a list becomes a typed list through TypeToken, and a string is parsed
        // as a list when T is a list type. A failed conversion prints its stack trace and keeps
        // the raw value, which the final cast turns into null unless it already is a T.
        var value = raw
        val type: Class<*> = T::class.java
        if (type == Double::class.javaObjectType) {
            value = ValueConverter.toDouble(value)
        } else if (type == Float::class.javaObjectType) {
            value = ValueConverter.toFloat(value)
        } else if (type == Int::class.javaObjectType) {
            value = ValueConverter.toInt(value)
        } else if (type == Long::class.javaObjectType) {
            value = ValueConverter.toLong(value)
        } else if (type == String::class.java) {
            value = value?.toString()
        } else if (type != String::class.java && type != Map::class.java) {
            if (value is Map<*, *> && !Map::class.java.isAssignableFrom(type)) {
                try {
                    val gson = GsonProvider.getGson()
                    value = gson.fromJson(gson.toJson(value), T::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (value is List<*>) {
                try {
                    // The reified T lets the anonymous TypeToken capture the full generic type for
                    // Gson.
                    val listType = object : TypeToken<T>() {}.type
                    if (List::class.java.isAssignableFrom(type)) {
                        val gson = GsonProvider.getGson()
                        value = gson.fromJson<Any?>(gson.toJson(value), listType)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (value is String && List::class.java.isAssignableFrom(type)) {
                value = value.parseAsList()
            }
        }
        return value as? T
    }

    /**
     * Final with an empty body, so release runs no container-specific cleanup and subclasses
     * cannot add any here.
     */
    final override fun onRelease() {
    }
}
