/*
 * Contract for a pluggable search top-bar component. createView builds its view from a context, a
 * fragment, the top-bar view model and two parent groups. The other methods expose that view and
 * its height, take title clicks with a boolean result, and receive configuration, show, hide,
 * refresh and dismiss callbacks.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.viewmodel.SearchTopBarAssemViewModel;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.EntityCardTitle;

public interface SearchTopBarComponent {
    View createView(Context context, Fragment fragment, SearchTopBarAssemViewModel searchTopBarAssemViewModel, ViewGroup viewGroup, ViewGroup viewGroup2);

    View getContentView();

    int getHeight();

    boolean handleTitleClick(boolean z, EntityCardTitle entityCardTitle);

    void onConfigurationChanged(Configuration configuration);

    void onDismiss();

    void onHide();

    void onRefresh();

    void onShow();
}
