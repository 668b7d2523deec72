/*
 * Holds the state shared by the survey option adapters: card style, clickability, the selected row
 * and a click callback.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SurveyOptionBaseAdapter<T> extends RecyclerAdapter<RecyclerView.ViewHolder> {
    public CardStyle6 cardStyle = CardStyle6.GREY_CARD;
    public boolean clickable = true;
    public ItemClickCallback itemListener;
    /**
     * -1 means no row is selected; the check and select adapters compare it with the bound
     * position.
     */
    public int selectedIndex = -1;

    /**
     * Both arguments are ignored; each subclass stores its own context and list.
     */
    public SurveyOptionBaseAdapter(Context context, ArrayList<T> list) {
    }
}
