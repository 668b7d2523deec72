/*
 * Immutable state that holds the query-event flag and business type tag, and passes them to
 * StateBase as params named is_onquery_event and biz_type.
 */
package app.ui

data class SubmitListComputationBody(
    val isOnQueryEvent: Boolean,
    val bizTypeTag: String
) : StateBase(
    params = ParamsBuilder6()
        .put("is_onquery_event", isOnQueryEvent)
        .put("biz_type", bizTypeTag)
        .build()
)
