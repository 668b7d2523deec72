/*
 * Emitted after the service switch info request; services is empty and canEveryoneSendDm false
 * without response data.
 */
package app.ui

import webcast.api.sub.SupportedServiceInfo

data class ServiceSwitchInfoResult(
    val isSuccess: Boolean,
    val supportedServices: List<SupportedServiceInfo>,
    val canEveryoneSendDm: Boolean
) : OnboardingResult()
