/*
 * Composite node holding child nodes, printed as Any(children=...).
 */
package app.ui

data class StrategyAny(
    val children: List<StrategyNode>,
) : StrategyNode() {
    override fun toString(): String = "Any(children=$children)"
}
