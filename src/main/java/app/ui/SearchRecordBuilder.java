/*
 * Builder type named in SearchRecord's generics; its build always throws instead of returning a
 * record.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SearchRecordBuilder extends Message.Builder<SearchRecord, SearchRecordBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public final SearchRecord build() {
        throw null;
    }
}
