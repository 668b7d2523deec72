/*
 * Wire builder type paired with SkylightCardList through Message.Builder's type parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SkylightCardListBuilder extends Message.Builder<SkylightCardList, SkylightCardListBuilder> {
    public SkylightCardList build() {
        return null;
    }
}
