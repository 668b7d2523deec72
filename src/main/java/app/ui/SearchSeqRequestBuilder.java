/*
 * Empty builder type for SearchSeqRequest.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SearchSeqRequestBuilder
extends Message.Builder {
}
