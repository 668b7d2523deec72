/*
 * Holds a hint word and its position, both defaulted (null word, position 0), with value equality
 * over the two.
 */
package app.ui

import com.ss.android.ugc.aweme.discover.model.suggest.Word

class SearchHintWordModel(val hintWord: Word? = null, val hintPosition: Int = 0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchHintWordModel) return false
        if (hintWord != other.hintWord) return false
        return hintPosition == other.hintPosition
    }

    override fun hashCode(): Int {
        // A null word hashes as 0, so a null word at position 2 hashes to 0*31+2 = 2.
        return (hintWord?.hashCode() ?: 0) * 31 + hintPosition
    }

    override fun toString(): String {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SearchHintWordModel(hintWord=").append(hintWord).append(", hintPosition=").append(hintPosition).append(')'))
    }
}
