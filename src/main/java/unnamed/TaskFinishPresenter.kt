/*
 * Drives the task finish screen. attachView fills it from the Task and fetches an earlier result
 * photo. pickPhoto starts the camera or gallery under a request code that onActivityResult routes
 * back to sendPhoto. sendPhoto previews the bitmap, runs it through analyzeImage and uploads the
 * result for this task as jpg, toggling loading. Every failure goes to onError, which logs it,
 * hides loading and shows a toast.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import org.nordatra.app.data.model.Task
import org.nordatra.app.domain.ImageInteractor

/**
 * The finish screen of a task (screen 11): shows the reward, then lets the child add a photo of
 * the result from the camera or the gallery; the photo is uploaded and sent as the task's result.
 */
class TaskFinishPresenter(
    private val task: Task,
    private val repository: TaskPhotoManager,
    private val contextHelper: ContextHelper2,
    private val imageInteractor: ImageInteractor,
    dependency: Dependency,
) : BasePresenter<FinishTaskView>(dependency) {

    override fun attachView(view: FinishTaskView) {
        super.attachView(view)
        view.showTask(TaskUiModel(task.color, task.reward, task.title))
        view.playRewardAnimation()
        // a photo sent before is shown again
        if (task.resultImage.isNotEmpty()) {
            repository.downloadPhoto(task.resultImage, object : TaskPhotoManager.DownloadCallback {
                override fun onSuccess(photo: Bitmap) {
                    view()?.showPhotoThumb(photo)
                }

                // A failed download leaves the screen without a thumbnail and shows nothing.
                override fun onError() = Unit
            })
        }
    }

    fun onRetryClicked() {
        view()?.showSourceDialog()
    }

    fun pickPhoto(source: PhotoSource) {
        val intent = when (source) {
            PhotoSource.CAMERA -> Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            PhotoSource.GALLERY -> Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // Each source gets its own code, the base plus its ordinal, which onActivityResult matches
        // back; reordering PhotoSource shifts the codes.
        view()?.startActivityOrFallback(intent, REQUEST_CODE_BASE + source.ordinal)
    }

    /** The camera hands back its picture, the gallery the picture's address. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or a result without data is ignored without any message.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_CODE_BASE + PhotoSource.CAMERA.ordinal ->
                @Suppress("DEPRECATION")
                (data.extras?.get("data") as? Bitmap)?.let(::sendPhoto)
            // The picked address is decoded through ImageInteractor; a decode failure goes to
            // onError like an upload failure.
            REQUEST_CODE_BASE + PhotoSource.GALLERY.ordinal -> data.data?.let { uri ->
                addSubscription(imageInteractor.loadBitmap(uri).subscribe(::sendPhoto, ::onError))
            }
        }
    }

    fun onDismissClicked() {
        // Leaving the screen clears the whole navigation stack rather than going back one step.
        navigator()?.clearStack()
    }

    private fun sendPhoto(photo: Bitmap) {
        view()?.showPhotoPreview(photo)
        // The analysis result's uploadResult is uploaded with the task id and the jpg format.
        // Loading shows on subscribe and is hidden on success or in onError.
        addSubscription(
            repository.analyzeImage(photo)
                .flatMapCompletable { repository.observePhotoUpload(task.id, it.uploadResult, PHOTO_FORMAT) }
                .doOnSubscribe { view()?.setLoadingVisible(true) }
                .subscribe({
                    view()?.setLoadingVisible(false)
                    view()?.showPhotoThumb(photo)
                }, ::onError)
        )
    }

    /**
     * Covers gallery decoding, analysis and upload failures alike.
     */
    private fun onError(error: Throwable) {
        Logger2.e(error)
        view()?.setLoadingVisible(false)
        contextHelper.showToast(StringResources.errorMessage)
    }

    private companion object {
        const val REQUEST_CODE_BASE = 1540
        // ImageInteractor saves every photo as JPEG
        const val PHOTO_FORMAT = "jpg"
    }
}
