/*
 * Wire enum adapter that maps a wire integer to its SendInputStatusEnum constant through
 * SendInputStatusEnum.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class SendInputStatusEnumAdapter extends EnumAdapter {
    public SendInputStatusEnumAdapter() {
        super(SendInputStatusEnum.class);
    }

    
    @Override
	public final WireEnum fromValue(int i) {
        return SendInputStatusEnum.fromValue(i);
    }
}
