/*
 * A SearchState holding one keyword, whose toString prints SUG(keyword=...) instead of the
 * data-class default.
 */
package app.ui

data class SuggestKeyword(val keyword: String) : SearchState() {
  override fun toString(): String {
    return "SUG(keyword=$keyword)"
  }
}
