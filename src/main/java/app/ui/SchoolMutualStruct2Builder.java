package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to SchoolMutualStruct2; it declares no members itself.
 */
public final class SchoolMutualStruct2Builder extends Message.Builder<SchoolMutualStruct2, SchoolMutualStruct2Builder> {
}
