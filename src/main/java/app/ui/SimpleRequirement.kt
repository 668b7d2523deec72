/*
 * ShopItem pairing a name and a caller-chosen CheckType with one evaluator over C; getLabel and
 * getType expose the first two.
 */
package app.ui

class SimpleRequirement<C>(
    private val name: String,
    private val type: CheckType,
    private val evaluator: (C) -> Boolean
) : ShopItem<C>() {
    override fun getLabel() = name
    override fun getType() = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleRequirement<*>) return false

        if (name != other.name) return false
        if (type != other.type) return false
        // The evaluator is compared with its own equals, so two requirements match only when they
        // share an equal function object.
        if (evaluator != other.evaluator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + evaluator.hashCode()
        return result
    }

    override fun toString(): String {
        return "Simple(name=$name, type=$type, evaluator=$evaluator)"
    }
}
