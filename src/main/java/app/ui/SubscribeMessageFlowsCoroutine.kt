/*
 * Collects the two message flows in separate viewModelScope coroutines, copying each value into
 * entranceFlows[0] or [1]; both stop when the view model is cleared.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.bytedance.android.livesdk.rank.impl.viewmodel.AudienceRankingEntranceViewModel
import kotlinx.coroutines.launch

fun AudienceRankingEntranceViewModel.subscribeToMessageFlows() {
    viewModelScope.launch {
        flows.firstFlow.collect { entrance ->
            entranceFlows[0].value = entrance
        }
    }
    viewModelScope.launch {
        flows.secondFlow.collect { entrance ->
            entranceFlows[1].value = entrance
        }
    }
}
