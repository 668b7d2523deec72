/*
 * Fetches the current user's security check-up info and turns it into a sorted list of tappable
 * items in the view model's state. A single suspending API call supplies the data. A non-success
 * message shows a toast and sets the ERROR status. Otherwise each present section of the response
 * becomes at most one SecurityCheckUpItem, whose title, subtitle, completion flag and click
 * handler depend on that section's fields, and which goes into a completed or an uncompleted list.
 * Both lists are sorted by displayOrder, joined with completed first, and published with the
 * SUCCESS status from a coroutine on the main dispatcher.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.account.security.SecurityCheckUpInfoApi
import com.ss.android.ugc.aweme.account.security.SecurityCheckUpViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds only the view model. It reads the user id, activity reference, focus key and date
 * formatter from it, and writes results back through setState.
 */
internal class SecurityCheckUpDataLoader(
    private val model: SecurityCheckUpViewModel,
) {

    /**
     * Returns nothing; the outcome reaches the UI only through model state. A failed request sets
     * ERROR, and any other response sets SUCCESS with the built list. It must be called from a
     * coroutine because the API call suspends.
     */
    suspend fun load() {
        val result = SecurityCheckUpInfoApi.getCheckUpInfo(model.hierarchyData.userId)
        // Only the exact message "success" counts as a good response. Any other value takes the
        // error path, and no items are built.
        if (result.message != "success") {
            // The activity is held by a reference whose get() can yield null once the activity is
            // gone. In that case the toast is skipped, but the ERROR state is still set.
            model.hierarchyData.activityRef.get()?.let { act ->
                val toast = ToastBuilder(act)
                toast.setMessage(act.getString(R.string.jaf))
                toast.show()
            }
            // This setState runs on whatever dispatcher called load. The success update below is
            // instead posted to the main dispatcher.
            model.setState { copy(status = SecurityCheckUpStatus.ERROR) }
            return
        }

        // Items are split as they are built so that completed and uncompleted ones can be sorted
        // separately before being joined.
        val uncompletedSecurityCheckups = mutableListOf<SecurityCheckUpItem>()
        val completedSecurityCheckups = mutableListOf<SecurityCheckUpItem>()

        // A null data object builds no items, and the state still turns SUCCESS with an empty list
        // and null email and phone. Each nullable section below is handled on its own, so a
        // missing section just leaves out its item.
        result.data?.run {
            phone?.let { phoneData ->
                with(AppContextHolder.context) {
                    // Starts as complete and is cleared only when no phone number is present. The
                    // click lambdas capture this variable rather than its value at creation, so a
                    // tap passes its final value.
                    var isComplete = true
                    val title = getString(R.string.ab7)
                    var desc = getString(
                        R.string.aas,
                        phoneData.number,
                        model.formatDate(phoneData.lastUpdatedTimestamp),
                    )
                    // Default handler for a phone that is already set; it is replaced below when
                    // the number is empty.
                    var action: () -> Unit = {
                        model.onPhoneClick(isComplete, phoneData)
                    }
                    // Marks an incomplete item that offers a one-tap fix. Across this section it
                    // is true only when a bind number and a bind source are both known.
                    val isSuggested: Boolean
                    // An empty number is the only incomplete case for phone. Any non-empty number,
                    // even one made of spaces, keeps the item complete with the number-and-date
                    // subtitle.
                    if (phoneData.number.isEmpty()) {
                        isComplete = false
                        // The same entry-source extra is passed to whichever bind or add flow the
                        // tap opens.
                        val enterParams = Bundle()
                        enterParams.putString("enter_from", "security_checkup_page")
                        // Both the bind number and its source must be non-empty to offer binding.
                        // If either is empty, the user is asked to add a phone instead.
                        if (phoneData.bindNumber.isNotEmpty() && phoneData.bindSource.isNotEmpty()) {
                            desc = getString(
                                R.string.ab9,
                                phoneData.bindNumber,
                                phoneData.bindSource,
                            )
                            action = {
                                model.onBindPhoneClick(isComplete, enterParams, phoneData)
                            }
                            isSuggested = true
                        } else {
                            // Fallback when nothing can be bound: a plain add-phone subtitle, and
                            // a handler that receives no phone data.
                            desc = getString(R.string.ab8)
                            action = {
                                model.onAddPhoneClick(isComplete, enterParams)
                            }
                            isSuggested = false
                        }
                    } else {
                        isSuggested = false
                    }

                    // The report fires while the list is built, not on tap, and only for the
                    // section matching the model's focus key. Its last argument is true when the
                    // item still needs action.
                    if (model.focusKey == SecurityCheckUpKey.PHONE) {
                        CheckupReporter.reportCheckupClick(
                            SecurityCheckUpKey.PHONE,
                            model.hierarchyData.userId,
                            !isComplete,
                        )
                    }

                    // The item's own isComplete decides its bucket. It equals the local flag,
                    // which no longer changes after this point.
                    SecurityCheckUpItem(
                        key = SecurityCheckUpKey.PHONE,
                        isSuggested = isSuggested,
                        isComplete = isComplete,
                        title = title,
                        subtitle = desc,
                        onClick = action,
                        displayOrder = phoneData.displayOrder,
                    ).let { securityCheckUpItem ->
                        if (securityCheckUpItem.isComplete) {
                            completedSecurityCheckups.add(securityCheckUpItem)
                        } else {
                            uncompletedSecurityCheckups.add(securityCheckUpItem)
                        }
                    }
                }
            }
            // Email has three cases: present but unverified, present and verified, or absent. For
            // example, an address with isVerified false yields an incomplete, suggested item with
            // the verify handler. The same address verified keeps the default subtitle and
            // handler.
            email?.let { emailData ->
                with(AppContextHolder.context) {
                    // Cleared for an unverified or a missing address; only a non-empty, verified
                    // address leaves it true.
                    var isComplete = true
                    val title = getString(R.string.ab0)
                    var desc = getString(
                        R.string.aaq,
                        emailData.email,
                        model.formatDate(emailData.lastUpdatedTimestamp),
                    )
                    var action: () -> Unit = {
                        model.onEmailClick(isComplete, emailData)
                    }
                    // Unlike in the phone section, this entry extra is created for every email
                    // case. Only the verify, bind and add handlers use it.
                    val enterParams = Bundle()
                    enterParams.putString("enter_from", "security_checkup_page")
                    val isSuggested: Boolean
                    // The unverified test comes first, so a non-empty address reaches the plain
                    // branch only when isVerified is true.
                    if (emailData.email.isNotEmpty() && emailData.isVerified.not()) {
                        isComplete = false
                        desc = getString(
                            R.string.abd,
                            emailData.email,
                        )
                        action = {
                            model.onVerifyEmailClick(isComplete, enterParams, emailData)
                        }
                        isSuggested = true
                    } else if (emailData.email.isNotEmpty()) {
                        isSuggested = false
                    } else {
                        // An empty address is always incomplete. Whether it is suggested depends
                        // on the binding data below, by the same rule as for phone.
                        isComplete = false
                        // Binding is offered only when both the bind address and its source are
                        // non-empty.
                        if (emailData.bindEmail.isNotEmpty() && emailData.bindSource.isNotEmpty()) {
                            desc = getString(
                                R.string.ab2,
                                emailData.bindEmail,
                                emailData.bindSource,
                            )
                            action = {
                                model.onBindEmailClick(isComplete, enterParams, emailData)
                            }
                            isSuggested = true
                        } else {
                            desc = getString(R.string.ab1)
                            action = {
                                model.onAddEmailClick(isComplete, enterParams)
                            }
                            isSuggested = false
                        }
                    }

                    // Same load-time focus report as for phone, keyed to EMAIL.
                    if (model.focusKey == SecurityCheckUpKey.EMAIL) {
                        CheckupReporter.reportCheckupClick(
                            SecurityCheckUpKey.EMAIL,
                            model.hierarchyData.userId,
                            !isComplete,
                        )
                    }

                    SecurityCheckUpItem(
                        key = SecurityCheckUpKey.EMAIL,
                        isSuggested = isSuggested,
                        isComplete = isComplete,
                        title = title,
                        subtitle = desc,
                        onClick = action,
                        displayOrder = emailData.displayOrder,
                    ).let { securityCheckUpItem ->
                        if (securityCheckUpItem.isComplete) {
                            completedSecurityCheckups.add(securityCheckUpItem)
                        } else {
                            uncompletedSecurityCheckups.add(securityCheckUpItem)
                        }
                    }
                }
            }
            // Two-step completion comes straight from the enabled flag, and this item is never
            // marked suggested.
            twoStepData?.let { two2Data ->
                with(AppContextHolder.context) {
                    val isComplete = two2Data.enabled
                    val title = getString(R.string.ab_)
                    // Only an enabled setup shows the last-updated date; a disabled one gets a
                    // fixed prompt.
                    val desc = if (isComplete) {
                        getString(
                            R.string.aat,
                            model.formatDate(two2Data.lastUpdatedTimestamp),
                        )
                    } else {
                        getString(R.string.aba)
                    }
                    val action: () -> Unit = {
                        model.onTwoStepClick(isComplete)
                    }

                    if (model.focusKey == SecurityCheckUpKey.TWOSV) {
                        CheckupReporter.reportCheckupClick(
                            SecurityCheckUpKey.TWOSV,
                            model.hierarchyData.userId,
                            !isComplete,
                        )
                    }

                    SecurityCheckUpItem(
                        key = SecurityCheckUpKey.TWOSV,
                        isSuggested = false,
                        isComplete = isComplete,
                        title = title,
                        subtitle = desc,
                        onClick = action,
                        displayOrder = two2Data.displayOrder,
                    ).let { securityCheckUpItem ->
                        if (securityCheckUpItem.isComplete) {
                            completedSecurityCheckups.add(securityCheckUpItem)
                        } else {
                            uncompletedSecurityCheckups.add(securityCheckUpItem)
                        }
                    }
                }
            }
            // Devices count as complete unless the unknown-devices list has entries.
            devices?.let { it ->
                with(AppContextHolder.context) {
                    var isComplete = true
                    var title = getString(R.string.aaz)
                    // Any timestamp of zero or below is treated as never checked and gets a
                    // subtitle without a date.
                    var desc = if (it.lastCheckedTimestamp > 0) {
                        getString(
                            R.string.aau,
                            model.formatDate(it.lastCheckedTimestamp),
                        )
                    } else {
                        getString(R.string.aav)
                    }
                    // Page address handed to the click handler. A second address replaces it when
                    // unknown devices exist.
                    var vivoKindaLol = "https://inapp.app.example/ucenter_web/device_management/index"
                    // A null list and an empty list both count as no unknown devices. A non-empty
                    // list swaps the title, subtitle and page together.
                    if (!it.unknownDevices.isNullOrEmpty()) {
                        isComplete = false
                        title = getString(R.string.abb)
                        desc = getString(R.string.abc)
                        vivoKindaLol = "https://inapp.app.example/ucenter_web/unknown_devices/index"
                    }
                    // Passes the context from the with block along with the chosen page address.
                    val action: () -> Unit = {
                        model.onDevicesClick(isComplete, this, vivoKindaLol)
                    }

                    if (model.focusKey == SecurityCheckUpKey.DEVICE) {
                        CheckupReporter.reportCheckupClick(
                            SecurityCheckUpKey.DEVICE,
                            model.hierarchyData.userId,
                            !isComplete,
                        )
                    }

                    SecurityCheckUpItem(
                        key = SecurityCheckUpKey.DEVICE,
                        isSuggested = false,
                        isComplete = isComplete,
                        title = title,
                        subtitle = desc,
                        onClick = action,
                        displayOrder = it.displayOrder,
                    ).let { securityCheckUpItem ->
                        if (securityCheckUpItem.isComplete) {
                            completedSecurityCheckups.add(securityCheckUpItem)
                        } else {
                            uncompletedSecurityCheckups.add(securityCheckUpItem)
                        }
                    }
                }
            }
            // Activity follows the same rule as devices: complete unless suspicious logins are
            // listed.
            activity?.let { it ->
                with(AppContextHolder.context) {
                    var isComplete = true
                    var title = getString(R.string.aao)
                    var desc = getString(R.string.aap)
                    var action: () -> Unit = {
                        model.onActivityClick(isComplete)
                    }
                    // A null or empty suspicious-login list keeps the default title, subtitle and
                    // handler.
                    if (!it.suspiciousLogins.isNullOrEmpty()) {
                        isComplete = false
                        title = getString(R.string.aam)
                        desc = getString(R.string.aan)
                        // This handler also receives the context from the with block, which the
                        // default handler does not.
                        action = {
                            model.onSuspiciousLoginsClick(isComplete, this)
                        }
                    }

                    if (model.focusKey == SecurityCheckUpKey.ACTIVITY) {
                        CheckupReporter.reportCheckupClick(
                            SecurityCheckUpKey.ACTIVITY,
                            model.hierarchyData.userId,
                            !isComplete,
                        )
                    }

                    SecurityCheckUpItem(
                        key = SecurityCheckUpKey.ACTIVITY,
                        isSuggested = false,
                        isComplete = isComplete,
                        title = title,
                        subtitle = desc,
                        onClick = action,
                        displayOrder = it.displayOrder,
                    ).let { securityCheckUpItem ->
                        if (securityCheckUpItem.isComplete) {
                            completedSecurityCheckups.add(securityCheckUpItem)
                        } else {
                            uncompletedSecurityCheckups.add(securityCheckUpItem)
                        }
                    }
                }
            }
            // Passkey completion is the created flag, and the subtitle follows the same flag.
            passkey?.let {
                with(AppContextHolder.context) {
                    val isComplete = it.isPasskeyCreated
                    val title = getString(R.string.ab6)
                    val desc = if (it.isPasskeyCreated) {
                        getString(R.string.aar)
                    } else {
                        getString(R.string.ab5)
                    }
                    val action: () -> Unit = {
                        model.onPasskeyClick(isComplete)
                    }

                    if (model.focusKey == SecurityCheckUpKey.PASSKEY) {
                        CheckupReporter.reportCheckupClick(
                            SecurityCheckUpKey.PASSKEY,
                            model.hierarchyData.userId,
                            !isComplete,
                        )
                    }

                    SecurityCheckUpItem(
                        key = SecurityCheckUpKey.PASSKEY,
                        isSuggested = false,
                        isComplete = isComplete,
                        title = title,
                        subtitle = desc,
                        onClick = action,
                        displayOrder = it.displayOrder,
                    ).let { securityCheckUpItem ->
                        if (securityCheckUpItem.isComplete) {
                            completedSecurityCheckups.add(securityCheckUpItem)
                        } else {
                            uncompletedSecurityCheckups.add(securityCheckUpItem)
                        }
                    }
                }
            }
            // Without a password this section adds no item at all, whatever its other fields. With
            // one, completion means the password is not marked compromised.
            password?.let { it ->
                if (it.hasPassword) {
                    with(AppContextHolder.context) {
                        val isComplete = !it.isPasswordCompromised
                        val title = getString(R.string.c1j)
                        // A compromised password gives an incomplete item with a warning subtitle;
                        // otherwise the item is complete.
                        val desc = if (it.isPasswordCompromised) {
                            getString(R.string.c1h)
                        } else {
                            getString(R.string.c1i)
                        }
                        val action: () -> Unit = {
                            model.onPasswordClick(isComplete)
                        }

                        if (model.focusKey == SecurityCheckUpKey.PASSWORD) {
                            CheckupReporter.reportCheckupClick(
                                SecurityCheckUpKey.PASSWORD,
                                model.hierarchyData.userId,
                                !isComplete,
                            )
                        }

                        SecurityCheckUpItem(
                            key = SecurityCheckUpKey.PASSWORD,
                            isSuggested = false,
                            isComplete = isComplete,
                            title = title,
                            subtitle = desc,
                            onClick = action,
                            displayOrder = it.displayOrder,
                        ).let { securityCheckUpItem ->
                            if (securityCheckUpItem.isComplete) {
                                completedSecurityCheckups.add(securityCheckUpItem)
                            } else {
                                uncompletedSecurityCheckups.add(securityCheckUpItem)
                            }
                        }
                    }
                }
            }
        }

        // lower display order first
        val uncompleted2 = uncompletedSecurityCheckups.sortedWith(compareBy { it.displayOrder })
        // Sorting is stable, so items with equal displayOrder keep their build order: phone,
        // email, two-step, devices, activity, passkey, password. Example: a complete two-step at
        // order 2, a complete phone at 3 and an unverified email at 1 end up as two-step, phone,
        // email.
        val completed2 = completedSecurityCheckups.sortedWith(compareBy { it.displayOrder })

        // completed items come before the uncompleted ones
        val finalSecurityCheckups = completed2 + uncompleted2

        // The state update is launched on the main dispatcher in a new scope, so load can return
        // before the list is published.
        CoroutineScope(Dispatchers.Main).launch {
            // Blank or missing email and phone values become null here. The phone item above
            // tested only isEmpty, so a number made of spaces still builds a complete item while
            // this field becomes null.
            model.setState {
                copy(
                    securityCheckups = finalSecurityCheckups,
                    email = result.data?.email?.email?.takeIf { it.isNotBlank() },
                    phone = result.data?.phone?.number?.takeIf { it.isNotBlank() },
                    status = SecurityCheckUpStatus.SUCCESS,
                )
            }
        }
    }
}
