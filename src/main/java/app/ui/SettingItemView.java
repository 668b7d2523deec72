/*
 * A settings row that inflates its layout into itself and passes title, subtitle, label text,
 * icon, enabled state and clicks to an inner cell view. It keeps the last label and subtitle
 * strings so the visibility setters can clear the shown text and later restore it.
 */
package app.ui;

import Y.ACListenerS115S0200000_15;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage;
import com.ss.android.ugc.aweme.services.optimization.InjectLayoutInflater;
import com.ss.android.ugc.tiktok.lite.R;

public class SettingItemView extends LinearLayout {
    public String labelText;
    public String subtitleText;
    public String title;

    public final View contentView;
    /**
     * Written only by setEnable. setEnabled never reads or writes it.
     */
    public boolean enabled = true;

    public final CellView textCell;

    public CellView getTextCell() {
        return this.textCell;
    }

    public void setEnable(boolean z) {
        this.enabled = z;
    }

    @Override // android.view.View
    public void setEnabled(boolean z) {
        // Enabling changes this view and the inner cell together.
        super.setEnabled(z);
        this.textCell.setCellEnabled(z);
    }

    /**
     * The id is resolved through the context, and the string is kept so setLabelTextVisibility can
     * restore it.
     */
    public void setLabelText(int i) {
        this.labelText = getContext().getString(i);
        ((CellAccessory) this.textCell.getAccessory()).setText(this.labelText);
    }

    /**
     * 0 is View.VISIBLE. Any other value clears the accessory text but keeps labelText, so a later
     * call with 0 shows it again.
     */
    public void setLabelTextVisibility(int i) {
        if (i == 0) {
            ((CellAccessory) this.textCell.getAccessory()).setText(this.labelText);
        } else {
            ((CellAccessory) this.textCell.getAccessory()).setText("");
        }
    }

    /**
     * A new builder carries only the icon resource, so each call replaces the whole icon.
     */
    public void setLeftTuxIcon(int i) {
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = i;
        this.textCell.setIcon(iconDrawableBuilder);
    }

    // Clicks are delivered through the cell's accessory view.
    @Override // android.view.View
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // super is not called, so the listener is attached only through the accessory and not to
        // this row itself.
        View.OnClickListener accessoryListener = new ACListenerS115S0200000_15(onClickListener, this, 24);
        ((CellAccessory) this.textCell.getAccessory()).setClickListener(accessoryListener);
    }

    public void setSubtitle(int i) {
        String string = getContext().getString(i);
        this.subtitleText = string;
        this.textCell.setSubtitle(string);
    }

    /**
     * Any value other than View.VISIBLE hides the subtitle by passing null, while subtitleText
     * stays stored for a later restore.
     */
    public void setSubtitleVisibility(int i) {
        if (i == 0) {
            this.textCell.setSubtitle(this.subtitleText);
        } else {
            this.textCell.setSubtitle((String) null);
        }
    }

    public void setTitle(int i) {
        String string = getContext().getString(i);
        this.title = string;
        this.textCell.setTitle(string);
    }

    /**
     * The string overloads store the value as given, so a later visibility toggle shows exactly
     * this text.
     */
    public void setLabelText(String str) {
        this.labelText = str;
        ((CellAccessory) this.textCell.getAccessory()).setText(this.labelText);
    }

    public void setSubtitle(String str) {
        this.subtitleText = str;
        this.textCell.setSubtitle(str);
    }

    public void setTitle(String str) {
        this.title = str;
        this.textCell.setTitle(str);
    }

    public SettingItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The service lookup is cast and used directly, so it must be registered before this view
        // is built.
        InjectLayoutInflater createInjectLayoutInflater = ((ILayoutPreloadServiceForEditPage) ServiceManager.get().getService(ILayoutPreloadServiceForEditPage.class)).createInjectLayoutInflater();
        if (createInjectLayoutInflater.isInjectionEnabled()) {
            // The tag is set before inflate, so the injected inflater sees it for this inflation.
            createInjectLayoutInflater.setTag("PublishSettingItem#publish_item_publish_setting_tux");
            this.contentView = createInjectLayoutInflater.inflate(context, R.layout.eop, this, true);
        } else {
            // Fallback path that inflates through a clone of the context's inflater bound to this
            // context.
            this.contentView = ViewUtils5.inflateLayout(R.layout.eop, ViewUtils5.getLayoutInflater(context).cloneInContext(context), this);
        }
        // The cell lookup must follow inflation in either branch, or findViewById cannot see the
        // cell.
        this.textCell = (CellView) findViewById(R.id.wwl);
    }
}
