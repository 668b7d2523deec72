package app.ui

import android.content.Intent
import kotlin.jvm.internal.AFwS196S0000000_19

class SeriesListHierarchyData(
    val creatorUid: Long,
    val listSource: Int,
    val enterFrom: String,
    val sessionId: String,
    val intent: Intent?,
    val isFromAnchorFlow: Boolean,
    val isPromoteFlow: Boolean,
    val anchorType: Int,
    val isAd: Boolean,
    val rootScene: String?,
    val navTitleLabel: String?,
    val seriesEnterEntrance: String?
) : ExtraParamMarker, MarkerInterfaceA {

    // flags selects which arguments fall back to their default values
    constructor(
        creatorUid: Long,
        listSource: Int,
        enterFrom: String,
        sessionId: String,
        intent: Intent?,
        isPromoteFlow: Boolean,
        seriesEnterEntrance: String?,
        flags: Int
    ) : this(
        creatorUid = creatorUid,
        listSource = listSource,
        enterFrom = enterFrom,
        sessionId = sessionId,
        intent = intent,
        isFromAnchorFlow = false,
        isPromoteFlow = if ((flags and 0x40) != 0) false else isPromoteFlow,
        anchorType = 0,
        isAd = false,
        rootScene = if ((flags and 0x200) != 0) "1" else null,
        navTitleLabel = null,
        seriesEnterEntrance = if ((flags and 0x800) == 0) seriesEnterEntrance else null
    )
    val lazyValue: LazyValue =LazyFactory2.createValue(AFwS196S0000000_19.`get$arr$`(573))
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesListHierarchyData) return false
        if (this.creatorUid != other.creatorUid) return false
        if (this.listSource != other.listSource) return false
        if (this.enterFrom != other.enterFrom) return false
        if (this.sessionId != other.sessionId) return false
        if (this.intent != other.intent) return false
        if (this.isFromAnchorFlow != other.isFromAnchorFlow) return false
        if (this.isPromoteFlow != other.isPromoteFlow) return false
        if (this.anchorType != other.anchorType) return false
        if (this.isAd != other.isAd) return false
        if (this.rootScene != other.rootScene) return false
        if (this.navTitleLabel != other.navTitleLabel) return false
        if (this.seriesEnterEntrance != other.seriesEnterEntrance) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ViewUtils5.hashLong(this.creatorUid)
        result = 31 * result + this.listSource
        result = 31 * result + this.enterFrom.hashCode()
        result = 31 * result + this.sessionId.hashCode()
        result = 31 * result + (this.intent?.hashCode() ?: 0)
        result = 31 * result + ViewUtils5.hashBoolean(this.isFromAnchorFlow)
        result = 31 * result + ViewUtils5.hashBoolean(this.isPromoteFlow)
        result = 31 * result + this.anchorType
        result = 31 * result + ViewUtils5.hashBoolean(this.isAd)
        result = 31 * result + (this.rootScene?.hashCode() ?: 0)
        result = 31 * result + (this.navTitleLabel?.hashCode() ?: 0)
        result = 31 * result + (this.seriesEnterEntrance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return (("SeriesListHierarchyData(" + "creatorUid=${creatorUid}, listSource=${listSource}, enterFrom=${enterFrom}, sessionId=${sessionId}, intent=${intent}, isFromAnchorFlow=${isFromAnchorFlow}, isPromoteFlow=${isPromoteFlow}, anchorType=${anchorType}, isAd=${isAd}, rootScene=${rootScene}, navTitleLabel=${navTitleLabel}, seriesEnterEntrance=${seriesEnterEntrance}" + ')'
                ))
    }
}
