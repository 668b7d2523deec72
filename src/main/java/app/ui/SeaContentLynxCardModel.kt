/*
 * Holds the inputs for loading a Lynx card and gives them value semantics by hand. Two models are
 * equal when all five properties are equal, and the maps are compared by content through
 * Map.equals.
 */
package app.ui

// 页面入参
class SeaContentLynxCardModel(
    val schema: String,
    val initData: String?,
    val params: SeaContentLynxCardLoadParams,
    val jsbContextHolders: Map<Class<*>, StrongServiceHolder<*>>?,
    val lynxModules: Map<String, GlobalContextProvider>?
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeaContentLynxCardModel) return false

        if (schema != other.schema) return false
        if (initData != other.initData) return false
        if (params != other.params) return false
        if (jsbContextHolders != other.jsbContextHolders) return false
        if (lynxModules != other.lynxModules) return false

        return true
    }

    /**
     * Folds the same five properties in the same order as equals, using result = 31 * result +
     * next, with null counted as 0, so equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = schema.hashCode()
        result = 31 * result + (initData?.hashCode() ?: 0)
        result = 31 * result + params.hashCode()
        result = 31 * result + (jsbContextHolders?.hashCode() ?: 0)
        result = 31 * result + (lynxModules?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SeaContentLynxCardModel(" +
                "schema=$schema, " +
                "initData=$initData, " +
                "params=$params, " +
                "jsbContextHolders=$jsbContextHolders, " +
                "lynxModules=$lynxModules" +
                ")"
    }

}
