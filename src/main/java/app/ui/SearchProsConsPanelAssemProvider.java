/*
 * Declares a source for the pros-and-cons panel's assem view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchProsConsPanelAssemViewModel;

public interface SearchProsConsPanelAssemProvider {
   SearchProsConsPanelAssemViewModel getPanelViewModel();
}
