/*
 * Implements one TextWatcher that serves three unrelated text inputs, chosen by kind. Each
 * callback switches on kind and forwards to a static handler, passing the watcher so the handler
 * can reach owner and host, whose types depend on kind. Kind 0 serves a mute-rules edit sheet: it
 * shows a toast at the length limit, and after each edit it recolours and enables or disables its
 * hint label, resets a container background once an error flag is set, and toggles an icon. Kind 1
 * stores a quiz input as the single answer for its question and notifies a listener. Kind 2
 * filters a country list by substring and refreshes the list and its labels.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.widget.LiveEditText;
import com.bytedance.android.livesdk.adminsetting.LiveMuteRulesEditFragmentSheet;
import com.bytedance.android.livesdk.comp.api.pcs.ui.form.input.countrylistpage.PcsCountrySelectFragment;
import com.bytedance.android.livesdkapi.depend.model.live.debug.Answer;
import com.bytedance.android.livesdkapi.depend.model.live.debug.Question;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import kotlin.text.StringsKt;

public class SwitchTextWatcher implements TextWatcher {
	/**
	 * Selects the handler set, 0, 1 or 2; any other value makes all three callbacks do nothing.
	 */
	public final int kind;
	/**
	 * The screen or holder the handlers act on: LiveMuteRulesEditFragmentSheet for kind 0,
	 * InputViewHolder for kind 1 and PcsCountrySelectFragment for kind 2.
	 */
	public Object owner;
	/**
	 * The second object: the LiveEditText used only for its Context in kind 0, the Question whose
	 * id keys the answer in kind 1 (it may be null), and the TuxTextView toggled by match results
	 * in kind 2.
	 */
	public Object host;

	
	public SwitchTextWatcher(Object owner,Object host,int kind) {
	    this.kind=kind;
		this.owner=owner;this.host=host;
	}
		/**
		 * Uses the full length of the new text, not count, and treats null text as length 0. The
		 * toast shows on every change while the length is at or above maxLength; with maxLength
		 * 20, typing the 20th character and each later edit all show it.
		 */
		public static final void onTextChanged$0(SwitchTextWatcher watcher, CharSequence text, int start, int before, int count) {
        int input;
        if(text == null) {
            input = 0;
        }
        else {
            input = text.length();
        }

        if(input >= ((LiveMuteRulesEditFragmentSheet)watcher.owner).maxLength) {
            ToastUtils.show(R.string.nkw);
        }
    }

    public static final void onTextChanged$1(SwitchTextWatcher watcher, CharSequence text, int start, int before, int count) {
    }

    public static final void onTextChanged$2(SwitchTextWatcher watcher, CharSequence text, int start, int before, int count) {
    }

    public static final void afterTextChanged$0(SwitchTextWatcher watcher, Editable editable) {
        // Empty or whitespace-only text is blank; a null editable is treated as filled.
        boolean isBlank = false;
        if(editable != null) {
            if(editable.length() == 0) {
                isBlank = true;
            }
            else {
                // Trimming catches text such as three spaces, which has length 3 but trims to
                // length 0.
                CharSequence trimmed = StringsKt.trim(editable);
                if(trimmed != null && trimmed.length() == 0) {
                    isBlank = true;
                }
            }
        }

        // Blank text gets the c4a theme colour and a non-clickable hint label; other text gets the
        // esp colour and a clickable one. If the attribute does not resolve to a colour, the label
        // keeps its colour, but its clickability still changes.
        if(isBlank) {
            Context context = ((LiveEditText)watcher.host).getContext();
            Integer color = ThemeAttrResolver2.resolveColor(R.attr.c4a, context);
            if(color != null) {
                int colorValue = color;
                TextView label = ((LiveMuteRulesEditFragmentSheet)watcher.owner).hintLabel;
                if(label != null) {
                    label.setTextColor(colorValue);
                }
            }

            TextView hintLabel = ((LiveMuteRulesEditFragmentSheet)watcher.owner).hintLabel;
            if(hintLabel != null) {
                hintLabel.setClickable(false);
            }
        }
        else {
            Context context = ((LiveEditText)watcher.host).getContext();
            Integer color = ThemeAttrResolver2.resolveColor(R.attr.esp, context);
            if(color != null) {
                int colorValue = color;
                TextView label = ((LiveMuteRulesEditFragmentSheet)watcher.owner).hintLabel;
                if(label != null) {
                    label.setTextColor(colorValue);
                }
            }

            TextView hintLabel = ((LiveMuteRulesEditFragmentSheet)watcher.owner).hintLabel;
            if(hintLabel != null) {
                hintLabel.setClickable(true);
            }
        }

        // The flag is cleared first, so the background is reset once per error. The container is
        // looked up by id on first use and cached in containerView; if the lookup finds nothing,
        // the cache stays null and the next error looks again.
        if(((LiveMuteRulesEditFragmentSheet)watcher.owner).hasError) {
            ((LiveMuteRulesEditFragmentSheet)watcher.owner).hasError = false;
            LinearLayout container = ((LiveMuteRulesEditFragmentSheet)watcher.owner).containerView;
            if(container == null) {
                View rootView = ((LiveMuteRulesEditFragmentSheet)watcher.owner).getView();
                View found = rootView == null ? null : rootView.findViewById(R.id.gbp);
                ((LiveMuteRulesEditFragmentSheet)watcher.owner).containerView = ((LinearLayout)found);
                if(found != null) {
                    Context context = ((LiveEditText)watcher.host).getContext();
                    // A null context gives a null drawable, and setBackground with null removes
                    // the background.
                    Drawable background = context == null ? null : context.getDrawable(R.drawable.f5z);
                    ((LinearLayout)found).setBackground(background);
                }
            }
            else {
                Context context = ((LiveEditText)watcher.host).getContext();
                Drawable background = context == null ? null : context.getDrawable(R.drawable.f5z);
                container.setBackground(background);
            }
        }

        // 0 and 8 are View.VISIBLE and View.GONE. The icon shows for any non-empty text,
        // whitespace included, and a null editable hides it; setViewVisibility is called only when
        // the value changes.
        int visibility = editable != null && editable.length() > 0 ? 0 : 8;
        if(((LiveMuteRulesEditFragmentSheet)watcher.owner).getIconView().getVisibility() != visibility) {
            ViewUtils2.setViewVisibility(((LiveMuteRulesEditFragmentSheet)watcher.owner).getIconView(), visibility);
        }
    }

    /**
     * Kind 1 keeps one answer per question. The text replaces the contents of the existing
     * Answer's set, or a new Answer is created, and the map entry is rewritten. A null Question
     * stores the answer under id 0, and a null editable leaves the map untouched and notifies no
     * one.
     */
    public static final void afterTextChanged$1(SwitchTextWatcher watcher, Editable editable) {
        long questionId = 0L;
        String text = "";
        if(editable != null) {
            text = editable.toString();
            String answerText = TextUtils.isEmpty(text) ? "" : text;
            Question question = (Question)watcher.host;
            if(question != null) {
                questionId = question.getQuestionId();
            }

            Answer answer = ((InputViewHolder)watcher.owner).quizState.answerMap.get(questionId);
            if(answer == null) {
                answer = new Answer(questionId, new HashSet<>());
            }
            else {
                HashSet<String> answers = answer.getAnswers();
                if(answers != null) {
                    answers.clear();
                }
            }

            // An emptied field therefore stores a set holding the empty string instead of removing
            // the answer.
            answer.getAnswers().add(answerText);
            ((InputViewHolder)watcher.owner).quizState.answerMap.put(questionId, answer);
            AnswerChangeListener answerChangeListener = ((InputViewHolder)watcher.owner).quizState.answerListener;
            if(answerChangeListener != null) {
                answerChangeListener.onAnswersChanged();
            }
        }
    }

    /**
     * Kind 2 rebuilds filteredCountries from allCountries on every edit, keeping their original
     * order. A country stays when its lower-cased name contains the lower-cased query; for
     * example, the query "an" keeps both "France" and "Japan". An empty query keeps every country,
     * and the editable must be non-null.
     */
    public static final void afterTextChanged$2(SwitchTextWatcher watcher, Editable editable) {
        ((PcsCountrySelectFragment)watcher.owner).filteredCountries.clear();
        // Locale.ROOT keeps the lower-casing independent of the device language.
        String query = editable.toString().toLowerCase(Locale.ROOT);
        Iterator iterator = ((PcsCountrySelectFragment)watcher.owner).allCountries.iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            CountryCode country = (CountryCode)item;
            String countryName = country.name.toLowerCase(Locale.ROOT);
            // Both sides are already lower-cased, so the match with ignoreCase false still ignores
            // case.
            if(StringsKt.contains(countryName, query, false)) {
                ((PcsCountrySelectFragment)watcher.owner).filteredCountries.add(country);
            }
        }

        EmptyStateView3 emptyStateView = ((PcsCountrySelectFragment)watcher.owner).emptyView;
        if(emptyStateView != null) {
            boolean queryEmpty = query.length() == 0;
            LiveUtilsKt.setVisibleOrGone(emptyStateView, queryEmpty);
        }

        // The whole data set is reported as changed, since the filter can add or drop any row.
        RecyclerView recyclerView = ((PcsCountrySelectFragment)watcher.owner).recyclerView;
        if(recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        // The host label is shown exactly when no country matched.
        TuxTextView tuxTextView = (TuxTextView)watcher.host;
        if(tuxTextView != null) {
            LiveUtilsKt.setVisibleOrGone(tuxTextView, ((PcsCountrySelectFragment)watcher.owner).filteredCountries.isEmpty());
        }
    }
    public static final void beforeTextChanged$0(SwitchTextWatcher watcher, CharSequence text, int start, int count, int after) {
    }

    public static final void beforeTextChanged$1(SwitchTextWatcher watcher, CharSequence text, int start, int count, int after) {
    }

    public static final void beforeTextChanged$2(SwitchTextWatcher watcher, CharSequence text, int start, int count, int after) {
    }



	 /**
	  * Only kind 0 reacts to onTextChanged, and beforeTextChanged below does nothing for any kind.
	  */
	 @Override
	 public final void onTextChanged(CharSequence text, int start, int before, int count){
		 switch(kind){
			 case 0:
				 onTextChanged$0(this,text,start,before,count);
				 break;
			 case 1:
				 onTextChanged$1(this,text,start,before,count);
				 break;
			 case 2:
				 onTextChanged$2(this,text,start,before,count);
				 break;
		 }
		 return;
	 }
 
	 @Override
	 public final void afterTextChanged(Editable editable){
		 // Kinds 0, 1 and 2 all do their main work here, after the edit has been applied to the
		 // Editable.
		 switch(kind){
			 case 0:
				 afterTextChanged$0(this,editable);
				 break;
			 case 1:
				 afterTextChanged$1(this,editable);
				 break;
			 case 2:
				 afterTextChanged$2(this,editable);
				 break;
		 }
		 return;
	 }
 
	 @Override
	 public final void beforeTextChanged(CharSequence text, int start, int count, int after){
		 switch(kind){
			 case 0:
				 beforeTextChanged$0(this,text,start,count,after);
				 break;
			 case 1:
				 beforeTextChanged$1(this,text,start,count,after);
				 break;
			 case 2:
				 beforeTextChanged$2(this,text,start,count,after);
				 break;
		 }
	 } 
}
