/*
 * Wraps an EcSearchFeedCardHolder as a zero-argument function returning viewModel2's contentShown
 * value, and a null value counts as false.
 */
package app.ui

import kotlin.jvm.functions.Function0

class SectionContentShownFunction(holder: EcSearchFeedCardHolder)
 : FunctionReferenceBase(0, holder, EcSearchFeedCardHolder::class.java, "isContentShown", "isContentShown()Z", 0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return (receiver as EcSearchFeedCardHolder).viewModel2.contentShown.value ?: false
    }

}
