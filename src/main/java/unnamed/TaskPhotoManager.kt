package unnamed

import android.content.Context
import android.graphics.Bitmap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.nordatra.app.data.model.Task
import org.nordatra.app.domain.ImageInteractor

/**
 * Менеджер управляющий операциями с фоткой.
 */
class TaskPhotoManager(
    private val context: Context,
    private val todoRepository: TaskRepository,
    private val imageInteractor: ImageInteractor
) {

    /**
     * Notifies an event about a photo download.
     * If the photo was downloaded, pass it to onSuccess.
     * Otherwise call onError([DownloadCallback.onError])
     * @param downloadedPhotoCallback A callback notifying about the download result.
     */
    private fun notifyCallback(downloadedPhotoCallback: DownloadCallback, photo: Bitmap?) {
        // A null bitmap counts as a failed download, so exactly one of onSuccess or onError runs
        // per result.
        photo?.let { downloadedPhotoCallback.onSuccess(it) } ?: run { downloadedPhotoCallback.onError() }
    }

    /**
     * Downloads photo
     * @param imageUrl The url to download.
     * @param downloadedPhotoCallback A callback notifying about the download result.
     */
    fun downloadPhoto(imageUrl: String, downloadedPhotoCallback: DownloadCallback) {
        // The result arrives through the loader callback, never as this method's return value.
        ImageLoader.loadBitmap(imageUrl) { photo: Bitmap? ->
            notifyCallback(downloadedPhotoCallback, photo)
        }

    }

    /**
     * Interface to notify about the download result.
     */
    interface DownloadCallback {

        /** @param photo The bitmap with downloaded photo. */
        fun onSuccess(photo: Bitmap)

        /** Notifies about the download error. */
        fun onError()
    }

    /** Updates the task. See [TaskRepository]*/
    fun observeTask(task: Task): Completable {
        // Both observe methods apply the same two operators, so they must stay in step when either
        // changes.
        return todoRepository.notifyParent(task)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** Starts photo upload. See [TaskRepository]*/
    fun observePhotoUpload(
        taskId: Long,
        photoUrl: String,
        photoFormat: String
    ): Completable {
        return todoRepository.sendTaskResultPhoto(taskId, photoUrl, photoFormat)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** Processes the image. See [ImageInteractor]*/
    fun analyzeImage(image: Bitmap): Observable<ImageResult> {
        return imageInteractor.uploadBitmap(image)
    }
}
