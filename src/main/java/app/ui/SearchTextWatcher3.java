/*
 * Reacts to edits in search-related text fields. The variant chooses one of seven afterTextChanged
 * handlers, and target is cast to the type that handler needs. Most handlers toggle the
 * visibility, maximum line count or padding of views depending on whether the field is empty, and
 * several pass the change on to a search fragment or page callback. Variant 1 instead keeps
 * typed-segment state across calls, and variant 4 wraps its work in MethodIDManager enter and exit
 * calls.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ui.EcSearchMiddlePagerContainerFragment;
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ECSearchBarAssem;
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ISearchBarContextAbility;
import com.ss.android.ugc.aweme.search.middle.BaseDiscoverAndSearchFragmentNew;
import com.ss.android.ugc.aweme.search.pages.result.common.feedback.core.ui.SearchFeedbackOptionalDetailFragment;

import java.util.ArrayList;

import kotlin.text.u;

public class SearchTextWatcher3 implements TextWatcher {
   // Selects which of the text handlers below this instance runs
   public final int variant;
   /**
    * Required type by variant: SearchFeedbackOptionalDetailFragment for 0, SearchSuggestState for
    * 1, ECSearchBarAssem for 2, EcSearchMiddleView for 3, BaseDiscoverAndSearchFragmentNew for 4,
    * and EcSearchMiddlePagerContainerFragment for 5 and 6.
    */
   public Object target;

   public SearchTextWatcher3(Object target, int variant) {
      this.variant = variant;
      this.target = target;
   }

   /**
    * While input is disabled the submit button is left as it is. Otherwise it is enabled only for
    * non-empty text, and a null editable counts as empty.
    */
   public static final void updateFeedbackSubmitButton(SearchTextWatcher3 watcher, Editable editable) {
      SearchFeedbackOptionalDetailFragment fragment = (SearchFeedbackOptionalDetailFragment)watcher.target;
      if(fragment.inputEnabled) {
         fragment.getSubmitButton().setEnabled(editable != null && editable.length() > 0);
      }
   }

   // Records each newly appended piece of input; any other edit stops the recording
   public static final void trackTypedSegments(SearchTextWatcher3 watcher, Editable editable) {
      // State lives in the target across calls: tracking says whether recording is on, lastText
      // holds the text seen at the last recorded step, and history holds the recorded segments.
      SearchSuggestState state = (SearchSuggestState)watcher.target;
      String text = editable.toString();
      // An emptied field turns tracking back on but leaves lastText and history unchanged. Typing
      // after deleting "cat" to "" therefore compares against "cat", and the shorter new text
      // stops tracking again.
      if(TextUtils.isEmpty(text)) {
         state.tracking = true;
      } else if(state.tracking) {
         // With no previous text, the whole current string is recorded as the first segment.
         if(TextUtils.isEmpty(state.lastText)) {
            ((ArrayList<String>)state.history).add(text);
            state.lastText = text;
         } else {
            String previous = state.lastText;
            int previousLength;
            if(previous != null) {
               previousLength = previous.length();
            } else {
               previousLength = 0;
            }

            int length = text.length();
            // An edit that keeps the length, such as replacing one character, is neither recorded
            // nor stops tracking.
            if(previousLength != length) {
               // Shorter text means a deletion: tracking stops and every recorded segment is
               // discarded.
               if(previousLength > length) {
                  state.tracking = false;
                  state.lastText = null;
                  ((ArrayList<String>)state.history).clear();
               } else {
                  previous = state.lastText;
                  // Longer text is recorded only when the u.LJJIII check of the new text against
                  // the previous one passes. Otherwise it is reset as for a deletion. When
                  // recorded, only the part after the old length is added: going from "ca" to
                  // "cat" adds substring(2), which is "t".
                  if(previous != null && !u.LJJIII(text, previous, false)) {
                     state.tracking = false;
                     state.lastText = null;
                     ((ArrayList<String>)state.history).clear();
                  } else {
                     ((ArrayList<String>)state.history).add(text.substring(previousLength));
                     state.lastText = text;
                  }
               }
            }
         }
      }
   }

   public static final void updateSearchBarAssem(SearchTextWatcher3 watcher, Editable editable) {
      ECSearchBarAssem assem = (ECSearchBarAssem)watcher.target;
      // A null editable or empty text counts as no text.
      boolean hasText = false;
      if(editable != null) {
         String text = editable.toString();
         if(text != null && text.length() != 0) {
            hasText = true;
         }
      }

      // With text, the AI input view may grow to any number of lines and the cancel text is shown.
      // When empty, the view is capped at two lines and the cancel text is hidden.
      if(hasText) {
         TextView inputView = assem.getAiInputView();
         if(inputView != null) {
            inputView.setMaxLines(Integer.MAX_VALUE);
         }

         ViewUtils.showView(assem.getCancelText());
      } else {
         TextView inputView = assem.getAiInputView();
         if(inputView != null) {
            inputView.setMaxLines(2);
         }

         TuxTextView cancelText = assem.getCancelText();
         if(cancelText != null) {
            ViewUtils.hideView(cancelText);
         }
      }

      // On every edit, empty or not, the search result controller reached through the assem's
      // ability scope gets onPageHidden, provided both the ability and the controller exist.
      ISearchBarContextAbility ability = AbilityResolver.getAbility(AbilityResolver.getScope(assem), ISearchBarContextAbility.class, null);
      if(ability != null) {
         SearchMiddlePageCallback callback = ability.getSearchResultController();
         if(callback != null) {
            callback.onPageHidden();
         }
      }
   }

   /**
    * Shows the clear button for non-empty text and hides it for empty or null text. The photo
    * search icon follows the same rule, but only when photo search is enabled for the entrance
    * parameters; otherwise it is left unchanged.
    */
   public static final void updateMiddleViewButtons(SearchTextWatcher3 watcher, Editable editable) {
      if(editable != null) {
         String text = editable.toString();
         if(text != null && text.length() != 0) {
            ViewUtils.showView(((EcSearchMiddleView)watcher.target).clearButton);
            if(PhotoSearchEntranceChecker.isPhotoSearchEnabled(((EcSearchMiddleView)watcher.target).entranceParams)) {
               ViewUtils.showView(((EcSearchMiddleView)watcher.target).photoSearchIcon);
            }

            return;
         }
      }

      ViewUtils.hideView(((EcSearchMiddleView)watcher.target).clearButton);
      if(PhotoSearchEntranceChecker.isPhotoSearchEnabled(((EcSearchMiddleView)watcher.target).entranceParams)) {
         ViewUtils.hideView(((EcSearchMiddleView)watcher.target).photoSearchIcon);
      }
   }

   public static final void forwardTextToSearchFragment(SearchTextWatcher3 watcher, Editable editable) {
      // exitMethod is called only when enterMethod returned true, which keeps the two calls
      // paired. onTextChanged below uses the same pattern with a different id.
      boolean entered = MethodIDManager.enterMethod(71876);
      String text = editable.toString();
      ((BaseDiscoverAndSearchFragmentNew)watcher.target).onTextChanged(text);
      if(entered) {
         MethodIDManager.exitMethod();
      }
   }

   public static final void updateMiddlePagerHint(SearchTextWatcher3 watcher, Editable editable) {
      EcSearchMiddlePagerContainerFragment fragment = (EcSearchMiddlePagerContainerFragment)watcher.target;
      String text = null;
      if(editable != null) {
         text = editable.toString();
      }

      // Non-empty text shows the hint. When the promotion state and both views exist, it also
      // removes the search text's padding and hides the group layout.
      if(text != null && text.length() != 0) {
         ViewUtils.showView(fragment.hintView);
         IconTextState state = fragment.promotionState;
         LinearLayout layout = fragment.groupLayout;
         TextView searchView = fragment.searchText;
         if(state != null && layout != null && searchView != null) {
            searchView.setPaddingRelative(0, 0, 0, 0);
            ViewUtils.hideView(layout);
         }

         // The bottom view is shown for non-empty text and hidden for empty text, but only when
         // shouldShowFooter returns true.
         if(fragment.shouldShowFooter()) {
            ViewUtils.showView(fragment.bottomView);
         }
      } else {
         // Empty text hides the hint. When the promotion state and both views exist, padding from
         // that state is applied to the group layout and the search text, each only when its flag
         // is set.
         ViewUtils.hideView(fragment.hintView);
         IconTextState state = fragment.promotionState;
         View layout = fragment.groupLayout;
         EditText searchView = fragment.searchText;
         if(state != null && layout != null && searchView != null) {
            if(state.applyGroupPadding) {
               layout.setPaddingRelative(layout.getPaddingStart(), state.groupPaddingStart, state.groupPaddingEnd, layout.getPaddingBottom());
            }

            if(state.applyTextPadding) {
               searchView.setPaddingRelative(state.textPaddingStart, searchView.getPaddingTop(), state.textPaddingEnd, searchView.getPaddingBottom());
            }

            ViewUtils.showView(layout);
         }

         // The group layout is shown for empty text even when the promotion state or one of the
         // views is missing.
         ViewUtils.showView(fragment.groupLayout);
         if(fragment.shouldShowFooter()) {
            ViewUtils.hideView(fragment.bottomView);
         }
      }

      // The host's search fragment receives the text on every edit, and a null editable is passed
      // on as an empty string.
      SearchMiddleHost host = fragment.host;
      if(host != null) {
         BaseDiscoverAndSearchFragmentNew searchFragment = host.getSearchFragment();
         if(searchFragment != null) {
            searchFragment.onTextChanged(text == null ? "" : text);
         }
      }
   }

   public static final void updateMiddlePagerInput(SearchTextWatcher3 watcher, Editable editable) {
      EcSearchMiddlePagerContainerFragment fragment = (EcSearchMiddlePagerContainerFragment)watcher.target;
      Fragment pageFragment = null;
      boolean hasText = false;
      if(editable != null) {
         String text = editable.toString();
         if(text != null && text.length() != 0) {
            hasText = true;
         }
      }

      // With text, the cancel view may grow to any number of lines and the title view is shown.
      // Empty or null text caps the cancel view at two lines and hides the title view.
      if(hasText) {
         TextView cancelView = fragment.cancelView;
         if(cancelView != null) {
            cancelView.setMaxLines(Integer.MAX_VALUE);
         }

         ViewUtils.showView(fragment.titleView);
      } else {
         TextView cancelView = fragment.cancelView;
         if(cancelView != null) {
            cancelView.setMaxLines(2);
         }

         ViewUtils.hideView(fragment.titleView);
      }

      // The current page fragment is looked up through the pager adapter and the child fragment
      // manager. On every edit, only a page that implements SearchMiddlePageCallback gets
      // onPageHidden.
      MusicExtFragment adapter = fragment.pagerAdapter;
      if(adapter != null) {
         pageFragment = adapter.getPageFragment(ChildFragmentManagers.getChildFragmentManagerSafe(fragment));
      }

      if(pageFragment instanceof SearchMiddlePageCallback) {
         SearchMiddlePageCallback callback = (SearchMiddlePageCallback)pageFragment;
         if(callback != null) {
            callback.onPageHidden();
         }
      }
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      // Variants outside 0..6 do nothing.
      switch(this.variant) {
      case 0:
         updateFeedbackSubmitButton(this, editable);
         return;
      case 1:
         trackTypedSegments(this, editable);
         return;
      case 2:
         updateSearchBarAssem(this, editable);
         return;
      case 3:
         updateMiddleViewButtons(this, editable);
         return;
      case 4:
         forwardTextToSearchFragment(this, editable);
         return;
      case 5:
         updateMiddlePagerHint(this, editable);
         return;
      case 6:
         updateMiddlePagerInput(this, editable);
         return;
      default:
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      switch(this.variant) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      default:
      }
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
      // Only variant 4 acts here, with an enter and exit tracking pair that has no other effect.
      switch(this.variant) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      default:
         break;
      case 4:
         if(MethodIDManager.enterMethod(71726)) {
            MethodIDManager.exitMethod();
         }
         break;
      }
   }
}
