package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.ChannelSetting

/**
 * Channel subscription option row; diff checks use data-class equality over group, channel data
 * and account type.
 */
data class SubscribeChannelOptionItem(
    val groupId: Int,
    val channelData: ChannelSetting?,
    val accountType: String?,
) : DiffItem2 {

    override fun areItemTheSame(seu: DiffItem2) = seu == this

    override fun areContentsTheSame(seu: DiffItem2) = seu == this

    override fun getChangePayload(seu: DiffItem2): Any? = null
}
