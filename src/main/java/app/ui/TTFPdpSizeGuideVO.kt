/*
 * Holds a size guide's model card, schema, title and source image, all nullable.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ModelCard
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

data class TTFPdpSizeGuideVO(
    val modelCard: ModelCard?,
    val sizeGuideSchema: String?,
    val sizeGuideTitle : String?,
    val originSizeGuideImage: Image?,
)
