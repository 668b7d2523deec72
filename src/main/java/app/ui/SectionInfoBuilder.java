package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in SectionInfo2's generic signature. It declares no members.
 */
public final class SectionInfoBuilder extends Message.Builder<SectionInfo2, SectionInfoBuilder> {
}
