/*
 * Tip rule that is ready only during team matches. execute fills string vrl with two counts chosen
 * from the match size and returns the result as the tip text.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class TeamFormatTipProvider implements ReadyTask<MatchCountDownTipsContent> {
    @Override
    public final boolean isReady() {
        return MatchStateUtils.isTeamMatch();
    }

    @Override
    public final Object execute(Continuation<? super MatchCountDownTipsContent> $completion) {
        String text;
        // Example: size 3 gives ("1", "2") and size 30 gives ("2", "1"). Any size not listed falls
        // back to the literal "2 vs 2" without using the resource.
        switch (MatchStateUtils.getMatchSize()) {
            case 2:
                text = DisplayUtils3.getStringFormatted(R.string.vrl, "2", "2");
                break;
            case 3:
                text = DisplayUtils3.getStringFormatted(R.string.vrl, "1", "2");
                break;
            case 4:
                text = DisplayUtils3.getStringFormatted(R.string.vrl, "1", "3");
                break;
            case 30:
                text = DisplayUtils3.getStringFormatted(R.string.vrl, "2", "1");
                break;
            case 40:
                text = DisplayUtils3.getStringFormatted(R.string.vrl, "3", "1");
                break;
            default:
                text = "2 vs 2";
                break;
        }

        return new MatchCountDownTipsContent(text, null, false, null, 14);
    }
}
