/*
 * The contract the presenter drives: setLoading brackets the export, which ends in either
 * shareEmail with the archive or showError.
 */
package unnamed

import java.io.File

/** The diagnostic report screen: the user id, a send button with its progress, sharing by e-mail. */
interface DiagnosticView : Lifecycle {
    fun setLoading(isActive: Boolean)
    fun shareEmail(email: String, subject: String, body: String, attachmentFile: File)
    fun showUserId(userId: String)
    fun showError()
}
