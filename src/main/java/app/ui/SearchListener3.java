/*
 * Callback contract for the stages of a search load, from raw JSON arrival through render timing
 * to the built result page. Three callbacks may throw JSONException. CompositeSearchListener
 * broadcasts each callback to many listeners and absorbs such failures.
 */
package app.ui;

import com.google.gson.n;

import java.util.List;

import org.json.JSONException;

public interface SearchListener3 {
   void onData(int type, n data, boolean flag);

   void onExtra(int type, n data);

   void onTypes(int type, List<String> names);

   void onFailed(Throwable error);

   void onRenderStart(int type, String name, Integer index, long startTime, long endTime, long cost) throws JSONException;

   void onRenderEnd(int type, String name, Integer index, long startTime, long endTime, long cost) throws JSONException;

   void onItems(n data, SearchResultState3 state, int type, boolean flag, long startTime, long endTime) throws JSONException;

   void onItemsLoaded(n data, SearchResultState3 state, int type, boolean flag);
}
