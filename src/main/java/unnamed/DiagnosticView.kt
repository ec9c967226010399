package unnamed

import java.io.File

/** The diagnostic report screen: shows the user id and hands the zipped logs to an e-mail app. */
interface DiagnosticView : Lifecycle {
    fun setLoading(isActive: Boolean)
    fun shareEmail(email: String, subject: String, body: String, attachmentFile: File)
    fun showUserId(userId: String)
    fun showError()
}
