/*
 * Declares a source for the pros-and-cons tab's assem view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchProsConsTabAssemViewModel;

public interface SearchProsConsTabAssemProvider {
   SearchProsConsTabAssemViewModel getTabAssemViewModel2();
}
