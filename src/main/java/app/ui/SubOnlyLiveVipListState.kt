/*
 * View state for a paged VIP list, with load status, selection and a one-shot close event.
 */
package app.ui

data class SubOnlyLiveVipListState(
    val curPage: Int = -1,
    val apiStatus: AsyncState<Boolean> = Uninitialized,
    val initialLocalChoice: GiveToMePayState? = null,
    val currentVipList: List<GiftSubV2VipModel> = ArrayList(),
    val selectedPosition: Int = 0,
    val closeDialog: OneShot<Boolean> = OneShot(false),
    val pagesTypes: MutableList<String> = mutableListOf(),

    ) : ViewState {
    /**
     * The hand-written toString lists every constructor field in declaration order, in the data
     * class format.
     */
    override fun toString(): String =
        "SubOnlyLiveVipListState(curPage=$curPage, apiStatus=$apiStatus, initialLocalChoice=$initialLocalChoice, currentVipList=$currentVipList, " +
                "selectedPosition=$selectedPosition, closeDialog=$closeDialog, pagesTypes=$pagesTypes)"
}
