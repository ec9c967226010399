/*
 * Shows one task in a bottom sheet over a backdrop, animates the sheet open and closed, and turns
 * each click into a presenter call. onCreateView builds the view holder, hides and shifts the
 * views before the first draw, then posts an expand, so the sheet's onSlide callback drives
 * updateSlideAnimation as the views come in. Collapsing runs the same animation backwards and
 * reports to the presenter once the sheet is collapsed or hidden. showTask fills the views from a
 * Task, choosing the media, text and availability layout. The view holder is set only in
 * onCreateView, so every view method needs that call first.
 */
package org.nordatra.app.presentation.screens.finishtask.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.reflect.KProperty
import org.nordatra.app.data.model.ExtMedia
import org.nordatra.app.data.model.ExtMediaType
import org.nordatra.app.data.model.Task
import org.nordatra.app.presentation.screens.finishtask.WebTaskActivity
import org.nordatra.base.mvp.BaseMvpFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import unnamed.Drawables
import unnamed.LayoutIds
import unnamed.Plurals
import unnamed.Strings
import unnamed.dp
import unnamed.loadImage

/**
 * FinishTaskFragment
 *
 * MVP Fragment for displaying and handling the completion state of a single [Task].
 *
 * This [View] is responsible only for:
 * - rendering UI based on [Task] data
 * - forwarding user interactions to [FinishTaskPresenter]
 */
class FinishTaskFragment : BaseMvpFragment<FinishTaskView, FinishTaskPresenter>(), FinishTaskView {

    /**
     * View holder describing all UI components of the fragment.
     */
    private lateinit var vh: FinishTaskViewHolder

    /**
     * Task passed through fragment arguments.
     */
    private val task by TaskArgumentDelegate(KEY_ARGS_TASK)

    /**
     * The task is read from the arguments only when the presenter is first created, and it is
     * passed to the presenter as its parameter.
     */
    override val presenter: FinishTaskPresenter by viewModel { parametersOf(task) }

    /** Initial X translation for content animation. */
    var startTranslationX: Float = 0f

    /** Initial X translation for star/drag handle animation. */
    var endTranslationX: Float = 0f

    /** Extra height added to the content container. */
    private var offsetPx: Int = 0

    /**
     * Controls whether background alpha should be applied during animations.
     */
    private var backgroundAlphaEnabled = true

    /* ---------------------------------------------------------------------
     * View visibility
     * --------------------------------------------------------------------- */

    override fun showLoading(show: Boolean) {
        vh.dimView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /* ---------------------------------------------------------------------
     * Lifecycle
     * --------------------------------------------------------------------- */

    override fun isDismissible(): Boolean = true

    override fun canGoBack(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val view = inflater.inflate(LayoutIds.fragmentFinishTask, container, false)
        vh = FinishTaskViewHolder(view)
        // offsetPx is computed once here and later added by updateSheetHeight to the space given
        // to the content container.
        offsetPx = vh.backdrop.context.dp(DEFAULT_SPACING)

        vh.bottomSheet.addOnLayoutChangeListener(::updateSheetHeight)

        vh.bottomSheet.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                // Runs before the first frame, once layout has set the widths: all four views
                // start transparent, and the content and drag handle start off to the sides, e.g.
                // a content width of 200 gives startTranslationX -300 and a drag-handle width of
                // 40 gives endTranslationX 60.
                override fun onPreDraw(): Boolean {
                    vh.image.alpha = 0f
                    vh.closeButton.alpha = 0f
                    vh.content.alpha = 0f
                    vh.dragHandle.alpha = 0f

                    vh.closeButton.pivotX =
                        vh.closeButton.width / 2f
                    // A pivot at the top centre makes the scale set in updateSlideAnimation grow
                    // the view down and out from its top edge.
                    vh.closeButton.pivotY = 0f

                    startTranslationX = -vh.content.width * 1.5f
                    vh.content.translationX = startTranslationX

                    endTranslationX = vh.dragHandle.width * 1.5f
                    vh.dragHandle.translationX = endTranslationX

                    // The expand is posted so it starts after this draw pass; the sheet's onSlide
                    // calls then fade and slide the views in.
                    vh.bottomSheet.post {
                        expandSheet()
                    }

                    vh.bottomSheet
                        .viewTreeObserver
                        .removeOnPreDrawListener(this)

                    // Returning false cancels this frame, so the views are not drawn before being
                    // hidden; the listener removes itself, so this setup runs once.
                    return false
                }
            },
        )

        // UI click handling
        vh.starsView.setOnClickListener(::onViewClick)
        vh.divider?.setOnClickListener(::onCloseClick)
        vh.content.setOnClickListener(::onSkipClick)

        vh.sheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                    // The library reports 0 at collapsed and 1 at expanded, and the animation uses
                    // that value directly as its progress.
                    updateSlideAnimation(slideOffset)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Both end states of a close reach the presenter, whether closeWithAnimation
                    // collapsed the sheet or the user dragged it away.
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN,
                        BottomSheetBehavior.STATE_COLLAPSED,
                        -> presenter.onPullRefresh(vh.dragHandle)
                    }
                }
            },
        )

        vh.dragHandle.setOnClickListener(::onBottomClick)

        return view
    }

    /* ---------------------------------------------------------------------
     * UI updates
     * --------------------------------------------------------------------- */

    override fun showTask(task: Task) {
        // Media takes precedence over the task's own image and icon; a media type not listed below
        // leaves the views unchanged.
        val media = task.media

        if (media != null) {
            when (media.type) {
                ExtMediaType.VIDEO -> {
                    vh.image.isVisible = true
                    vh.image.setImageResource(Drawables.play)
                    // Video opens an external player, while audio uses the same play icon but
                    // opens the in-app web screen without a result.
                    vh.image.setOnClickListener { onVideoClick(media) }
                    loadImage(media.cover, vh.closeButton)
                }

                ExtMediaType.AUDIO -> {
                    vh.image.isVisible = true
                    vh.image.setImageResource(Drawables.play)
                    vh.image.setOnClickListener { onWebTaskClick(media) }
                    loadImage(media.cover, vh.closeButton)
                }

                ExtMediaType.WEB_TASK -> {
                    vh.image.isVisible = false
                    loadImage(media.imageUrl, vh.closeButton)
                    vh.caption.text = media.btnText
                    loadImage(media.btnIconUrl, vh.icon)
                }

                ExtMediaType.IMAGE -> {
                    vh.image.isVisible = false
                    loadImage(media.imageUrl, vh.closeButton)
                }

                else -> Unit
            }
        } else if (!task.image.isNullOrEmpty()) {
            // Without media, a non-empty task image fills the background view and the image view
            // is hidden; otherwise the icon is shown in the image view.
            vh.image.isVisible = false
            loadImage(task.image, vh.closeButton)
        } else {
            vh.image.isVisible = true
            loadImage(task.icon, vh.image)
        }

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        vh.closeButton.setBackgroundColor(Color.parseColor(task.color))
        vh.subtitle.text = task.title
        vh.title.text = "+${task.reward}"

        val context = requireContext()

        if (task.description.isNotEmpty()) {
            // Only a matched opening and closing tag counts as HTML: "<b>Go</b>" goes through
            // Html.fromHtml and is start-aligned, while "a < b" or a lone "<br>" stays plain and
            // centred.
            if (HTML_TAG_PATTERN.matcher(task.description).find()) {
                vh.actionButton.text = Html.fromHtml(task.description)
                vh.actionButton.gravity = Gravity.START
            } else {
                vh.actionButton.text = task.description
                vh.actionButton.gravity = Gravity.CENTER_HORIZONTAL
            }
        } else {
            // With no description, the reward is both the plural quantity and the format argument,
            // e.g. 5 picks the form for 5 and inserts 5.
            vh.actionButton.text = context.resources.getQuantityString(
                Plurals.reward,
                task.reward,
                task.reward,
            )
            vh.actionButton.gravity = Gravity.CENTER_HORIZONTAL
        }

        // A start time at or before now means the task is available, so the stars and divider
        // show; a later start hides them and shows the badge with the opening time.
        if (task.activeFrom.time - System.currentTimeMillis() <= 0L) {
            vh.shadow?.isVisible = false
            vh.starsView.isVisible = true
            vh.divider?.isVisible = true
        } else {
            vh.shadow?.isVisible = true
            vh.starsView.isVisible = false
            vh.divider?.isVisible = false

            // Exactly 24 hours or less ahead gives the within-a-day text, e.g. 5 hours; 3 days
            // ahead names the weekday of activeFrom in the default time zone.
            val timeLeft = task.activeFrom.time - System.currentTimeMillis()
            val activeFromRes =
                if (
                    timeLeft > 0 &&
                    timeLeft <= TimeUnit.DAYS.toMillis(1)
                ) {
                    Strings.withinDay
                } else {
                    // Calendar.DAY_OF_WEEK yields one of these seven constants; any other value
                    // throws.
                    when (
                        Calendar.getInstance().apply { time = task.activeFrom }
                            .get(Calendar.DAY_OF_WEEK)
                    ) {
                        Calendar.MONDAY -> Strings.monday
                        Calendar.TUESDAY -> Strings.tuesday
                        Calendar.WEDNESDAY -> Strings.wednesday
                        Calendar.THURSDAY -> Strings.thursday
                        Calendar.FRIDAY -> Strings.friday
                        Calendar.SATURDAY -> Strings.saturday
                        Calendar.SUNDAY -> Strings.sunday
                        else -> throw IllegalStateException()
                    }
                }

            vh.badge?.text = context.getString(
                Strings.activeFrom,
                context.getString(activeFromRes),
            )
        }
    }

    override fun closeWithAnimation(withBackgroundAlpha: Boolean): Boolean {
        // Returns false when the sheet is already collapsed, so the caller handles the close
        // itself; otherwise the collapse animates and ends in onStateChanged.
        if (vh.sheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            return false
        }

        // This is stored before the state change, so every onSlide step of this collapse reads it;
        // false leaves the background view's alpha unchanged.
        backgroundAlphaEnabled = withBackgroundAlpha
        vh.sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        return true
    }

    /* ---------------------------------------------------------------------
     * View events
     * --------------------------------------------------------------------- */

    override fun showCompleted() {
        // Reports success to the target fragment with its request code; if no target fragment is
        // set, nothing happens.
        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_OK,
            null,
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The presenter owns the request code used in openWebTask, so it decides what this result
        // means.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun openWebTask(url: String) {
        // Here the result comes back through onActivityResult, unlike startWebTask, which expects
        // no result.
        WebTaskActivity.startForResult(requireContext(), this, presenter.requestCode, url)
    }

    fun startWebTask(url: String) {
        WebTaskActivity.start(requireContext(), url)
    }

    fun playVideo(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // If no installed app can open the URL, the failure is only logged and the sheet stays
        // open.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Can't play video")
        }
    }

    fun expandSheet() {
        vh.sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /* ---------------------------------------------------------------------
     * View listener
     * --------------------------------------------------------------------- */

    private fun updateSheetHeight(
        v: View,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
        newLeft: Int,
        newTop: Int,
        newRight: Int,
        newBottom: Int,
    ) {
        // Fit the content container into the space above the bottom sheet
        val backdropHeight = vh.backdrop.height
        val contentContainerTop = vh.contentContainer.top

        // The container may reach offsetPx below the sheet's top, e.g. backdrop 1000, container
        // top 100, sheet 600 and offsetPx 150 give 450.
        val availableSpace = backdropHeight - contentContainerTop - vh.bottomSheet.height + offsetPx
        vh.contentContainer.layoutParams.height = availableSpace
        // Changing layoutParams.height alone does not re-measure the view, so requestLayout is
        // needed.
        vh.contentContainer.requestLayout()
    }

    /* ---------------------------------------------------------------------
     * Internal logic
     * --------------------------------------------------------------------- */

    fun updateSlideAnimation(slideOffset: Float) {
        vh.image.alpha = slideOffset

        // The flag starts true, so the opening fade includes the background view unless a close
        // has changed the flag.
        if (backgroundAlphaEnabled) {
            vh.closeButton.alpha = slideOffset
        }

        vh.content.alpha = slideOffset
        vh.dragHandle.alpha = slideOffset
        // The offsets shrink toward zero as the sheet opens, e.g. at 0.5 the content sits at -150
        // when startTranslationX is -300, and at 1 both offsets are 0.
        vh.content.translationX = startTranslationX * (1 - slideOffset)
        vh.dragHandle.translationX = endTranslationX * (1 - slideOffset)

        val backgroundOffset = vh.closeButton.bottom.toFloat()
        val sheetBottomOffset = vh.contentContainer.bottom.toFloat() + (vh.bottomSheet.height * (1 - slideOffset))

        // The background view scales up while the container bottom, pushed down by the hidden part
        // of the sheet, lies below the view's bottom: with bottom 400, container bottom 300, sheet
        // 600 and offset 0.5, 300 + 300 = 600 gives 1.5; at offset 1, 300 is at most 400, which
        // gives 1.
        val scale = (
            if (sheetBottomOffset <= backgroundOffset) {
                1f
            } else {
                sheetBottomOffset / backgroundOffset
            }
            ).coerceAtLeast(-Float.MAX_VALUE)
            .coerceAtMost(Float.MAX_VALUE)

        vh.closeButton.scaleX = scale
        vh.closeButton.scaleY = scale

        // The image moves down by 30% of the hidden sheet height, e.g. 600 × 0.5 × 0.3 = 90 at
        // offset 0.5.
        vh.image.translationY = (vh.bottomSheet.height * (1 - slideOffset)) * IMAGE_SCALE_FACTOR
    }

    /**
     * The divider and content clicks each notify the presenter first and then collapse the sheet,
     * and the collapse later also triggers onPullRefresh in onStateChanged.
     */
    private fun onCloseClick(view: View) {
        presenter.onLateClicked()
        closeWithAnimation()
    }

    private fun onSkipClick(view: View) {
        presenter.onCloseClicked()
        closeWithAnimation()
    }

    private fun onBottomClick(view: View) = presenter.onStarsClicked()

    private fun onViewClick(view: View) = presenter.onRewardClicked(vh.dragHandle)

    private fun onVideoClick(media: ExtMedia) = playVideo(media.url)

    private fun onWebTaskClick(media: ExtMedia) = startWebTask(media.url)

    /**
     * Delegate for retrieving [Task] from fragment arguments.
     */
    private class TaskArgumentDelegate(
        private val key: String? = null,
        private val default: Any? = null,
    ) {
        // Uses the given key, or the property name when no key is given, and reads the arguments
        // again on every access without caching the value.
        operator fun getValue(
            thisRef: Fragment,
            property: KProperty<*>,
        ): Task {
            val key = key ?: property.name
            val value = thisRef.arguments?.get(key) ?: default

            // A value of another type throws ClassCastException naming the key; with no argument
            // and no default, casting null to Task also fails.
            if (value != null && value !is Task) {
                throw ClassCastException("Property for $key has different class type")
            }

            return value as Task
        }
    }

    companion object Defaults {
        /**
         * Default spacing in dp used for bottom sheet positioning.
         */
        private const val DEFAULT_SPACING = 50

        /**
         * Share of the bottom sheet height by which the image is shifted while sliding.
         */
        private const val IMAGE_SCALE_FACTOR = 0.3f

        /**
         * Pattern used to detect HTML content inside task descriptions.
         *
         * Used to determine whether text should be rendered as HTML
         * or as plain text.
         */
        private val HTML_TAG_PATTERN = Pattern.compile(
            "<([A-Z][A-Z0-9]*)\\b[^>]*>(.*?)</\\1>",
            Pattern.CASE_INSENSITIVE or Pattern.MULTILINE,
        )

        /**
         * Argument key used to pass [Task] through fragment arguments.
         */
        private const val KEY_ARGS_TASK = "KEY_ARGS_TASK"

        /**
         * Creates a new instance of [FinishTaskFragment].
         *
         * @param task the [Task] that should be completed
         */
        fun newInstance(task: Task): Fragment = FinishTaskFragment().apply {
            // putSerializable requires Task to be Serializable, and the key stored here is the
            // same one TaskArgumentDelegate reads.
            arguments = Bundle().apply { putSerializable(KEY_ARGS_TASK, task) }
        }
    }
}
