/*
 * Callback contract with one method that receives a HashTagViewBinder.
 */
package app.ui;

public interface TagStateListener {
    void onTagBound(HashTagViewBinder binder);
}
