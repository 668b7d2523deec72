/*
 * Base share option that fills in ShareChannel3 with defaults and routes share content by its
 * runtime type. process chooses among close, handle, open and swipe, while subclasses supply those
 * handlers plus the key, label and icon. The default close forwards typed info to handle, so a
 * subclass that overrides only handle still covers both. launchIntent starts an activity only when
 * the package manager resolves one, and buildShareText formats a share's text.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.bytedance.router.monitor.RouterPageMonitor;

public abstract class ShareTarget2 implements ShareChannel3 {
    @Override
    public int getPriority3() {
        // Hidden options get 1 and others 0. Because isHidden defaults to false, the result stays
        // 0 unless a subclass overrides it.
        return isHidden() ? 1 : 0;
    }

    // Builds "[title ][extra ]content", the extra part only for typed share info.
    public static String buildShareText(ShareInfoBase shareInfoBase) {
        // Example: title "A", extra "B" and content "C" give "A B C". With an empty title the
        // result is "B C", and extra that is null or has no text adds nothing, so a plain
        // ShareInfoBase with title "A" gives "A C".
        String extraText;
        if (shareInfoBase instanceof ShareInfoWithType) {
            ShareInfoWithType shareInfoWithType = (ShareInfoWithType) shareInfoBase;
            extraText = (shareInfoWithType.extra == null || !NullableStrings.hasText(shareInfoWithType.extra)) ? "" : StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(shareInfoWithType.extra).append(' '));
        } else {
            extraText = "";
        }
        String title = shareInfoBase.title;
        // A null or empty title drops both the title and its separating space.
        if (title != null && title.length() != 0) {
            return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(shareInfoBase.title).append(' ').append(extraText).append(shareInfoBase.content));
        }
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append(extraText).append(shareInfoBase.content));
    }

    public boolean launchIntent(Context context, Intent intent) {
        // The channel key is attached before resolution, so the started intent carries it.
        ShareGlobals.defaultConfig.attachChannelKey(intent, key());
        PackageManager packageManager = context.getPackageManager();
        boolean ret = false;
        // When no activity resolves, nothing is launched and false is returned.
        if (packageManager.resolveActivity(intent, 0) != null) {
            // Monitoring and intent preparation happen only on the resolved path, just before the
            // start.
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
            IntentHelper.prepare(intent, context);
            TextUtils6.startActivity(context, intent, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmgYpHA2T4LJAA5E2g/iVTJHz/1qINni4/gHOokL11ux8JT", null));
            ret = true;
        }
        return ret;
    }

    @Override
    public void bindIcon(ActivityProviderSource activityProviderSource, boolean z) {
        // The icon is resolved against the source's own context, and z is passed through to
        // getIcon.
        activityProviderSource.setImageDrawable(getIcon(activityProviderSource.getContext(), z));
    }

    @Override
    public boolean process(ShareContext6 shareContext6, Context context, ShareCallback4 shareCallback4) {
        try {
            // The typed check must come first. Typed info is also ShareInfoBase, since close hands
            // it to handle, so testing ShareInfoBase first would send it to handle and bypass any
            // close override.
            if (shareContext6 instanceof ShareInfoWithType) {
                return close((ShareInfoWithType) shareContext6, context, shareCallback4);
            }
            if (shareContext6 instanceof ShareInfoBase) {
                return handle((ShareInfoBase) shareContext6, context, shareCallback4);
            }
            if (shareContext6 instanceof LinkShareTarget) {
                return open((LinkShareTarget) shareContext6, context, shareCallback4);
            }
            if (shareContext6 instanceof FileShareTarget) {
                return swipe((FileShareTarget) shareContext6, context, shareCallback4);
            }
            // Any other type throws here and is caught below, so unknown content yields false, as
            // does an exception from any handler.
            throw new NoWhenBranchException();
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public boolean close(ShareInfoWithType shareInfoWithType, Context context, ShareCallback4 shareCallback4) {
        return handle(shareInfoWithType, context, shareCallback4);
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final void onStateChanged(int i) {
    }

    @Override
    public final void updateView(View view, boolean z) {
    }

    @Override
    public final int getPriority() {
        // Final, so it stays 101 for every subclass. getPriority3 is the value that varies with
        // isHidden.
        return 101;
    }

    @Override
    public boolean isDismissible() {
        return false;
    }

    @Override
    public float getWidthRatio() {
        return 0.34f;
    }

    @Override
    public final boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public final boolean isPinned() {
        return false;
    }
}
