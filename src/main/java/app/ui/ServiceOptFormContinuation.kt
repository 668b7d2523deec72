/*
 * Builds a service opt-form request from the given service id and field types and sends it through
 * the view model's repository. The call sits between trace markers and its raw result is returned.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.onboarding.viewmodel.PcsOnboardingVM
import webcast.api.sub.SMBServiceOptFormRequest

suspend fun serviceOptFormContinuation(
    vm: PcsOnboardingVM,
    serviceId: Long,
    fieldTypes: List<Int>,
): Any? {
    TraceLogger.begin("PcsOnboardingVM@2b82.requestServiceOptForm\$1\$result\$1\$1")
    val n = vm.repo
    val request = SMBServiceOptFormRequest()
    // Every request built here uses scene 2.
    request.scene = 2
    request.serviceId = serviceId
    request.fieldTypes = fieldTypes
    // Lists one edited component, the value 1.
    request.editedComponents = ArrayToListUtils.toList(arrayOf(1))
    val result = n.requestServiceOptForm(request)
    TraceLogger.end("PcsOnboardingVM@2b82.requestServiceOptForm\$1\$result\$1\$1")
    return result
}
