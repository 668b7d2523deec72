/*
 * Schedules tasks that belong to a DI-scoped component through its lifecycle. Tasks arrive either
 * by moving a chain of TreeNodes to submission time or one at a time as flexible tasks.
 * dispatchTask filters each one through network-record and downgrade checks, then sends
 * main-thread tasks to an idle handler and the rest to submittedTasks, which submitPendingTasks
 * posts to ClickListenerWrapper. onStop parks tasks that may not run in the background and saves
 * network records, and onStart restores the parked tasks. The immediate methods bypass these
 * lists.
 */
package app.ui

import Y.ARunnableS112S0100000_27
import android.os.Looper
import android.os.MessageQueue
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.taskscheduler.scheduler.ClickListenerWrapper
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList

class TaskScheduler7(override val diContainer: DiContainer) :
  BaseComponent2(), FirstMediaRenderedListener, DiContainerOwner {

  private val sessionId by DiDelegates.injectNullable(diContainer, String::class.java, "sessionId")
  private val preloadTaskContext by DiDelegates.inject(diContainer, PreloadTaskContext::class.java, null)
  var currentIndex = -1
  /**
   * Holds off-main-thread tasks that passed dispatchTask. Each submitPendingTasks call posts a
   * copy of this list.
   */
  private val submittedTasks: LinkedList<SchedulableTask> = LinkedList()
  /**
   * Holds tasks that onStop moved out of submittedTasks because they may not run in the
   * background. onStart appends them back.
   */
  private val pausedTasks: LinkedList<SchedulableTask> = LinkedList()
  /**
   * Holds tasks rejected by isTaskAllowed. Only removeTask and onDestroy take entries out of this
   * list.
   */
  private val pendingTasks: LinkedList<SchedulableTask> = LinkedList()
  private val mainHandler = BPEAHandler(Looper.getMainLooper())
  private val callbacks = SchedulerCallbacks(this)
  var beginNode: TreeNode? = null

  override fun onCreate() {
    super.onCreate()
    sessionId?.let { currentSessionId ->
      synchronized(NetworkChangeRecorder) {
        TaskSchedulerLog.logTask("startRecordSession sessionId: $currentSessionId")
        NetworkChangeRecorder.startSession(currentSessionId)
      }
    }
    NetworkMonitor3.start()
    beginNode?.let {
      moveToSubmissionTime(it)
    }
    ClickListenerWrapper.registerCallbacks(callbacks)
  }

  override fun onDestroy() {
    super.onDestroy()
    // The monitor is shared. Its timer is cancelled and its state reset only when the reference
    // count drops to zero or below.
    if (--NetworkMonitor3.refCount <= 0) {
      synchronized(NetworkMonitor3) {
        if (NetworkMonitor3.isRunning) {
          NetworkMonitor3.timer!!.cancel()
          NetworkMonitor3.isRunning = false
          NetworkMonitor3.reset()
        }
      }
    }
    ClickListenerWrapper.unregisterCallbacks(callbacks)
    submittedTasks.clear()
    pausedTasks.clear()
    pendingTasks.clear()
  }

  override fun onStart() {
    super.onStart()
    if (pausedTasks.isNotEmpty()) {
      submittedTasks.addAll(pausedTasks)
      pausedTasks.clear()
    }
  }

  override fun onStop() {
    super.onStop()
    if (submittedTasks.isNotEmpty()) {
      val iterator = submittedTasks.iterator()
      while (iterator.hasNext()) {
        val task = iterator.next()
        if (!task.configured.runInBackground) {
          pausedTasks.add(task)
          iterator.remove()
        }
      }
    }

    // 保存
    synchronized(NetworkChangeRecorder) {
      NetworkRecordStorage.getKeva().storeInt("key_record_count", NetworkChangeRecorder.recordCount)
      NetworkRecordStorage.getKeva().storeString("key_session_id", NetworkChangeRecorder.sessionId)
      // Each record list is stored as a comma-joined string under its own key, so [1,0,1] becomes
      // "1,0,1". A missing list is stored as an empty string, and null keys are skipped.
      for (key in NetworkChangeRecorder.records.keys) {
        val value = NetworkChangeRecorder.records[key]?.joinToString(",") ?: ""
        if (key != null) {
          NetworkRecordStorage.getKeva().storeString(key, value)
        }
      }
    }
  }

  fun submitPendingTasks() {
    TaskSchedulerLog.logTask("trySubmitTasks taskList size: ${submittedTasks.size}")
    if (submittedTasks.isEmpty()) return
    submitToExecutor(submittedTasks)
  }

  private fun isTaskAllowed(task: SchedulableTask): Boolean {
    // 根据会话记录判断是否允许执行
    val recordGroup = task.configured.recordGroup
    val recordName = task.configured.recordName
    val allowedByRecords = synchronized(NetworkChangeRecorder) {
      // A task passes when it has no record group or name, has no records under "group-name", or
      // there are fewer than 10 recorded sessions.
      if (recordGroup == null || recordName == null) return@synchronized true
      val records = NetworkChangeRecorder.records["$recordGroup-$recordName"] ?: return@synchronized true
      if (NetworkChangeRecorder.recordCount < 10) return@synchronized true
      val count = records.count { it == 1 }
      // Otherwise the task passes when the number of 1 entries reaches the threshold. For example,
      // [1,0,1,1] with threshold 3 counts 3 and passes. A missing threshold is 0, so the task
      // always passes.
      count >= (NetworkChangeRecorder.thresholds["$recordGroup-$recordName"] ?: 0)
    }
    if (!allowedByRecords) return false

    // 检测降级策略
    if (DowngradeStrategyRegistry.downgradeConfig != null) {
      // 任务不执行(优先级最高)
      if (task.configured.taskName in DowngradeStrategyRegistry.notExecuteTasks) return false
      // A throttled task is blocked until more than its interval has passed since its stored run
      // time. With an interval of 60000 and a last run 10000 ms ago, it is blocked. A task with no
      // stored time reads 0, so it passes.
      if (task.configured.taskName in DowngradeStrategyRegistry.executionIntervals) {
        // 频率降低
        val lastExecuteTime = (KevaStorageHolder2.kevaLazy.value as Keva)
          .getLong("execute_time_${task.configured.taskName}", 0L)
        val time = System.currentTimeMillis() - lastExecuteTime
        if (time <= (DowngradeStrategyRegistry.executionIntervals[task.configured.taskName] ?: 0L)) return false
      }
    }
    return true
  }

  private fun dispatchTask(task: SchedulableTask) {
    // 0. 检测任务是否允许执行(降级)
    if (!isTaskAllowed(task)) {
      // Rejected tasks are parked in pendingTasks instead of being run or submitted.
      pendingTasks.add(task)
      return
    }
    // 1. 检测是否能闲时执行
    if (task.configured.runOnMainThread) {
      // Main-thread tasks skip submittedTasks and run when the main looper is idle, so this path
      // must be reached on the main thread.
      scheduleOnIdle(task)
    } else {
      submittedTasks.add(task)
    }
  }

  private fun submitToExecutor(taskList: List<SchedulableTask>) {
    synchronized(ClickListenerWrapper) {
      TaskSchedulerLog.logTask(
        "GlobalTaskScheduler submit, runningTaskList size: ${ClickListenerWrapper.runningTaskList.size}" +
          " maxThreadSize: ${ClickListenerWrapper.maxThreadSize}"
      )
      // When maxThreadSize tasks are already running, nothing is posted and the tasks stay in
      // submittedTasks until a later call.
      if (ClickListenerWrapper.runningTaskList.size < ClickListenerWrapper.maxThreadSize) {
        ViewUtils5.postRunnable(ClickListenerWrapper.submitHandler, ARunnableS112S0100000_27(ArrayList(taskList), 54))
      }
    }
  }

  private fun checkFlexible(task: SchedulableTask) {
    if (!task.configured.isFlexible) {
      throw RuntimeException("This task is not flexible, please register it or make it flexibly")
    }
  }

  private fun runTask(task: SchedulableTask) {
    // State and start time are written under the task's own lock, so readers that hold that lock
    // see both values together.
    synchronized(task) {
      task.state = TaskState2.RUNNING
      task.startTime = System.currentTimeMillis()
    }
    TaskSchedulerLog.logTask("on task start: $task")
    task.run()
    TaskSchedulerLog.logTask("on task end: $task")
    task.finish()
  }

  private fun scheduleOnIdle(task: SchedulableTask) {
    val mainThread = Looper.getMainLooper().thread
    if (ViewUtils5.currentThread() != mainThread) {
      throw RuntimeException("please invoke moveToSubmissionTime in main thread")
    }
    // Looper.myQueue() returns the calling thread's queue, which the check above makes the main
    // queue. The handler returns false, so Android removes it after one run.
    addIdleHandler(Looper.myQueue()) {
      tryRunIfPending(task, this@TaskScheduler7)
    }
  }

  private fun scheduleImmediately(task: SchedulableTask, listener: CompletionListener6?) {
    // A finished task only notifies the listener. A task that is not PENDING gets the listener
    // attached but is not started again.
    if (task.state == TaskState2.DONE) {
      listener?.onComplete()
      return
    }
    if (listener != null) {
      task.addCompletionListener(listener)
    }
    if (task.state != TaskState2.PENDING) {
      return
    }
    if (task.configured.runOnMainThread) {
      runTask(task)
    } else {
      // 线程池提交
      synchronized(ClickListenerWrapper) {
        // The task goes straight to the executor, bypassing submittedTasks and isTaskAllowed.
        ClickListenerWrapper.submitTasks(null, listOf(task), true)
      }
    }
  }

  override fun scheduleFlexibleTask(task: SchedulableTask) {
    TaskSchedulerLog.logTask("scheduleFlexibleTask $task")
    checkFlexible(task)
    dispatchTask(task)
    submitPendingTasks()
  }

  override fun isTaskDone(task: Class<out SchedulableTask>): Boolean =
    diContainer.findInstance(null, task)?.state == TaskState2.DONE

  fun removeTask(task: SchedulableTask) {
    if (!submittedTasks.remove(task) && !pausedTasks.remove(task)) {
      pendingTasks.remove(task)
    }
  }

  fun postToMainThread(r: Runnable) {
    ViewUtils5.postRunnable(mainHandler, r)
  }

  override fun scheduleFlexibleTaskImmediately(task: SchedulableTask, listener: CompletionListener6?) {
    TaskSchedulerLog.logTask("scheduleFlexibleTaskImmediately $task")
    checkFlexible(task)
    scheduleImmediately(task, listener)
  }

  override fun scheduleTaskImmediately(task: Class<out SchedulableTask>, listener: CompletionListener6) {
    TaskSchedulerLog.logTask("scheduleTaskImmediately $task")
    val instance = diContainer.findInstance(null, task) ?: return
    scheduleImmediately(instance, listener)
    // The task is also taken out of the scheduler's lists, so submitPendingTasks does not post it
    // again.
    removeTask(instance)
  }

  override fun cancelTask(task: Class<out SchedulableTask>) {
    val instance  = diContainer.findInstance(null, task) ?: return
    removeTask(instance)
  }

  override fun addCompletionCallback(task: Class<out SchedulableTask>, listener: CompletionListener6) {
    val instance = diContainer.findInstance(null, task) ?: return
    if (instance.state == TaskState2.DONE) {
      listener.onComplete()
    } else {
      instance.addCompletionListener(listener)
    }
  }

  fun initBeginNode(beginNode: TreeNode) {
    // 已经调用过, 不再往下走
    if (this.beginNode != null) return
    // A begin node must be a root with no previous node. A second call is ignored by the check
    // above.
    if (beginNode.previousNode != null) {
      throw RuntimeException("previousNode shouldn't exist in beginNode")
    }
    this.beginNode = beginNode
  }

  override fun moveToSubmissionTime(node: TreeNode) {
    TaskSchedulerLog.logTask("moveToSubmissionTime: ${node.name}")
    if (node.isSubmitted) return
    val nodeList = mutableListOf<TreeNode>()
    var current: TreeNode = node
      // Walks from the node back to the root, collecting only nodes not yet submitted. For the
      // chain A<-B<-C with A submitted, starting at C gives [C, B], which is reversed to [B, C].
      while (true) {
          if (!current.isSubmitted) {
              nodeList.add(current)
          }
          current = current.previousNode ?: break
      }
    Collections.reverse(nodeList)
    preloadTaskContext.taskRegistrations.forEach { item ->
      if (item.node in nodeList) {
        val task = diContainer.getInstance(item.taskKey, null) ?: return@forEach
        if (task is SchedulableTask) {
            dispatchTask(task)
        }
      }
    }
    // Nodes are marked only after dispatching. A later call on any of them returns early at the
    // submitted check.
    submitPendingTasks()
    nodeList.forEach {
      it.isSubmitted = true
    }
  }

  companion object {

    fun tryRunIfPending(task: SchedulableTask, source: TaskScheduler7): Boolean {
      // A task that is not PENDING, such as one already started by scheduleImmediately, is
      // skipped. The result is always false, so the idle handler runs only once.
      if (task.state != TaskState2.PENDING) return false
      source.runTask(task)
      return false
    }

    fun addIdleHandler(queue: MessageQueue, idleHandler: MessageQueue.IdleHandler) {
      if (FeatureFlags7.isIdleHandlerWrapEnabled()) {
        queue.addIdleHandler(IdleHandlerWrapper(idleHandler))
      } else {
        queue.addIdleHandler(idleHandler)
      }
    }
  }

  override val apiComponent: FirstMediaRenderedListener
    get() = this
}
