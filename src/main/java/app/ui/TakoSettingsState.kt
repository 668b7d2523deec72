/*
 * View state pairing a map of named boolean switches with a list of OperationData; equality checks
 * the map by key and value pairs regardless of order, and the list in order.
 */
package app.ui

class TakoSettingsState(
        val switchStatus: Map<String, Boolean> = emptyMap(),
        val operationDataList: List<OperationData> = emptyList()
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakoSettingsState) return false

        if (switchStatus != other.switchStatus) return false
        if (operationDataList != other.operationDataList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = switchStatus.hashCode()
        result = 31 * result + operationDataList.hashCode()
        return result
    }

    override fun toString(): String {
        return "TakoSettingsState(switchStatus=$switchStatus, operationDataList=$operationDataList)"
    }

    companion object {
        /**
         * Compile-time constant reachable as TakoSettingsState.DEFAULT_FLAG; it plays no part in
         * equals or hashCode.
         */
        const val DEFAULT_FLAG = 0
    }
}
