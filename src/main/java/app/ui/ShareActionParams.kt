/*
 * Bundles what a share-panel action needs: the entry source and host activity, plus an optional
 * context, view model, parsed schema data, view, share data provider, share info and two flags.
 * ShareItemFactory2 passes the same instance to every item it builds. Equality and hashing cover
 * all ten fields.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel

class ShareActionParams(
    val enterFrom: String,
    val activity: HostActivity,
    val context: Context?,
    val minisViewModel: MinisViewModel?,
    val schemaData: SchemaParserData?,
    val sparkView: SparkView?,
    val minisDataProvider: MinisShareHost?,
    val shareInfo: MinisShareInfo?,
    val isNativeGameDebugOpen: Boolean?,
    val hasEntered: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareActionParams) return false

        if (enterFrom != other.enterFrom) return false
        // Object-typed fields are compared through their own equals, so whether two parameter sets
        // match depends on how those types define equality.
        if (activity != other.activity) return false
        if (context != other.context) return false
        if (minisViewModel != other.minisViewModel) return false
        if (schemaData != other.schemaData) return false
        if (sparkView != other.sparkView) return false
        if (minisDataProvider != other.minisDataProvider) return false
        if (shareInfo != other.shareInfo) return false
        // The two Boolean? flags treat null as different from false, so otherwise equal params
        // with null and false here are unequal.
        if (isNativeGameDebugOpen != other.isNativeGameDebugOpen) return false
        if (hasEntered != other.hasEntered) return false

        return true
    }

    /**
     * enterFrom and activity are non-null and hashed directly, while each nullable field adds 0
     * when null. Example: with every field null, the result is just enterFrom and activity folded
     * in and then multiplied by 31 eight more times.
     */
    override fun hashCode(): Int {
        var result = enterFrom.hashCode()
        result = 31 * result + activity.hashCode()
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (minisViewModel?.hashCode() ?: 0)
        result = 31 * result + (schemaData?.hashCode() ?: 0)
        result = 31 * result + (sparkView?.hashCode() ?: 0)
        result = 31 * result + (minisDataProvider?.hashCode() ?: 0)
        result = 31 * result + (shareInfo?.hashCode() ?: 0)
        result = 31 * result + (isNativeGameDebugOpen?.hashCode() ?: 0)
        result = 31 * result + (hasEntered?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShareActionParams(enterFrom=$enterFrom, activity=$activity, context=$context, minisViewModel=$minisViewModel, schemaData=$schemaData, sparkView=$sparkView, minisDataProvider=$minisDataProvider, shareInfo=$shareInfo, isNativeGameDebugOpen=$isNativeGameDebugOpen, hasEntered=$hasEntered)"
    }

}
