/*
 * Requests new-user search data for SuggestAssemViewModel, following the same steps as the other
 * new-user fetcher. Every event here reads its entrance fields from searchParams. Because org.json
 * drops a key that is put with a null value, a missing searchParams leaves enter_from and
 * root_enter_from_type out of the events. State changes only when the view model builds a non-null
 * template and the history gate allows it. Exceptions are sent to APM and reported as failed
 * result events.
 */
package app.ui

import com.google.gson.m
import com.ss.android.ugc.aweme.ecommerce.search.suggest.api.EcSearchNewUserApi
import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.SuggestAssemViewModel
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

class SuggestAssemNewUserFetcher(private val viewModel: SuggestAssemViewModel) {

    suspend fun fetchNewUserData(): Unit = coroutineScope {
        // The duration runs from here through the template build, not just the network call.
        val start = System.currentTimeMillis()
        try {
            JSONObject().apply {
                put("request_type", 0)
                put("enter_from", viewModel.searchParams?.entranceInfo?.enterSearchFrom)
                put("api_path", "/aweme/v1/search/new_user/ecom/")
                put("root_enter_from_type", viewModel.searchParams?.entranceInfo?.ecSearchEntranceValue)
            }.also { EventTracker.onEvent("rd_ec_request_send", it) }

            val response = EcSearchNewUserApi.requestNewUser(viewModel.searchParams?.entranceInfo)
            // 开关开启且已有历史词时不写入新用户模板
            val shouldApply = FeatureToggles.HISTORY_GATE.value.toInt() != 1 ||
                HistoryWordsCache.get().isEmpty()
            // The response is passed to the view model as its string form; null skips both the
            // result event and the state write.
            val td = viewModel.buildNewCustomerData(response.toString())
            if (td != null) {
                JSONObject().apply {
                    put("request_type", 0)
                    put("api_duration", System.currentTimeMillis() - start)
                    // Any response type other than m is reported as a success.
                    put("is_success", response !is m)
                    put("enter_from", viewModel.searchParams?.entranceInfo?.enterSearchFrom)
                    put("api_path", "/aweme/v1/search/new_user/ecom/")
                    put("root_enter_from_type", viewModel.searchParams?.entranceInfo?.ecSearchEntranceValue)
                }.also { EventTracker.onEvent("rd_ec_request_result", it) }

                // This is skipped only when HISTORY_GATE is 1 and cached history words exist; the
                // event above still fires.
                if (shouldApply) viewModel.setState { copy(newUserTemplateData = td) }
            }
        } catch (e: Throwable) {
            // Every exception inside the try ends here and is not rethrown.
            ApmProxy.collectException(e)
            JSONObject().apply {
                put("request_type", 0)
                put("api_duration", System.currentTimeMillis() - start)
                put("is_success", false)
                put("enter_from", viewModel.searchParams?.entranceInfo?.enterSearchFrom)
                put("api_path", "/aweme/v1/search/new_user/ecom/")
                put("root_enter_from_type", viewModel.searchParams?.entranceInfo?.ecSearchEntranceValue)
            }.also { EventTracker.onEvent("rd_ec_request_result", it) }
        }
    }
}
