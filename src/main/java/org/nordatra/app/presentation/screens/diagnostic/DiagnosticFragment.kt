/*
 * Lets the user send a diagnostic report: the send button calls the presenter, a Koin view model,
 * which drives the screen back through the DiagnosticView callbacks to toggle loading, show the
 * user id, show errors or start an email share. Every update goes through the nullable binding, so
 * calls arriving while it is null change nothing.
 */
package org.nordatra.app.presentation.screens.diagnostic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import java.io.File
import org.nordatra.app.databinding.FragmentDiagnosticBinding
import org.nordatra.base.mvp.BaseMvpFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DiagnosticPresenter
import unnamed.DiagnosticView
import unnamed.Layouts
import unnamed.Strings
import unnamed.viewBinding

internal class DiagnosticFragment : BaseMvpFragment<DiagnosticView, DiagnosticPresenter>(), DiagnosticView {

    private object DiagnosticBindingFactory : (View) -> FragmentDiagnosticBinding {
        override fun invoke(p1: View): FragmentDiagnosticBinding = FragmentDiagnosticBinding.bind(p1)
    }

    override val presenter: DiagnosticPresenter by viewModel()

    private val binding by viewBinding(DiagnosticBindingFactory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(Layouts.fragment_diagnostic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.sendButton?.setOnClickListener { presenter.sendReport() }
    }

    /**
     * Swaps the send button for the progress indicator while active, and back when not.
     */
    override fun setLoading(isActive: Boolean) {
        binding?.progress?.isVisible = isActive
        binding?.sendButton?.isVisible = !isActive
    }

    override fun shareEmail(
        email: String,
        subject: String,
        body: String,
        attachmentFile: File
    ) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // EXTRA_EMAIL expects an array of addresses, so the single recipient is wrapped.
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
            // Attaches the file as a content URI from the FileProvider under this authority, so
            // the receiving app can read it.
            putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(requireContext(), "global.kidsy.app", attachmentFile)
            )
        }
        startActivity(intent)
    }

    override fun showUserId(userId: String) {
        binding?.userIdText?.text = getString(Strings.diagnostic_user_id, userId)
    }

    /**
     * The snackbar needs a view to anchor on, so nothing shows if the container is unavailable.
     */
    override fun showError() {
        binding?.container?.let {
            Snackbar.make(it, getString(Strings.diagnostic_error), Snackbar.LENGTH_SHORT).show()
        }
    }
}
