/*
 * Forwards each list it accepts to the SearchRelationModel's resultListener, together with the
 * captured query, count and weight.
 */
package app.ui;

import java.util.List;

import X._0FfG;

public final class SearchResultConsumer<T> implements _0FfG {
    public final SearchRelationModel model;
    public final String query;
    public final double weight;
    public final int count;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SupportSearchRelationModel@b348.doRealSearch$1");
        List list = (List) obj;
        ContactListener contactListener = this.model.resultListener;
        if (contactListener != null) {
            // The last argument is always 0.0, and nothing happens when resultListener is null;
            // accept casts its input to List, so any other type throws ClassCastException.
            contactListener.onContactsChanged(list, this.query, count, weight, 0.0d);
        }
        TraceLogger.end("SupportSearchRelationModel@b348.doRealSearch$1");
    }

    public SearchResultConsumer(SearchRelationModel searchRelationModel, String query, int count, double weight) {
        this.model = searchRelationModel;
        this.query = query;
        this.count = count;
        this.weight = weight;
    }
}
