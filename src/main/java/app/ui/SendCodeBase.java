/*
 * Fixes the request callback's type parameters to email check responses.
 */
package app.ui;

public abstract class SendCodeBase extends BaseRequest4<LoginResponse2<EmailCheckResponse>, EmailCheckResponse> {
}
