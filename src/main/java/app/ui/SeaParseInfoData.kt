/*
 * Bundles the inputs for building specification and brick sections: the specification list, brick
 * info, spacing style, notice message, read tracker and display flags.
 */
package app.ui

import app.spacing.SpacingContract
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NoticeMessage
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification

/**
 * The caller supplies createSpecificationsVO to turn specifications into a SpecificationsVO.
 * Data-class equality includes that function, so two instances holding different lambda objects
 * are unequal even when all other data matches.
 */
data class SeaParseInfoData(
    val specifications: List<Specification>?,
    val brick: BrickInfo?,
    val hasSizeChart: Boolean,
    val style: SpacingContract,
    val clickedDetailViewMore: Boolean,
    val createSpecificationsVO: (List<Specification>) -> SpecificationsVO,
    val noticeMessage: NoticeMessage?,
    val descReadTracker: DelayedTaskTracker?,
    val showBrickTypes: List<String>?,
    val addTitle: Boolean?,
    val addSpecification: Boolean?,
    val pageName: String?,
) {
    // addTitle is always true here and addSpecification takes the same value
    constructor(
        specifications: List<Specification>?,
        brick: BrickInfo?,
        hasSizeChart: Boolean,
        style: SpacingContract,
        clickedDetailViewMore: Boolean,
        createSpecificationsVO: (List<Specification>) -> SpecificationsVO,
        noticeMessage: NoticeMessage?,
        descReadTracker: DelayedTaskTracker?,
        showBrickTypes: List<String>?,
        pageName: String?,
    ) : this(
        specifications,
        brick,
        hasSizeChart,
        style,
        clickedDetailViewMore,
        createSpecificationsVO,
        noticeMessage,
        descReadTracker,
        showBrickTypes,
        true,
        true,
        pageName,
    )
}
