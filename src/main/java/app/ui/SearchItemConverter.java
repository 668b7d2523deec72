/*
 * Contract for one search item type: report its type id, parse JSON into a result, and build a
 * view item from a result.
 */
package app.ui;

import com.google.gson.k;

public interface SearchItemConverter<T extends SearchResultBase, VO extends MixSearchItem> {
   int getType();

   T parse(k json);

   MixSearchItem createItem(SearchResultBase result);
}
