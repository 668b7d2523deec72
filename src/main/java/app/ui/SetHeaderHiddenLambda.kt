/*
 * A function object that ignores its argument and writes its stored header-hidden percentage into
 * the view model's state through setState and copy.
 */
package app.ui

import com.ss.android.ugc.tiktok.addyours.ui.vm.AddYoursDetailViewModel

internal class SetHeaderHiddenLambda(
    private val viewModel: AddYoursDetailViewModel,
    private val headerHiddenPercentage: Float,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) = viewModel.setState { copy(headerHiddenPercentage = this@SetHeaderHiddenLambda.headerHiddenPercentage) }
}
