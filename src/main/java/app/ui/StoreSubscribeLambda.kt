/*
 * Adds a listener to a boxed subscriber list, copying the list first while it is still shared with
 * the snapshot box, and returns a GoalActionTask that holds the listener and all three boxes.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

// createStore 中 subscribe 的函数引用：登记监听并返回取消订阅的函数
class StoreSubscribeLambda(
    val disposedRef: BooleanHolder,
    val subscribersRef: ValueBox<MutableList<Function0<Unit>>>,
    val snapshotRef: ValueBox<MutableList<Function0<Unit>>>
) : FunctionReferenceBase(1, PhotoEditorController::class.java, "subscribe", "createStore\$subscribe(Lkotlin/jvm/internal/Ref\$BooleanRef;Lkotlin/jvm/internal/Ref\$ObjectRef;Lkotlin/jvm/internal/Ref\$ObjectRef;Lkotlin/jvm/functions/Function0;)Lkotlin/jvm/functions/Function0;", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val listener = p1 as Function0<Unit>
        // Subscribing after the disposed flag is set throws an IllegalStateException.
        if (disposedRef.element) {
            throw IllegalStateException("Check failed.")
        }


        // While both boxes hold one list, copying keeps any loop over the snapshot from seeing
        // this add; later adds reuse the copy until the snapshot is reassigned.
        if (subscribersRef.element === snapshotRef.element) {
            subscribersRef.element = subscribersRef.element!!.toMutableList()
        }

        subscribersRef.element!!.add(listener)
        return GoalActionTask(
            listener,
            disposedRef,
            subscribersRef,
            snapshotRef
        )
    }
}
