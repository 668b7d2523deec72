/*
 * Wire message for one page of stories: a repeated StoryMessage list plus paging data such as
 * offset, total, min/max and head/tail cursors, a folder id and several flags. StoryPageAdapter
 * reads and writes these public fields directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class StoryPage extends Message<StoryPage, StoryPageBuilder> {
    public static final ProtoAdapter<StoryPage> ADAPTER = new StoryPageAdapter();

    public List<StoryMessage> story_list;

    public Integer offset;

    public Integer total;

    public Long min_cursor;

    public Long max_cursor;

    public String folder_id;

    public Long head_cursor;

    public Long tail_cursor;

    public Boolean need_normal;

    public String has_insert_id;

    public Integer is_ttl_story;

    public String has_insert_create_time;

    public StoryPage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public StoryPageBuilder newBuilderInternal() {
        return null;
    }

    @Override
    public StoryPageBuilder newBuilder() {
        newBuilderInternal();
        return null;
    }

    {
        // Creates the list before decode runs, since case 1 of decode appends to it.
        this.story_list = ListUtils15.newMutableList();
    }
}
