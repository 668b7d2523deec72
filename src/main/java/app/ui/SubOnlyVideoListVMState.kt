/*
 * Holds an optional scroll event, a creator load state and the list state; the no-argument
 * constructor gives an empty starting state.
 */
package app.ui

data class SubOnlyVideoListVMState(
    val scrollToPositionEvent: OneShot<Int>?,
    val creatorSovState: LoadState3<Int>,
    override val listState: AssemListState<SubOnlyVideoItem2>
) : ExtendedListContract<SubOnlyVideoListVMState, SubOnlyVideoItem2>
{
    constructor() : this(
        null,
        Uninitialized,
        AssemListState()
    )
}
