package org.nordatra.apprating.child.internal.presentation.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.R
import unnamed.RateAppViewModel
import unnamed.Rating

/** The rate sheet: stars, send (the store for a high rating, the comment sheet for a low one) and not now. */
class AppRatingRateFragment : BottomSheetDialogFragment() {

    private val viewModel: RateAppViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.app_rating_rate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = ViewCompat.requireViewById<TextView>(view, R.id.rateAppTitle)
        val subtitle = ViewCompat.requireViewById<TextView>(view, R.id.rateAppSubtitle)
        val stars = ViewCompat.requireViewById<RatingBar>(view, R.id.rateAppStars)
        val send = ViewCompat.requireViewById<Button>(view, R.id.rateAppSend)
        stars.setOnRatingBarChangeListener { _, rating, _ -> viewModel.onEvent(Rating.High(rating.toInt())) }
        send.setOnClickListener { viewModel.onEvent(Rating.Medium(stars.rating.toInt())) }
        ViewCompat.requireViewById<View>(view, R.id.rateAppClose).setOnClickListener {
            viewModel.onEvent(Rating.Low(stars.rating.toInt()))
            dismiss()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.ratingStateFlow.collect { state ->
                title.text = state.title
                subtitle.text = state.subtitle
                send.isEnabled = state.isButtonEnabled
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.thanksStateFlow.collect { thanked -> if (thanked) dismissAllowingStateLoss() }
        }
    }

    companion object {
        val factory = Factory

        object Factory {
            fun create(): AppRatingRateFragment = AppRatingRateFragment()
        }
    }
}
