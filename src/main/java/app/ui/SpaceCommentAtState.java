/*
 * Mutable state for a comment with mentions: the list, the text, a selection flag and a pending
 * flag, usable as SubjectStateHolder state.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.AtWithIndex;

import java.util.ArrayList;
import java.util.List;

public final class SpaceCommentAtState implements ExtraParamMarker {

    public final List<AtWithIndex> atList = new ArrayList<>();
    public String text;
    public boolean selected;
    public boolean isPending;
}
