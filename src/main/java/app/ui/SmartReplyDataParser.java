/*
 * DataSource12 that parses a tag's value attribute as a JSON array of SmartReplySourceItem through
 * the shared Gson instance, logs how long the parse took, and wraps the list together with the
 * caller's privates map; getDataType and release do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.impl.smartreply.markdown.taghandler.datahandler.SmartReplySourceItem;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class SmartReplyDataParser implements DataSource12 {

    public void getDataType() {}

    public void release() {}

    @Override
    public ParseResult2 parse(RenderParams params, Map privates) {
        long startTime = System.currentTimeMillis();
        List<SmartReplySourceItem> dataList = null;
        // A non-String attribute throws here, outside the try.
        String data = (String) params.getAttributes().get("value");
        if (data != null) {
            try {
                Type type = new SmartReplyListType().getType();
                dataList = (List<SmartReplySourceItem>) GsonHolder13.GSON.fromJson(data, type);
            } catch (Exception e) {
                // Any parse failure yields null and skips the timing log.
                return null;
            }
            // -1 marks a parse that returned null, such as the JSON literal null.
            long durationTime = dataList == null ? -1L : System.currentTimeMillis() - startTime;
            IMMarkdownAnalysis.logDuration(durationTime, "parse_data");
        }
        return dataList != null ? new ParseResult2(dataList, privates) : null;
    }
}
