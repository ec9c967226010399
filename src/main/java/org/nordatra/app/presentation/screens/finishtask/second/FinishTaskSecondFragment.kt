/*
 * Shows the completion screen for one task, passed in as a serialized argument, and acts as the
 * view half of a presenter pair. The presenter comes from Koin with that task as its parameter and
 * drives the screen through the view methods. Those methods fill in the reward, play the reward
 * animation, show photo images and open a camera-or-gallery chooser. Picked sources and activity
 * results are sent back to the presenter. onCreateView must run before any view method, because
 * each one reads the view holder created there.
 */
package org.nordatra.app.presentation.screens.finishtask.second

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import androidx.fragment.app.Fragment
import org.nordatra.app.R
import org.nordatra.app.data.model.Task
import org.nordatra.base.mvp.BaseMvpFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.FinishTaskView
import unnamed.PhotoSource
import unnamed.PrefsStore
import unnamed.TaskFinishPresenter
import unnamed.TaskUiModel
import unnamed.TaskViewHolder
import unnamed.Tokens
import unnamed.ViewUtils
import unnamed.argument

class FinishTaskSecondFragment : BaseMvpFragment<FinishTaskView, TaskFinishPresenter>(), FinishTaskView {

    private val featureToggles: PrefsStore by inject()
    private val photoStorage: Tokens by inject()
    /**
     * Read from the arguments under KEY_ARGS_TASK, which newInstance fills, so the fragment should
     * be created through newInstance.
     */
    private val task by argument<Task>(KEY_ARGS_TASK)
    /**
     * Assigned only in onCreateView; a view method called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewHolder: TaskViewHolder

    /**
     * Koin builds the presenter lazily on first access and passes the task argument as its
     * constructor parameter.
     */
    private val viewModel: TaskFinishPresenter by viewModel { parametersOf(task) }
    override val presenter get() = viewModel

    @SuppressLint("SetTextI18n")
    override fun showTask(uiTask: TaskUiModel) {
        // Hidden when the subtitle is null or empty; this method sets only its visibility, not its
        // text.
        viewHolder.subtitle.visibility = if (!TextUtils.isEmpty(uiTask.subtitle)) View.VISIBLE else View.GONE
        // Color.parseColor accepts forms such as "#FF8800" and throws IllegalArgumentException for
        // a string it cannot parse.
        viewHolder.header.setBackgroundColor(Color.parseColor(uiTask.color))
        // A reward of 50 shows as "+50".
        viewHolder.rewardText.text = "+" + uiTask.reward
        viewHolder.rewardButton.setOnClickListener { presenter.onRetryClicked() }
        ViewUtils.setViewName(viewHolder.rewardLayout, "rewardLayout")
    }

    /**
     * Timeline: the ball and check icon fade in from 300 ms to 1000 ms because of the 700 ms
     * offset. Both ring views fade in and spin one full turn during the first 500 ms. fillAfter
     * keeps every view in its final state afterwards.
     */
    override fun playRewardAnimation() {
        val accelerateInterpolator = DecelerateInterpolator()

        val ballAnimation = AlphaAnimation(0F, 1F)
        ballAnimation.duration = 300
        ballAnimation.startOffset = 700
        ballAnimation.fillAfter = true
        ballAnimation.interpolator = accelerateInterpolator

        val checkAnimation = AlphaAnimation(0F, 1F)
        checkAnimation.duration = 500
        checkAnimation.startOffset = 0
        checkAnimation.fillAfter = true
        ballAnimation.interpolator = accelerateInterpolator

        // Pivots at the view's centre, so the large ring spins in place.
        val largeAnimation = RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        largeAnimation.duration = 500
        largeAnimation.startOffset = 0
        largeAnimation.fillAfter = true
        ballAnimation.interpolator = accelerateInterpolator

        // The pivot sits at half the width and 30% of the height, so the small ring turns around a
        // point above its centre.
        val smallAnimation = RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.3f)
        smallAnimation.duration = 500
        smallAnimation.startOffset = 0
        smallAnimation.fillAfter = true
        ballAnimation.interpolator = accelerateInterpolator

        viewHolder.ball.startAnimation(ballAnimation)
        viewHolder.checkIcon.startAnimation(ballAnimation)

        // With shareInterpolator set to true, the set's own interpolator is applied to its
        // children, and the fade and rotation play together.
        val largeRotateAnimationSet = AnimationSet(true)
        largeRotateAnimationSet.addAnimation(checkAnimation)
        largeRotateAnimationSet.addAnimation(largeAnimation)
        viewHolder.rotateLarge.startAnimation(largeRotateAnimationSet)

        val smallRotateAnimationSet = AnimationSet(true)
        smallRotateAnimationSet.addAnimation(checkAnimation)
        smallRotateAnimationSet.addAnimation(smallAnimation)
        viewHolder.rotateSmall.startAnimation(smallRotateAnimationSet)
    }

    override fun showPhotoThumb(photo: Bitmap) {
        viewHolder.photoThumb.setImageBitmap(photo)
    }

    override fun showPhotoPreview(photo: Bitmap) {
        viewHolder.photoPreview.setImageBitmap(photo)
    }

    override fun setLoadingVisible(show: Boolean) {
        viewHolder.loading.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Tapping either icon passes the chosen source to the presenter and then cancels the dialog.
     */
    override fun showSourceDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_camera_or_gallery)

        dialog.findViewById<View>(R.id.iv_camera)?.setOnClickListener {
            presenter.pickPhoto(PhotoSource.CAMERA)
            dialog.cancel()
        }
        dialog.findViewById<View>(R.id.iv_gallery)?.setOnClickListener {
            presenter.pickPhoto(PhotoSource.GALLERY)
            dialog.cancel()
        }

        // Cancelling, whether by an icon, the back key or a touch outside, always leads to
        // dismiss.
        dialog.setOnCancelListener { dialog.dismiss() }

        dialog.show()
    }

    override fun startActivityOrFallback(intent: Intent, requestCode: Int) {
        // If no app can handle the intent, the presenter receives RESULT_CANCELED with null data,
        // so it takes the same path as a user cancel.
        try {
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            presenter.onActivityResult(requestCode, Activity.RESULT_CANCELED, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded unfiltered, so the presenter must tell request codes apart
        // itself.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun isFullScreen() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val session = photoStorage.get()
        // A missing session or email falls back to an empty string, which is then checked against
        // the approval toggle.
        val email = session?.email?.value ?: ""
        // Users enabled for task approval get the alternative layout
        val view = inflater.inflate(if (featureToggles.isApproveTaskUser(email)) R.layout.fragment_task_finish_2 else R.layout.fragment_task_finish, container, false)
        viewHolder = TaskViewHolder(view)
        // A tap anywhere on the root view reports a dismiss to the presenter.
        viewHolder.root.setOnClickListener { presenter.onDismissClicked() }
        return view
    }

    override fun isCancelable() = true

    companion object Factory {

        private const val KEY_ARGS_TASK = "KEY_ARGS_TASK"

        /**
         * The task is stored with putSerializable, so Task must be Serializable.
         */
        fun newInstance(task: Task): Fragment =
            FinishTaskSecondFragment().apply { arguments = Bundle().apply { putSerializable(KEY_ARGS_TASK, task) } }
    }
}
