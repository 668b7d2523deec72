/*
 * Turns render lifecycle events into updates on a shared TimerTask2 container: its status, its
 * stored render info, its sheet callback and the newest entry in renderRecords. Each handler that
 * uses a record changes only the last one, and skips that step when the list is empty. Timestamps
 * come from System.currentTimeMillis. Five handlers pass the record to reportPerf with whatever
 * onRender last stored in lastRenderInfo.
 */
package app.ui

import kotlin.jvm.internal.AwS160S1100000_18
import kotlin.jvm.internal.AwS33S1101000_18
import kotlin.jvm.internal.AwS545S0100000_18

class SeaPdpMynaCallback(private val container: TimerTask2) : RenderListener3 {


  override fun onRender(
    renderContainer: RenderContainer,
    createInfo: CreateInfo,
    viewModel: String
  ) {
    PaymentLogger2.record(AwS160S1100000_18(container, viewModel, 18))
    // Stored so later error, metric and render reports can attach the creation info of the latest
    // render.
    container.lastRenderInfo = createInfo
  }

  override fun onLog(data: String) {

  }

  override fun onError(code: Int, data: String) {
    PaymentLogger2.record(AwS33S1101000_18(container, code, data, 1))
    container.sheetCallback?.onStateChanged(code, data)
    // Record status values used here: 0 after onExtras or onMetrics, 1 after onRenderStart, 2
    // after onError or onFailure.
    container.renderRecords.lastOrNull()?.apply {
      renderEnd = System.currentTimeMillis()
      this.errorCode = code
      this.errorMsg = data
      status = 2
      container.reportPerf(false, this, container.lastRenderInfo)
    }
  }

  /**
   * Marks the container successful and attaches extras to the record, but unlike the other
   * completion handlers it never calls reportPerf.
   */
  override fun onExtras(extras: Map<String, Any>) {
    container.status = RenderStatus.SUCCESS
    container.sheetCallback?.onRelease()
    container.renderRecords.lastOrNull()?.apply {
      status = 0
      finish()
      renderEnd = System.currentTimeMillis()
      this.extras = extras
    }
  }

  override fun onFailure(errorCode: Int, errorMsg: String) {
    container.status = RenderStatus.ERROR
    container.sheetCallback?.onShowError(errorCode, errorMsg)
    PaymentLogger2.record(AwS33S1101000_18(container, errorCode, errorMsg, 0))
    container.renderRecords.lastOrNull()?.apply {
      status = 2
      renderEnd = System.currentTimeMillis()
      finish()
      this.errorCode = errorCode
      this.errorMsg = errorMsg
      container.reportPerf(true, this, container.lastRenderInfo)
    }
  }

  override fun onMetrics(metrics: Map<String, Any>) {
    container.sheetCallback?.onStop()
    container.renderRecords.lastOrNull()?.apply {
      renderEnd = System.currentTimeMillis()
      finish()
      status = 0
      container.reportPerf(false, this, container.lastRenderInfo)
    }
  }

  override fun onRenderStart() {
    PaymentLogger2.record(AwS545S0100000_18(container, 2718))
    container.sheetCallback?.onCancel()
    container.renderRecords.lastOrNull()?.apply {
      renderEnd = System.currentTimeMillis()
      status = 1
      container.reportPerf(true, this, container.lastRenderInfo)
    }
  }

  /**
   * Stamps only firstScreenEnd, leaving renderEnd and status as earlier handlers set them.
   */
  override fun onRenderEnd() {
    container.sheetCallback?.onStart()
    container.renderRecords.lastOrNull()?.apply {
      firstScreenEnd = System.currentTimeMillis()
      PaymentLogger2.record(AwS545S0100000_18(container, 2717))
      container.reportPerf(true, this, container.lastRenderInfo)
    }
  }
}
