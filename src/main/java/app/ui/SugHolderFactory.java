/*
 * Creates the three suggestion holder kinds that the holder pools request, each for a given parent
 * view group.
 */
package app.ui;

import android.view.ViewGroup;

public interface SugHolderFactory {

    UserSugViewHolder createRecommendHolder(ViewGroup parent);

    EcSugViewHolder createResultHolder(ViewGroup parent);

    RichSugViewHolder createProductHolder(ViewGroup parent);
}
