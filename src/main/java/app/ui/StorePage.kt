/*
 * Store step of the POI claim flow, with a fixed Lynx schema and key. It sits between the category
 * page and the POI list: forward goes to the list and back goes to the category page.
 */
package app.ui

class StorePage : LynxActionHandler("aweme://roma_redirect/?spark_page=poi_claim_store_page", "store_page") {
    @JvmField
    val schema: String = "aweme://roma_redirect/?spark_page=poi_claim_store_page";

    override fun getSchema(): String {
        return schema;
    }

    @JvmField
    val pageKey: String = "store_page"

    override fun getPageKey(): String {
        return pageKey
    }

    override fun onNext(node: PoiClaimStateManager, data: SearchTreeEntry?) {
        node.navigateTo(PoiListPage(), false)
    }

    override fun onBack(node: PoiClaimStateManager, data: SearchTreeEntry?) {
        node.navigateTo(CategoryPage(), false)
    }

    /**
     * Both fields are constants, so equality and hash depend only on the type: all StorePage
     * instances are equal and share one hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StorePage) {
            return false
        }
        if (schema != other.schema) {
            return false
        }
        if (pageKey != other.pageKey) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return schema.hashCode() * 31 + pageKey.hashCode()
    }

    override fun toString(): String {
        return "StorePage(schema=$schema, pageKey=$pageKey)"
    }
}
