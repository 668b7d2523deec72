/*
 * Notice section that keeps only notices carrying a tcmNotice or templateNotice payload. It
 * inflates one layout per row into a NoticeViewHolder tied to the host's view model and binds each
 * notice by handing it to that holder. Its key comes from NoticeKeyHolder, and its title comes
 * from a string resource read through the app context.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class TemplateNoticeSection implements NoticeSection {

    public final NoticeViewModelProvider host;

    public TemplateNoticeSection(NoticeViewModelProvider host) { this.host = host; }

    @Override
    public final List<BaseNotice> filterNotices(List<BaseNotice> notices) {
        // Returns a new list that keeps the input order, leaves the input unmodified, and is empty
        // for an empty input.
        List<BaseNotice> result = new ArrayList<>();
        for (BaseNotice notice : notices) {
            // A notice carrying both payloads is still added only once, because the else branch is
            // skipped.
            if (notice.tcmNotice != null) {
                result.add(notice);
            } else if (notice.templateNotice != null) {
                result.add(notice);
            }
        }
        return result;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        return new NoticeViewHolder(
                ViewUtils5.inflate(
                        ViewUtils5.getInflater(context),
                        R.layout.a8g,
                        viewGroup,
                        false),
                this.host.getViewModel());
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, BaseNotice baseNotice, int i, boolean z) {
        // Holders of any other type are left as they are; only the notice itself is passed on to
        // bind.
        if (viewHolder instanceof NoticeViewHolder) {
            ((NoticeViewHolder) viewHolder).bind(baseNotice);
        }
    }

    @Override
    public final String getKey() {
        return NoticeKeyHolder.getKey();
    }

    @Override
    public final String getTitle() {
        String string;
        // The title is read through the app context on every call, so it follows that context's
        // resources.
        Context appContext = AppContextHolder20.getAppContext();
        string = appContext.getString(R.string.jv5);
        return string;
    }

    @Override
    public final void onDetached() {
    }
}
