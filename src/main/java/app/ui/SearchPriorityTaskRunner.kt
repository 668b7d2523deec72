package app.ui

import Y.ARunnableS94S0100000_9
import android.os.Handler
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AFwS231S0000000_9

internal object SearchPriorityTaskRunner {

  var arrayA: AFwS231S0000000_9? = null
  var arrayB: AFwS231S0000000_9? = null
  var arrayC: AFwS231S0000000_9? = null

  val mainHandler: DeferredValue2 = LazyFactory2.createLazy(AFwS183S0000000_9.`get$arr$`(0x1b7))

  fun initQueues() {
    if (arrayA == null) {
      arrayA = AFwS231S0000000_9.`get$arr$`(0x188)
    }
    if (arrayB == null) {
      arrayB = AFwS231S0000000_9.`get$arr$`(0x189)
    }
    if (arrayC == null) {
      arrayC = AFwS231S0000000_9.`get$arr$`(0x18a)
    }
  }

  fun runAll(list: CopyOnWriteArrayList<SearchPriorityTask>?) {
    if (list == null || list.isEmpty()) return

    list.forEach {
      dispatch(it)
    }
    list.clear()
  }

  // Runs the first task and schedules the rest one by one on the handler.
  fun runNext(list: CopyOnWriteArrayList<SearchPriorityTask>?) {
    if (list == null || list.isEmpty()) return

    dispatch(list.removeAt(0))
    if (!list.isEmpty()) {
      ViewUtils5.postDelayed(
        0x32L,
        mainHandler.value as Handler,
        ARunnableS94S0100000_9(list, 0x5f),
      )
    }
  }

  fun dispatch(task: SearchPriorityTask) {
    if (task.isBackground) {
      ExecutorHolder11.executor().execute(ARunnableS94S0100000_9(task, 0x60))
      return
    }

    task.task.invoke()
  }
}
