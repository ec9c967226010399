package org.nordatra.apprating.child.internal.presentation.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import unnamed.AnalyticsLogger
import unnamed.R

/** The comment sheet after a low rating: the child's comment goes out with the rating as an analytics event. */
class AppRatingCommentFragment : BottomSheetDialogFragment() {

    private val analytics: AnalyticsLogger by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.app_rating_comment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val comment = ViewCompat.requireViewById<EditText>(view, R.id.rateAppComment)
        ViewCompat.requireViewById<View>(view, R.id.rateAppCommentSend).setOnClickListener {
            analytics.trackComment(COMMENT_EVENT_ID, comment.text.toString(), requireArguments().getInt(KEY_RATING))
            dismiss()
        }
    }

    companion object {
        private const val KEY_RATING = "rating"
        private const val COMMENT_EVENT_ID = "rate_app_comment"

        val factory = Factory

        object Factory {
            fun create(rating: Int): AppRatingCommentFragment =
                AppRatingCommentFragment().apply { arguments = bundleOf(KEY_RATING to rating) }
        }
    }
}
