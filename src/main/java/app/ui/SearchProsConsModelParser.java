/*
 * Turns a raw map into a SearchProsConsJSBRequestModel by converting it to a JSON string and
 * parsing that with Gson, returning null if that throws. On success it labels every pro tag and
 * every con tag with the matching column text, then attaches the three caller-supplied maps to the
 * model and returns it.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.SearchProsConsJSBRequestModel;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.Tag;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class SearchProsConsModelParser {
    public static SearchProsConsJSBRequestModel parse(Map map, Map logParams, Map takoMediaParams, Map userContentMap) {
        Object result;
        // Any Throwable from building the JSON, parsing it or casting the result is caught and
        // wrapped as a failure, which makes the method return null instead of throwing.
        try {
            GsonUtil gsonUtil = GsonUtil.INSTANCE;
            String jsonString = CommonUtils.toJsonString(new JSONObject(map));
            gsonUtil.getClass();
            result = (SearchProsConsJSBRequestModel) GsonUtil.fromJson(jsonString, SearchProsConsJSBRequestModel.class);
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        if (ResultCompat.exceptionOrNull_impl(result) != null) {
            return null;
        }
        SearchProsConsJSBRequestModel searchProsConsJSBRequestModel = (SearchProsConsJSBRequestModel) result;
        // Each tag takes the column label of its side
        Iterator<Tag> it = searchProsConsJSBRequestModel.pros.iterator();
        while (it.hasNext()) {
            it.next().categoryName = searchProsConsJSBRequestModel.columnText.pros;
        }
        Iterator<Tag> it3 = searchProsConsJSBRequestModel.cons.iterator();
        while (it3.hasNext()) {
            it3.next().categoryName = searchProsConsJSBRequestModel.columnText.cons;
        }
        // The three maps are assigned by reference and replace any values parsed into these
        // fields.
        searchProsConsJSBRequestModel.logParams = logParams;
        searchProsConsJSBRequestModel.takoMediaParams = takoMediaParams;
        searchProsConsJSBRequestModel.userContentMap = userContentMap;
        return searchProsConsJSBRequestModel;
    }
}
