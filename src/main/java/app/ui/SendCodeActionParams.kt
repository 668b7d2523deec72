/*
 * An ActionParams with the same three fields as ClickSendCodeActionParams.
 */
package app.ui

data class SendCodeActionParams(val phoneNumber: String, val scene: SendCodeScene, val page: String) :
  ActionParams
