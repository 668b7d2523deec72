/*
 * Keeps a camera-layout toolbar state as LiveData and moves it through a fixed transition table.
 * Public methods such as selectLayout, startAdd or startCompile only dispatch an action to
 * stateMachine, with an optional payload that is a layout item or a count. The handlers that
 * compute the next ToolbarState2 run only from the subscription that initStateMachine sets up, on
 * the main thread. Each handler reads the current stateData value, checks its type, and writes a
 * new state that carries the layout and count forward; a state of the wrong type or a missing
 * payload throws IllegalStateException. Within this class, stateData is written only from that
 * subscription and read by the query properties.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.creative.model.record.LayoutApplyFrom

class SlotUIApi(
    override val diContainer: DiContainer,
) : BaseComponent2(), SlotUIComponentA, DiContainerOwner {

    private var callback: Runnable? = null

    // Holds only the transition table; the handlers below compute the next UI state.
    private val stateMachine: ToolbarStateMachine<MachineState, MachineAction> by createLazy {
        ToolbarStateMachine<MachineState, MachineAction>(
            initialState = MachineState.DISABLED,
        ) {
            // A typical path is DISABLED to ENABLED_LOADING on selectLayout, then to ENABLED_READY
            // on initiate. After that, add, delete and compile each leave ENABLED_READY and later
            // return to it.
            on(MachineState.DISABLED, MachineAction.SELECT_LAYOUT, MachineState.ENABLED_LOADING)
            on(MachineState.ENABLED_LOADING, MachineAction.INITIATED, MachineState.ENABLED_READY)
            // Selecting a layout while already ready goes straight to ENABLED_ADDING_GRID. The
            // subscription routes this case to handleChangeLayoutType rather than
            // handleSelectLayout, because the from state is not DISABLED.
            on(MachineState.ENABLED_READY, MachineAction.SELECT_LAYOUT, MachineState.ENABLED_ADDING_GRID)
            on(MachineState.ENABLED_READY, MachineAction.START_ADD, MachineState.ENABLED_ADDING_GRID)
            on(MachineState.ENABLED_ADDING_GRID, MachineAction.ON_GRID_ADDED, MachineState.ENABLED_READY)
            on(MachineState.ENABLED_ADDING_GRID, MachineAction.CANCEL_ADD, MachineState.ENABLED_READY)
            on(MachineState.ENABLED_READY, MachineAction.START_DELETE, MachineState.ENABLED_DELETING_GRID)
            on(MachineState.ENABLED_DELETING_GRID, MachineAction.ON_GRID_DELETED, MachineState.ENABLED_READY)
            on(MachineState.ENABLED_READY, MachineAction.START_COMPILE, MachineState.ENABLED_COMPILING)
            on(MachineState.ENABLED_COMPILING, MachineAction.CANCEL_COMPILE, MachineState.ENABLED_READY)
            on(MachineState.ENABLED_COMPILING, MachineAction.ON_COMPILE_DONE, MachineState.ENABLED_EDITING)
            on(MachineState.ENABLED_EDITING, MachineAction.RETURN_FROM_EDIT, MachineState.ENABLED_READY)
            // The table has SELECT_OFF entries only from ENABLED_READY, ENABLED_COMPILING and
            // ENABLED_EDITING. No SELECT_OFF entry exists for ENABLED_LOADING, ENABLED_ADDING_GRID
            // or ENABLED_DELETING_GRID.
            on(MachineState.ENABLED_READY, MachineAction.SELECT_OFF, MachineState.DISABLED)
            on(MachineState.ENABLED_COMPILING, MachineAction.SELECT_OFF, MachineState.DISABLED)
            on(MachineState.ENABLED_EDITING, MachineAction.SELECT_OFF, MachineState.DISABLED)
        }
    }

    /**
     * Starts as ToolbarStateDisabled, which matches the machine's initial DISABLED state, so the
     * UI state and the machine state begin in step.
     */
    val stateData = MutableLiveData<ToolbarState2>(ToolbarStateDisabled)
    val component: SlotUIComponentA = this
    /**
     * Observers get a read-only view of the same object that the handlers write to.
     */
    override val stateLiveData: LiveData<ToolbarState2> get() = stateData
    override val apiComponent get() = component
    /**
     * Holds the transition subscription from initStateMachine; onDestroy disposes it.
     */
    private val disposables = DisposableBag()
    // 标记是否初始化
    private var stateMachineInited = false

    /**
     * Set by selectLayout and reset to null by cleanRecordedResource; the handlers never read it.
     */
    override var layoutApplyFrom: LayoutApplyFrom? = null

    override fun setCallback(callback: Runnable) {
        this.callback = callback
    }

    /**
     * Before INITIATED the state is a PreparingState, so the layout comes from its layoutType; any
     * state without a layout, such as disabled, yields null.
     */
    override val currentLayoutType: LayoutMode9?
        get() {
            val state = stateData.value
            return when (state) {
                is ToolbarStateWithLayout -> state.currentLayout()
                is PreparingState -> state.layoutType
                else -> null
            }
        }

    override val currentCount: Int
        get() {
            // Reads the mode field of a layout-carrying state, and falls back to 0 for every other
            // state.
            return (stateData.value as? ToolbarStateWithLayout)?.mode ?: 0

        }

    override val isReady: Boolean
        get() = stateData.value is ReadyState7

    /**
     * Counts a PreparingState as enabled, so this is already true after selectLayout and before
     * initiate.
     */
    override val isEnabled: Boolean
        get() = stateData.value !is ToolbarStateDisabled

    override val isCurrentLayoutSelected: Boolean
        get() {
            // Compares the layout's count with currentCount; for example, a layout with count 4
            // and currentCount 4 gives true. With no layout the result is false.
            return currentLayoutType?.let { currentCount == it.count } ?: false
        }

    override fun onCreate() {
        super.onCreate()
        logDebug("CameraLayoutStateComponent", "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the transition subscription, so no handler writes to stateData after
        // destroy.
        disposables.dispose()
    }


    override fun initStateMachine() {
        if (stateMachineInited) {
            return
        }
        // The flag is set before subscribing, so a repeat call returns early. This keeps a single
        // subscription; otherwise every handler would run once per subscription on each
        // transition.
        stateMachineInited = true
        logDebug("CameraLayoutStateComponent", "initStateMachine")

        // LiveData's value setter must be called on the main thread, so transitions are observed
        // there before any handler writes stateData.
        stateMachine.transitions.observeOn(MainScheduler.mainThread())
            .subscribe { transition ->
                logDebug(
                    "CameraLayoutStateComponent",
                    "state machine: transition ${transition.from.name} -> ${transition.to.name}; current=${stateData.value}"
                )
                when (transition.action) {
                    MachineAction.SELECT_LAYOUT ->
                        if (transition.from == MachineState.DISABLED) {
                            handleSelectLayout(transition)
                        } else {
                            handleChangeLayoutType(transition)
                        }
                    MachineAction.INITIATED -> handleInitiated()
                    MachineAction.START_ADD -> handleStartLoading()
                    MachineAction.ON_GRID_ADDED -> handleGridAdded(transition)
                    MachineAction.CANCEL_ADD -> handleCancelRecording()
                    MachineAction.START_DELETE -> handleStartDelete(transition)
                    MachineAction.ON_GRID_DELETED -> handleGridDeleted()
                    MachineAction.START_COMPILE -> handleStartCompile()
                    MachineAction.CANCEL_COMPILE -> handleCancelCompile()
                    MachineAction.ON_COMPILE_DONE -> handleCompilingEnterEdit()
                    MachineAction.RETURN_FROM_EDIT -> handleReturnFromEdit()
                    // Disabling ignores the prior state and its layout and count, and needs no
                    // payload.
                    MachineAction.SELECT_OFF -> stateData.value = ToolbarStateDisabled
                }
            }.addTo(disposables)
    }


    override fun initiate() {
        // Succeeds only if the state is still the PreparingState left by selectLayout with a
        // non-null layoutType; otherwise handleInitiated throws.
        stateMachine.dispatch(MachineAction.INITIATED, null)
    }

    override fun selectLayout(layoutItem: LayoutMode9, from: LayoutApplyFrom) {
        layoutApplyFrom = from
        stateMachine.dispatch(MachineAction.SELECT_LAYOUT, layoutItem)
    }

    override fun cancelAdd() {
        stateMachine.dispatch(MachineAction.CANCEL_ADD, null)
    }

    override fun startAdd() {
        stateMachine.dispatch(MachineAction.START_ADD, null)
    }

    override fun startDelete(count: Int) {
        // The count travels as the transition payload and is read back as an Int by
        // handleStartDelete.
        stateMachine.dispatch(MachineAction.START_DELETE, count)
    }

    override fun onGridAdded(count: Int) {
        stateMachine.dispatch(MachineAction.ON_GRID_ADDED, count)
    }

    override fun onGridDeleted() {
        stateMachine.dispatch(MachineAction.ON_GRID_DELETED, null)
    }

    override fun startCompile() {
        stateMachine.dispatch(MachineAction.START_COMPILE, null)
    }

    override fun onCompileDone() {
        stateMachine.dispatch(MachineAction.ON_COMPILE_DONE, null)
    }

    override fun cancelCompile() {
        stateMachine.dispatch(MachineAction.CANCEL_COMPILE, null)
    }

    override fun returnFromEdit() {
        stateMachine.dispatch(MachineAction.RETURN_FROM_EDIT, null)
    }


    override fun cleanRecordedResource() {
        layoutApplyFrom = null
        // The apply source is cleared before dispatch, so the disabled state is never paired with
        // a stale layoutApplyFrom.
        stateMachine.dispatch(MachineAction.SELECT_OFF, null)
    }
    fun handleStartLoading() {
        stateData.value.let { state ->
            if (state is ReadyState7) {
                // Keeps the layout and count unchanged; only the state type changes, so a later
                // onGridAdded or cancelAdd can build a ReadyState7 from it.
                stateData.value = UpdatingState(state.layout, state.count)
            } else {
                throw IllegalStateException("CameraLayoutStateComponent last state is not Enabled.Ready but the current state is ENABLED_LOADING")
            }
        }
    }

    fun handleInitiated() {
        stateData.value.let { state ->
            if (state is PreparingState) {
                // Returning inside let leaves the method; any other state, or a null layoutType,
                // falls through to the throw below.
                state.layoutType?.let {
                    // A freshly prepared layout starts with count 0.
                    stateData.value = ReadyState7(it, 0)
                    return
                }
            }
        }
        throw IllegalStateException("CameraLayoutStateComponent layoutType of INITIATED event is null")
    }

    fun handleSelectLayout(e: StateMachine.StateTransition<MachineState, MachineAction>) {
        // The payload is untyped, so a missing value or one of any other type both reach the
        // throw.
        val layoutItem = e.payload as? LayoutMode9
        if (layoutItem != null) {
            stateData.value = PreparingState(layoutItem)
        } else {
            throw IllegalStateException("CameraLayoutStateComponent layoutType of SELECT_LAYOUT event is null")
        }
    }

    fun handleCompilingEnterEdit() {
        stateData.value.let { state ->
            if (state is CompilingState) {
                state.layout?.let {
                    stateData.value = EnteredEditState(it)
                    return
                }
            }
        }
        throw IllegalStateException("CameraLayoutStateComponent layoutType of ON_EDIT event is null")
    }

    fun handleReturnFromEdit() {
        stateData.value.let { state ->
            if (state is EnteredEditState) {
                state.layout?.let {
                    // The count is rebuilt from the layout's own count, not from the count held
                    // before compiling.
                    stateData.value = ReadyState7(it, it.count)
                    return
                }
            }
        }
        throw IllegalStateException("CameraLayoutStateComponent layoutType of ON_EDIT event is null")
    }

    fun handleStartDelete(e: StateMachine.StateTransition<MachineState, MachineAction>) {
        stateData.value.let { state ->
            if (state is ReadyState7) {
                val count = e.payload as? Int
                if (count != null) {
                    // Subtracts the deleted amount, for example ready count 5 with startDelete(2)
                    // gives UpdatingState count 3. handleGridDeleted then keeps that 3.
                    stateData.value = UpdatingState(state.layout, state.count - count)
                    return
                }
            }
        }
        throw IllegalStateException("CameraLayoutStateComponent last state is not Enabled.Ready but the action is START_DELETE")
    }

    fun handleGridAdded(e: StateMachine.StateTransition<MachineState, MachineAction>) {
        // The payload is checked before the state, so a null count throws even when the state is
        // UpdatingState.
        val count = e.payload as? Int
        if (count != null) {
            stateData.value.let { state ->
                if (state is UpdatingState) {
                    // Adds the new grids, for example UpdatingState count 3 with onGridAdded(2)
                    // gives ReadyState7 count 5.
                    stateData.value = ReadyState7(state.layout, state.count + count)
                } else {
                    throw IllegalStateException("CameraLayoutStateComponent last state is not Enabled.Updating but medias are appended")
                }
            }
        } else {
            throw IllegalStateException("CameraLayoutStateComponent count of ON_GRID_ADDED event is null")
        }
    }

    fun handleGridDeleted() {
        stateData.value.let { state ->
            if (state is UpdatingState) {
                // The count was already lowered in handleStartDelete, so it is only carried over
                // here.
                stateData.value = ReadyState7(state.layout, state.count)
                return
            }
            throw IllegalStateException("CameraLayoutStateComponent last state is not Enabled.Updating but the action is ON_GRID_DELETED")
        }
    }

    fun handleChangeLayoutType(e: StateMachine.StateTransition<MachineState, MachineAction>) {
        val layout = e.payload as? LayoutMode9
        if (layout != null) {
            // Switching layout discards the previous count and starts from 0 in the updating
            // state.
            stateData.value = UpdatingState(layout, 0)
        } else {
            throw IllegalStateException("CameraLayoutStateComponent layoutType of CHANGE_LAYOUT_TYPE event is null")
        }
    }

    fun handleCancelRecording() {
        stateData.value.let { state ->
            if (state is UpdatingState) {
                // Cancelling keeps the count the updating state already had, so nothing is added.
                stateData.value = ReadyState7(state.layout, state.count)
                return
            }
            throw IllegalStateException("CameraLayoutStateComponent last state is not Enabled.Updating but try to cancel")
        }
    }

    fun handleStartCompile() {
        stateData.value.let { state ->
            if (state is ReadyState7) {
                state.layout?.let {
                    // Only the layout is passed on; handleCancelCompile later reads the count held
                    // by the CompilingState.
                    stateData.value = CompilingState(it)
                    return
                }
            }
        }
        throw IllegalStateException("CameraLayoutStateComponent layoutType of COMPILING event is null")
    }

    fun handleCancelCompile() {
        stateData.value.let { state ->
            if (state is CompilingState) {
                // Returns to ready with the compiling state's layout and count.
                stateData.value = ReadyState7(state.layout, state.count)
            } else {
                throw IllegalStateException("CameraLayoutStateComponent layoutType of COMPILING event is null")
            }
        }
    }

    companion object
}
