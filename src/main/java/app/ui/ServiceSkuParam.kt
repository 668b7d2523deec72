/*
 * Carries the arguments for opening a service sku page. Only the sku type and show entrance are
 * required; the rest default to null except the two button flags.
 */
package app.ui

data class PcsServiceSkuParam(
    val serviceSkuType: ServiceType,
    val showEntrance: String,
    val showBackButton: Boolean = true,
    val showLeft2ndButton: Boolean = false,
    val enterFrom: String? = null,
    val anchorID: Long? = null,
    val secAnchorID: String? = null,
    val roomID: Long? = null,
    val skuId: Long? = null,
    val dmSchema: String? = null,
    val formSchema: String? = null,
    val isFullPage: Boolean? = null,
    val hasPurchased: Boolean? = null,
    val bookingDescription : String? = null,
    val bookingTitle : String? = null
)
