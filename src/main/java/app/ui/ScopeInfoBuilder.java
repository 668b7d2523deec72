package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named by ScopeInfo; it declares no members of its own.
 */
public final class ScopeInfoBuilder extends Message.Builder<ScopeInfo, ScopeInfoBuilder> {
}
