/*
 * Node wrapping a single Strategy2, printed as Leaf(strategy=...).
 */
package app.ui

data class StrategyLeaf(
    val strategy: Strategy2,
) : StrategyNode() {
    override fun toString(): String = "Leaf(strategy=$strategy)"
}
