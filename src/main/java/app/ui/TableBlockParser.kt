/*
 * Turns pipe-delimited lines into a table node tree when the parser meets '|'. It proceeds only
 * when the upcoming line appears in the shared text held in textReference. It then matches
 * TABLE_PATTERN, splits the first matched line into left-aligned cells, and returns the table
 * inside a NodeWrapper2 whose child holds the whole match parsed as inline content.
 */
package app.ui

import com.bytedance.mt.protector.impl.PatternProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

class TableBlockParser(private val textReference: AtomicReference<String?>) : BlockParserBase() {
    override fun getTriggerChar(): Char {
        return '|'
    }

    override fun getBlock(): MarkdownNode? {
        // The prepended newline lets a nextLine that starts with a newline match even at the very
        // start of the text.
        if (("\n" + this.textReference.get()).contains((parserState as ParserState).nextLine)) {
            val matchPattern = matchPattern(TABLE_PATTERN)
            if (matchPattern != null) {
                val table = TableNode()
                val head = TableHeadNode()
                val body = TableBodyNode()
                // If the match has no newline, or has one at index 0, the whole match is treated
                // as the first line.
                val firstLine = if (matchPattern.indexOf('\n') > 0) {
                    matchPattern.substring(0, matchPattern.indexOf('\n'))
                } else {
                    matchPattern
                }
                // For example, "| a | b |" splits into "", " a ", " b ", "". After trimming and
                // dropping the blank ends, this leaves cells a and b.
                val splitcells = firstLine.split('|')
                val cells = ArrayList<String>()
                for (cellContent in splitcells) {
                    cells.add(cellContent.trim())
                }
                if (cells.isNotEmpty() && cells.last().isBlank()) {
                    ListProtector.remove(cells, cells.size - 1)
                }
                if (cells.isNotEmpty() && cells.first().isBlank()) {
                    ListProtector.remove(cells, 0)
                }
                for (content in cells) {
                    val cell = TableCellNode()
                    cell.alignment = CellAlignment.LEFT
                    cell.addChild(parseInlines(content))
                    body.addChild(cell)
                }
                table.addChild(head)
                // Cells go under body, which itself sits under head, so the table has one head
                // that holds the body.
                head.addChild(body)
                val wrapper = NodeWrapper2(table)
                wrapper.addChild(parseInlines(matchPattern))
                return wrapper
            }
        }
        return null
    }

    companion object {
        /**
         * The first alternative matches any line that starts with '|' and has another '|'. The
         * second matches a header row of pipe-terminated cells, a newline, then a row made only of
         * dashes, colons, spaces and pipes.
         */
        val TABLE_PATTERN = PatternProtector.compile(
            "^\\|.*\\|.*$" + "|^\\|([^\\|\\n]*\\|)+ ?\\n *\\|?[- :\\|]*$"
        )
    }
}
