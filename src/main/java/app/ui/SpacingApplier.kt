/*
 * Inserts vertical gaps around markdown blocks while they are rendered, and only for the V2 scene.
 * applyStartSpacing and applyEndSpacing each pick a SpacingType from the node's kind, its siblings
 * and its list ancestors. Both end in applySpacing, which looks up the size in config.spacings and
 * writes a spacer line carrying a size span. A null type, or a type with no configured size, adds
 * nothing. In debug mode the spacer also shows its size and reason and is colored by type.
 */
package app.ui

import android.graphics.Color
import android.os.Build
import android.text.style.AbsoluteSizeSpan
import com.larus.business.markdown.api.model.CustomSpaceScene
import com.larus.business.markdown.impl.markwon.space.CustomSpaceDebugForV2

object SpacingApplier {
    /**
     * The rules run top to bottom and each match overwrites type, so the later rule wins. For
     * example, an H2 with a previous sibling inside a bullet list gets the heading extra-top gap
     * rather than the natural one. HTML nodes decide on their own and return early once a previous
     * sibling is found.
     */
    fun MarkwonVisitor.applyStartSpacing(n: MarkdownNode, config: SpacingConfig, isDebug: Boolean) {
        if (config.scene != CustomSpaceScene.V2) return
        var type: SpacingType? = null
        var reason: String? = null
        val parent = n.parent()
        // 嵌套列表首项上方间距
        if ((n is BulletListNode || n is ListItemNode)) {
            // Counts list and list-item ancestors. A top-level list has none, so it gets no gap
            // from this rule even as a first child.
            var nestedLevel = 0
            var p: MarkdownNode? = n.parent()
            while (p != null) {
                if (p is BulletListNode || p is ListItemNode) nestedLevel++
                p = p.parent()
            }
            if (nestedLevel > 0 && n == parent?.firstChild) {
                type = SpacingType.V2_SPACE_ITEM_BETWEEN
                reason = "onLine: start spacing before the first item of a nested list"
            }
        }
        // 列表项中非段落块前的间距
        if (parent is BulletListNode && n !is ParagraphNode) {
            type = SpacingType.V2_SPACE_NATURAL_SEGMENT
            reason = "onLine: start spacing before non-list blocks in list item"
        }
        // 给H1、H2、H3附加额外的顶部间距
        if (n is HeadingNode) {
            // Applies only to H1 to H3 that follow a sibling; a heading that is first in its
            // parent gets nothing from this rule.
            if (n.level <= 3 && n.prev != null) {
                type = SpacingType.V2_SPACE_HEADING_EXTRA_TOP
                reason = "onLine: start extra top margin before H1/H2/H3 headings"
            }
        }
        // HTML 节点：根据前一个节点和所在的列表决定间距
        if (n is HtmlBlockNode || n is HtmlInlineNode) {
            var cur: MarkdownNode? = n
            // Climbs from n until some node on its ancestor path has a previous sibling. The
            // checks below then look at n's own ancestors and parent, not at cur.
            while (cur != null) {
                if (cur.prev != null) {
                    // 找到具体的 block 类型
                    var inNode = cur.prev!!
                    while ((inNode is ParagraphNode) || (inNode is BlockQuoteNode)) {
                        inNode = inNode.lastChild ?: break
                    }

                    // 检查所有 parent 中是否存在 ListItemNode 或 BulletListNode
                    var p: MarkdownNode? = n.parent()
                    while (p != null) {
                        // A list ancestor at any depth settles the type before the parent's
                        // previous sibling is examined.
                        if (p is BulletListNode || p is ListItemNode) {
                            type = SpacingType.V2_SPACE_ITEM_BETWEEN
                            reason = "new: start: cur.prev!=null"
                            if (isDebug) {
                                applySpacing(config, type, isDebug, reason)
                            } else {
                                applySpacing(config, type, isDebug)
                            }
                            return
                        }
                        p = p.parent()
                    }

                    // 检查 parent 的 prev 是否是 ListItemNode
                    if (n.parent()?.prev != null) {
                        val prevSibling = n.parent()?.prev!!
                        if (prevSibling !is BulletListNode && prevSibling !is ListItemNode) {
                            // 普通 parent.prev，加普通 natural 间距
                            type = SpacingType.V2_SPACE_NATURAL_SEGMENT
                            reason = "new: start: parent.prev=${prevSibling.javaClass.simpleName}"
                            if (isDebug) {
                                applySpacing(config, type, isDebug, reason)
                            } else {
                                applySpacing(config, type, isDebug)
                            }
                            return
                        } else {
                            // 明确是 ListItem 前一个兄弟节点，加 item 间距
                            type = SpacingType.V2_SPACE_ITEM_BETWEEN
                            reason = "new: start: parent.prev=ListItem"
                            if (isDebug) {
                                applySpacing(config, type, isDebug, reason)
                            } else {
                                applySpacing(config, type, isDebug)
                            }
                            return
                        }
                    }
                    // 最终兜底：parent.prev 为空，普通自然段间距
                    type = SpacingType.V2_SPACE_NATURAL_SEGMENT
                    reason = "new: start: prev=null,parent.prev=null"

                    if (isDebug) {
                        applySpacing(config, type, isDebug, reason)
                    } else {
                        applySpacing(config, type, isDebug)
                    }
                    return
                }

                cur = cur.parent()
                if (cur == null) break
            }
            // 向上都没有前一个节点
            reason = "new: start nativeView at the beginning"
            // A null type makes the final applySpacing call return without output, so an HTML node
            // with no earlier sibling anywhere up its path gets no top gap.
            type = null
        }

        // The reason is passed only in debug mode, the only case in which applySpacing uses it.
        if (isDebug) {
            applySpacing(config, type, isDebug, reason)
        } else {
            applySpacing(config, type, isDebug)
        }
    }

    /**
     * Only nodes with a next sibling get an end gap, so the last child of any parent adds nothing
     * here. The default is natural spacing, and later rules overwrite earlier ones in order.
     */
    fun MarkwonVisitor.applyEndSpacing(n: MarkdownNode, config: SpacingConfig, isDebug: Boolean) {
        if (config.scene != CustomSpaceScene.V2) return
        val nextNode = n.next ?: return
        var type: SpacingType? = SpacingType.V2_SPACE_NATURAL_SEGMENT
        var reason = ""
        when (nextNode) {
            is HeadingNode -> {
                // Between two headings a single fixed gap applies. After body text the gap depends
                // on the next heading's level: H1 and H2 have their own types, and H3 and below
                // use natural spacing.
                type = if (n is HeadingNode) {
                    SpacingType.V2_SPACE_HEADING_BETWEEN
                } else {
                    when (nextNode.level) {
                        1 -> SpacingType.V2_SPACE_HEADING_1
                        2 -> SpacingType.V2_SPACE_HEADING_2
                        else -> SpacingType.V2_SPACE_NATURAL_SEGMENT
                    }
                }
                reason = when (type) {
                    SpacingType.V2_SPACE_HEADING_BETWEEN -> {
                        "onLine: end spacing between headings"
                    }
                    SpacingType.V2_SPACE_HEADING_1 -> {
                        "onLine: end spacing before H1 after body"
                    }
                    SpacingType.V2_SPACE_HEADING_2 -> {
                        "onLine: end spacing before H2 after body"
                    }
                    else -> {
                        "onLine: end spacing before H3 after body"
                    }
                }
            }
            else -> {
                reason = "onLine: end default spacing between body paragraphs"
            }
        }
        // 相邻ListItem
        if ((nextNode is ListItemNode || nextNode is BulletListNode) && (n is ListItemNode || n is BulletListNode)) {
            // Any mix of ListItemNode and BulletListNode on the two sides counts, such as an item
            // followed by a bullet list.
            type = SpacingType.V2_SPACE_ITEM_BETWEEN
            reason = "onLine: end spacing between list items"
        }
        // 相邻List-不同类型
        if ((nextNode is OrderedListNode || nextNode is UnorderedListNode) && (n is OrderedListNode || n is UnorderedListNode)) {
            type = SpacingType.V2_SPACE_ITEM_BETWEEN
            reason = "onLine: end spacing between ordered and unordered lists"
        }
        // 相邻Blockquote || blockquote和其他类型相邻
        if (((nextNode is BlockQuoteNode) || (n is BlockQuoteNode))) {
            type = SpacingType.V2_SPACE_ITEM_BETWEEN
            reason = "onLine: end spacing between blockquote and other blocks"
            // A blockquote next to another kind of block gets item spacing, but two adjacent
            // blockquotes fall back to natural spacing.
            if (((nextNode is BlockQuoteNode) && (n is BlockQuoteNode))) {
                type = SpacingType.V2_SPACE_NATURAL_SEGMENT
                reason = "onLine: end spacing between blockquotes"
            }
        }
        // 与分隔线相邻
        if (nextNode is ThematicBreakNode || n is ThematicBreakNode) {
            // This is checked after the list and blockquote rules, so it overrides them: a
            // blockquote followed by a break gets HEADING_2 spacing.
            type = SpacingType.V2_SPACE_HEADING_2
            reason = "onLine: end spacing around horizontal rule"
        }
        if (n is HtmlBlockNode || n is HtmlInlineNode) {
            // Because n.next is non-null at this point, the first pass takes the next-sibling
            // branch with cur equal to n, so block starts as n's next sibling.
            var cur: MarkdownNode? = n
            search@ while (true) {
                if (cur!!.next != null) {
                    var block: MarkdownNode? = cur.next
                    // 深入段落和引用块的第一个子节点
                    while (block is ParagraphNode || block is BlockQuoteNode) {
                        // block ends at the first node down the first-child chain that is neither
                        // a paragraph nor a quote. If a paragraph or quote has no children, block
                        // stays on it.
                        block = block?.firstChild ?: break
                    }
                    // 是否属于列表项
                    var curP: MarkdownNode? = n.parent()
                    while (curP != null) {
                        if (curP is BulletListNode || curP is ListItemNode) {
                            type = SpacingType.V2_SPACE_ITEM_BETWEEN
                            reason = "new: end : cur.next!=null"
                            break@search
                        }
                        curP = curP.parent()
                    }
                    // 父节点的下一个兄弟节点
                    if (n.parent()?.next != null) {
                        val nextP = n.parent()!!.next!!
                        if (nextP !is BulletListNode && nextP !is ListItemNode) {
                            type = SpacingType.V2_SPACE_NATURAL_SEGMENT
                            reason = "new: end : parent.next=" + nextP.javaClass.simpleName
                        } else {
                            type = SpacingType.V2_SPACE_ITEM_BETWEEN
                            reason = "new: end : parent.next=ListItem"
                        }
                    } else {
                        when (block) {
                            is HeadingNode -> {
                                // For example, an HTML node followed by an H1 gets HEADING_1
                                // spacing, and one followed by an H3 gets natural spacing.
                                if (block.level == 1) {
                                    type = SpacingType.V2_SPACE_HEADING_1
                                    reason = "new: end  next of nativeView is heading1"
                                } else if (block.level == 2) {
                                    type = SpacingType.V2_SPACE_HEADING_2
                                    reason = "new: end  next of nativeView is heading2"
                                } else {
                                    type = SpacingType.V2_SPACE_NATURAL_SEGMENT
                                    reason = "new: end  next of nativeView is other type"
                                }
                            }
                            else -> {
                                type = SpacingType.V2_SPACE_NATURAL_SEGMENT
                                reason = "new: end  next of nativeView is other type"
                            }
                        }
                    }
                    break
                } else {
                    if (cur.parent() != null) {
                        cur = cur.parent()
                        continue
                    } else {
                        type = null
                        reason  = "new: end nativeView at the end"
                        break
                    }
                }
            }
        }

        // This overrides every rule above. The gap before an HTML block is left to that block's
        // own applyStartSpacing, which adds one when it has a previous sibling.
        if (nextNode is HtmlBlockNode) {
            reason = "skip: next is HtmlBlock, spacing deferred to its blockStart"
            type = null
        }
        if (isDebug) {
            applySpacing(config, type, isDebug, reason)
        } else {
            applySpacing(config, type, isDebug)
        }
    }

    /**
     * ensureNewLine on both sides keeps the placeholder char on a line of its own. start is taken
     * after the first ensureNewLine, so every span begins at the placeholder.
     */
    fun MarkwonVisitor.applySpacing(config: SpacingConfig, type: SpacingType?, isDebug: Boolean, reason: String? = null) {
        type ?: return
        // A type with no configured size adds nothing, the same as a null type.
        val spacing = config.spacings[type] ?: return
        ensureNewLine()
        val start = length()
        // The configured value is in dp, as the debug AbsoluteSizeSpan with dip set to true shows;
        // createSpan receives it converted to px.
        val pxSpacing = DensityUtil.toPx(spacing)
        // Debug text is built only when a reason is given; otherwise a single-character
        // placeholder is appended.
        val nbsp = if (isDebug && reason != null) {
            logExtraColumns(40, "${spacing}dp|$reason")
        } else {
            " "
        }
        builder().append(nbsp)
        setSpan(start, createSpan(pxSpacing))
        // 调试
        if (isDebug) {
            setSpan(start, AbsoluteSizeSpan(spacing, true))
            val color = when (type) {
                SpacingType.V2_SPACE_HEADING_BETWEEN -> { Color.BLUE }
                SpacingType.V2_SPACE_HEADING_1 -> { Color.RED }
                SpacingType.V2_SPACE_HEADING_2 -> { Color.YELLOW }
                SpacingType.V2_SPACE_NATURAL_SEGMENT -> { Color.MAGENTA }
                SpacingType.V2_SPACE_ITEM_BETWEEN -> { Color.GREEN }
                SpacingType.V2_SPACE_HEADING_EXTRA_TOP -> { Color.CYAN }
                else -> {Color.TRANSPARENT}
            }
            // The type's one-based position in SpacingType's declaration order, passed with the
            // color to the debug span on Android 10 and later. Older versions get only a line
            // background color.
            val order = type.ordinal + 1
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setSpan(start, CustomSpaceDebugForV2(color, order))
            } else {
                setSpan(start, LineBackgroundColorSpan(color))
            }
        }
        ensureNewLine()


    }
}
