/*
 * Holds size-guide data in four nullable fields. equals and hashCode are both built from all four
 * fields, so items with equal fields compare equal and hash alike, as sets and maps require.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ModelCard
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class SeaSizeGuideItem(
    val modelCard: ModelCard?,
    val sizeGuideSchema: String?,
    val sizeGuideTitle: String?,
    val originSizeGuideImage: Image?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeaSizeGuideItem) return false
        if (modelCard != other.modelCard) return false
        if (sizeGuideSchema != other.sizeGuideSchema) return false
        if (sizeGuideTitle != other.sizeGuideTitle) return false
        return originSizeGuideImage == other.originSizeGuideImage
    }

    /**
     * Kotlin's hashCode on a nullable value gives 0 for null. With all four fields null,
     * ((0·31+0)·31+0)·31+0 = 0.
     */
    override fun hashCode() = ((modelCard.hashCode() * 31 + sizeGuideSchema.hashCode()) * 31 +
            sizeGuideTitle.hashCode()) * 31 + originSizeGuideImage.hashCode()

    /**
     * The printed label is SeaPdpSizeGuideVO, not the class name.
     */
    override fun toString() = "SeaPdpSizeGuideVO(modelCard=" + modelCard + ", sizeGuideSchema=" +
            sizeGuideSchema + ", sizeGuideTitle=" + sizeGuideTitle + ", originSizeGuideImage=" +
            originSizeGuideImage + ")"
}
