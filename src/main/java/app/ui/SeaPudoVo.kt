/*
 * Holds a pickup address together with its position in a list.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddress

data class SeaPudoVO(val address: PudoAddress, val index: Int)
