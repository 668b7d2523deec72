/*
 * Wire builder type associated with SalesInfo through Message.Builder's generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SalesInfoBuilder extends Message.Builder<SalesInfo, SalesInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public SalesInfo build() {
        return null;
    }
}
