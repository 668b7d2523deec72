package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for SurveyInfoRequest; build() makes an empty SurveyInfoRequest.
 */
public final class SurveyInfoRequestBuilder extends Message.Builder<SurveyInfoRequest, SurveyInfoRequestBuilder> {
    @Override
    public SurveyInfoRequest build() {
        return new SurveyInfoRequest();
    }
}
