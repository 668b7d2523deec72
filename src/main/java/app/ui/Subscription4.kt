/*
 * A subscription product: its id, display text, and the offers that filterProducts may narrow.
 */
package app.ui

data class Subscription(
    override val productId: String,
    val title: String,
    val description: String,
    val offers: List<Offer>
) : ProductDetails
