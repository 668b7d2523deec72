/*
 * Contract for building ConversationData from two strings, with a variant that also takes a source
 * string.
 */
package app.ui;

public interface ShareRequestFactory extends Operator2 {
   ConversationData createRequest(String first, String second);

   ConversationData createRequestWithSource(String first, String second, String source);
}
