/*
 * Visits each TreeNode and derives its tracking paths from its ancestors. The visitor stores the
 * layer as the index and builds the spm and scm strings from page, module and element oids, root
 * first. It also sets a pathKey from seq and the parent's key, and holds the session weakly.
 * Visible nodes are entered into the shared diffs map and nodeKeys list and make visit return
 * true.
 */
package app.ui

import java.lang.ref.WeakReference

class SpmRecorder(
    val session: PageTree?,
    val diffs: HashMap<String, VTreeDiff>,
    val nodeKeys: MutableList<String>
) : TreeVisitor {

    override fun visit(node: TreeNode, layer: Int): Boolean {
        val session = this.session

        node.index = layer
        val pages = mutableListOf<TreeNode>()
        val modules = mutableListOf<TreeNode>()
        val elements = mutableListOf<TreeNode>()

        // The walk starts at the node itself, so its own oid lands last in its group.
        var parent: TreeNode? = node
        while (parent != null) {
            when (parent.data.nodeType) {
                NodeType4.PAGE, NodeType4.SUBPAGE -> pages.add(parent)
                NodeType4.MODULE -> modules.add(parent)
                NodeType4.ELEMENT -> elements.add(parent)
                else -> Unit
            }
            parent = parent.parent
        }
        val spm = StringBuilder().apply {
            // The lists fill leaf to root and are reversed here. For example, page P, module M and
            // element E give "P#M#E"; P and E with no module give "P#general_module#E".
            append(pages.reversed().joinToString("|") { it.oid })
            if (modules.isNotEmpty()) {
                append("#")
                append(modules.reversed().joinToString("|") { it.oid })
            }
            if (elements.isNotEmpty()) {
                if (modules.isEmpty())
                    append("#general_module#")
                else
                    append("#")
                append(elements.reversed().joinToString("|") { it.oid })
            }
        }.toString()
        val flag = BooleanHolder()
        // This has the same shape as spm, but "#:::#" marks a missing module. Nothing in this
        // method writes to flag before its value is paired with the string.
        val scm = StringBuilder().apply {
            append(pages.reversed().joinToString("|") { it.oid })
            if (modules.isNotEmpty()) {
                append("#")
                append(modules.reversed().joinToString("|") { it.oid })
            }
            if (elements.isNotEmpty()) {
                if (modules.isEmpty())
                    append("#:::#")
                else
                    append("#")
                append(elements.reversed().joinToString("|") { it.oid })
            }
        }.toString() to flag.value
        node.spm = spm
        node.scmPair = scm
        // For a root node the parent key interpolates as the text "null".
        node.pathKey = "${node.data.seq}|${node.parent?.getNodeKey()}"
        node.sessionRef = if (session != null) WeakReference(session) else null

        if (node.visible) {
            // An existing entry for the key is reused, or VTreeDiff(0) is created. A repeated key
            // overwrites newTreeNode, while nodeKeys gets the key appended again.
            diffs.getOrPut(node.getNodeKey()) { VTreeDiff(0) }.apply {
                this.newTreeNode = node
            }
            nodeKeys.add(node.getNodeKey())
            return true
        }
        return false
    }

    override fun onNodeCreated(node: TreeNode) {

    }
}
