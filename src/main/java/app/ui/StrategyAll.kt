/*
 * Composite node holding child nodes, printed as All(children=...).
 */
package app.ui

data class StrategyAll(
    val children: List<StrategyNode>,
) : StrategyNode() {
    override fun toString(): String = "All(children=$children)"
}
