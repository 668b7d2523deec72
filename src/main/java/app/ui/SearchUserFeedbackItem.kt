package app.ui

/**
 * Search feedback row whose diff checks compare all three fields by equality, including the
 * nullable params, and give no payload.
 */
data class SearchUserFeedbackItem(
    val searchUserFeedback: FeedbackArgs,
    val mobParams: Map<String, String>?,
    val isNeedLine: Boolean
) : DiffItem2 {

    override fun areItemTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun areContentsTheSame(seu: DiffItem2): Boolean {
        return seu == this
    }

    override fun getChangePayload(seu: DiffItem2): Any? {
        return null
    }
}
