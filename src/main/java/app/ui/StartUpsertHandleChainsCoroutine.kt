/*
 * Starts the edit chain for an intelligent board. After a 50 ms delay it runs the view model's
 * current step with a check request. The request carries the context, fallback board, view model
 * and its scope, and the given item order.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.LiveIntelligentBoardUpsertViewModel
import com.bytedance.android.livesdk.model.Board
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 启动编辑流程的链式调用
 */
fun startUpsertHandleChains(
        viewModel: LiveIntelligentBoardUpsertViewModel,
        context: Context,
        fallbackBoard: Board,
        itemOrderInPage: Int
    ) = viewModel.viewModelScope.launch {
        // delay is cancellable, so cancelling viewModelScope within these 50 ms means the step
        // never runs.
        delay(50L)

        // The step is read after the delay, so it is whichever step is current at that moment.
        viewModel.stepState.value
            .execute(
                InsertBoardCheckRequest(
                    context = context,
                    fallbackBoard = fallbackBoard,
                    viewModel = viewModel,
                    coroutineScope = viewModel.viewModelScope,
                    params = UpsertParams(
                        source = viewModel.saveDataState.value?.showEntrance ?: "live_take_page",
                        stage = 2,
                        itemOrderInPage = itemOrderInPage
                    )
                )
            )
    }
