/*
 * An input filter that limits a CardEditText by CardEditText.countLength of the resulting text
 * rather than by raw character count. It first builds the text the edit would produce; if that
 * fits, the edit is accepted unchanged and toasting is re-enabled. Otherwise it computes how much
 * room remains once the replaced range is removed and keeps only that much of the insert. Cuts are
 * made at BreakIterator character boundaries, and the target is asked to show the message whenever
 * input is cut or rejected.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import java.text.BreakIterator;
import java.util.Locale;

public final class SafeMaxLengthFilter implements InputFilter {
   public final int maxLength;
   public final String message;
   public final CardEditText target;

   public SafeMaxLengthFilter(int maxLength, CardEditText target, String message) {
      this.target = target;
      this.maxLength = maxLength;
      this.message = message;
   }

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      String destText = null;
      if (source == null) {
         return null;
      } else {
         String inserted = source.subSequence(start, end).toString();
         // An empty insert is a deletion, which can only shrink the text, so it is accepted as is.
         if (inserted.length() == 0) {
            this.target.setCanToast(true);
            return null;
         } else {
            if (dest != null) {
               destText = dest.toString();
            }

            String current = destText;
            if (destText == null) {
               current = "";
            }

            StringBuilder resultBuilder = new StringBuilder();
            // dstart and dend index into dest, so the replaced range is dropped and the insert is
            // placed in its position.
            resultBuilder.append(current.substring(0, dstart));
            resultBuilder.append(inserted);
            resultBuilder.append(current.substring(dend));
            String result = resultBuilder.toString();
            // Returning null tells the framework to keep the source text unchanged.
            if (CardEditText.countLength(result) <= this.maxLength) {
               this.target.setCanToast(true);
               return null;
            } else {
               StringBuilder remainingBuilder = new StringBuilder();
               remainingBuilder.append(current.substring(0, dstart));
               remainingBuilder.append(current.substring(dend));
               String remaining = remainingBuilder.toString();
               // room is measured in countLength units of the text that would remain without the
               // insert.
               int room = this.maxLength - CardEditText.countLength(remaining);
               if (room <= 0) {
                  this.target.showMessage(this.message);
                  return "";
               } else {
                  String accepted;
                  if (inserted.length() != 0) {
                     // Cut the inserted text at a character boundary so that no grapheme is split.
                     BreakIterator iterator = BreakIterator.getCharacterInstance(Locale.getDefault());
                     iterator.setText(inserted);
                     int boundary = iterator.first();
                     accepted = inserted;

                     while(true) {
                        if (boundary != -1) {
                           boundary = iterator.next();
                           // If the insert runs out of boundaries before room is used up, the
                           // whole insert is kept.
                           if (boundary == -1) {
                              break;
                           }

                           // Each boundary uses one unit of room. Example: room 2 and insert "abc"
                           // give boundaries 1 and 2, room falls to 0 at 2, and "ab" is kept.
                           if (--room > 0) {
                              continue;
                           }
                        }

                        accepted = inserted.substring(0, boundary);
                        break;
                     }
                  } else {
                     accepted = "";
                  }

                  if (accepted.length() == 0) {
                     this.target.showMessage(this.message);
                     return "";
                  } else {
                     this.target.showMessage(this.message);
                     return accepted;
                  }
               }
            }
         }
      }
   }
}
