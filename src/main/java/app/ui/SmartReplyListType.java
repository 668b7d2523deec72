package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.im.ai.impl.smartreply.markdown.taghandler.datahandler.SmartReplySourceItem;

import java.util.List;

// concrete TypeToken subclass for gson
public final class SmartReplyListType extends TypeToken<List<? extends SmartReplySourceItem>> { }
