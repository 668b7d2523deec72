/*
 * A Runnable that fills a search user card's description TextView with one line of text.
 * bindSecondLine measures the view at exactly its current width and shortens the text with an end
 * ellipsis so it fits beside the prefix and suffix. It appends both only when showAffixes is true,
 * then sets the text and makes the view visible. run brackets this work with TraceLogger begin and
 * end calls and rethrows any Throwable that ExceptionFilter does not mark as ignorable.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class SecondLineBindTask implements Runnable {
   public final SearchUserCardHolder holder;
   public final String prefix;
   public final String suffix;
   public final String text;
   public final boolean showAffixes;

   public SecondLineBindTask(SearchUserCardHolder holder, String prefix, String suffix, String text, boolean showAffixes) {
      this.holder = holder;
      this.prefix = prefix;
      this.suffix = suffix;
      this.text = text;
      this.showAffixes = showAffixes;
   }

   public void bindSecondLine() {
      View parentCheckView = this.holder.descriptionView;
      // A view with no parent is left untouched: nothing is measured, set or made visible.
      if (parentCheckView.getParent() == null) {
         return;
      }

      View view = this.holder.descriptionView;
      // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED, so the width is pinned to the
      // current width while the height is unconstrained. This refreshes getMeasuredWidth before it
      // is read.
      view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), 1073741824),
              View.MeasureSpec.makeMeasureSpec(0, 0));
      int measuredWidth = this.holder.descriptionView.getMeasuredWidth();
      TextPaint paint = this.holder.descriptionView.getPaint();
      // Ellipsize the text so that the prefix and suffix still fit on the line
      float available = measuredWidth - paint.measureText(this.prefix) - paint.measureText(this.suffix);
      // Example: a 300 px width with a 40 px prefix and a 60 px suffix leaves 200 px for the text.
      // That space is held back even when showAffixes is false.
      CharSequence ellipsized = TextUtils.ellipsize(this.text, paint, available, TextUtils.TruncateAt.END);
      SpannableStringBuilder builder = new SpannableStringBuilder();
      builder.append(ellipsized);
      if (this.showAffixes) {
         builder.append(this.prefix);
         builder.append(this.suffix);
      }

      TextView textView = this.holder.descriptionView;
      textView.setText(builder);
      // 0 is the value of View.VISIBLE.
      ViewUtils2.setVisibility(this.holder.descriptionView, 0);
   }

   @Override
   public void run() {
      TraceLogger.begin("SearchUserViewHolder@dde6.bindSecondLine$1");

      try {
         this.bindSecondLine();
      } catch (Throwable e) {
         // Ignorable throwables are dropped and the trace end still runs. All others propagate.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("SearchUserViewHolder@dde6.bindSecondLine$1");
   }
}
