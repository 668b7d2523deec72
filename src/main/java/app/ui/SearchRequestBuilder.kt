/*
 * Configures a TakoSessionBase when invoked as a function, for an Aweme-based entry. It sets the
 * chat container with the dimension and point listeners, optionally updates the session and the
 * carry-up, then always sets the interact guide from the aweme and attaches the behavior
 * collector. These steps run in that fixed order on every call, using only values captured at
 * construction.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class SearchRequestBuilder(
    val screenMode: EntranceScreenType,
    val dimensionsListener: OnDimensionsChangedListener,
    val pointMovedListener: OnPointMovedListener,
    val botId: String?,
    val extraIds: List<String>?,
    val extraText: String?,
    val sendType: SendType,
    val botParams: Map<String, String>,
    val schema: String?,
    val schemaParams: Map<String, String>,
    val aweme: Aweme,
    val requestId: String,
    val listener: FeedParam,
    val timestamp: ValueBox<Long>,
    val headers: Map<String, String>,
    val extras: Map<String, String>,
    val options: Map<String, String>
) : Function1<TakoSessionBase, Unit> {
    override fun invoke(impl: TakoSessionBase) {
        impl.updateChatContainer(
            screenMode,
            AwemeSearchInitParamImplFactory(
                dimensionsListener,
                pointMovedListener
            )
        )
        // The session update is skipped only when botId is null and extraIds is null or empty;
        // botId null with extraIds ["x"] still updates the session, passing a null botId.
        if (!(botId == null && (extraIds == null || extraIds.isEmpty()))) {
            impl.updateSession(
                botId,
                extraText,
                AwemeSearchSessionSetup(extraIds, sendType, botParams)
            )
        }
        // Carry-up needs a non-empty schema; null or "" leaves it untouched.
        if (schema != null && schema.length > 0) {
            impl.editCarriedUp(
                AwemeSearchCarryUp(schema, schemaParams)
            )
        }
        impl.editInteractGuide(AwemeInteractGuideSetup(aweme))
        impl.attachCollector(
            AwemeSearchBehaviorCollectorSpecBuilder(
                aweme,
                requestId,
                listener,
                timestamp,
                headers,
                extras,
                options
            )
        )
    }
}
