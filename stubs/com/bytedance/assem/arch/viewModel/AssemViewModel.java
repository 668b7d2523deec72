// Stands for the assem framework's AssemViewModel: a page part's view model holding its state of
// type S, kept as androidx's ViewModel is.
package com.bytedance.assem.arch.viewModel;

import androidx.lifecycle.ViewModel;

public abstract class AssemViewModel<S> extends ViewModel {
}
