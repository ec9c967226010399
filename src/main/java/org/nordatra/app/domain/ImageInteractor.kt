/*
 * Loads an image from a content Uri as a bitmap rotated by its EXIF orientation, and uploads
 * bitmaps by first writing them as JPEG to a cache file. Both public calls do their work on the io
 * scheduler and deliver results on the Android main thread. Uploads go from uploadBitmap through
 * saveBitmapToCache and uploadImageFile to applyUploadResult, which stores the server's value in
 * the ImageResult that the stream emits.
 */
package org.nordatra.app.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import android.media.ExifInterface
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.AppEnvironment
import unnamed.AppLogger
import unnamed.BitmapTransformer
import unnamed.FileUpload
import unnamed.ImageResult
import unnamed.UploadAnswer
import unnamed.UploadResult

class ImageInteractor(private val context: Context) {
    /**
     * fromCallable defers the decode until subscription, and any exception it throws, such as from
     * a null input stream, reaches the subscriber as an error.
     */
    fun loadBitmap(imageUri: Uri): Single<Bitmap> {
        return Single.fromCallable { loadOrientedBitmap(imageUri) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun uploadBitmap(image: Bitmap): Observable<ImageResult> {
        return Observable.just(image)
                .flatMap { saveBitmapToCache(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun uploadImageFile(uploadedFileData: ImageResult): Observable<ImageResult> {
        // execute() runs as soon as this method is called, on the caller's thread, which here is
        // the io thread inside uploadBitmap's flatMap; subscribeOn only affects the map step.
        return Observable.just(FileUpload(uploadedFileData.getFile()).execute())
                .map { applyUploadResult(uploadedFileData, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun loadOrientedBitmap(uri: Uri): Bitmap {
        val cr = context.contentResolver
        val `is` = BufferedInputStream(cr.openInputStream(uri)!!)

        // Read the EXIF header from the first 64 KB, then rewind to decode the whole image.
        `is`.mark(65536)
        val buf = ByteArray(65536)
        `is`.read(buf)
        `is`.reset()
        val exif = ExifInterface(ByteArrayInputStream(buf))
        // A missing tag returns 0, which matches no branch and leaves rotation at 0; for example,
        // a value of 6 gives a rotation of 90.
        val orientation = exif.getAttributeInt("Orientation", 0)
        var rotation = 0
        when (orientation) {
            6 -> rotation = 90
            3 -> rotation = 180
            8 -> rotation = 270
        }
        // The stream was reset, so decoding starts from the first byte, including the bytes
        // already read for EXIF.
        val bitmap = BitmapFactory.decodeStream(`is`)
        `is`.close()
        val rotatedBitmap = BitmapTransformer.scaleAndRotate(bitmap, 2048.0f, rotation)
        // The original is recycled only when scaleAndRotate returned a new bitmap, because
        // recycling a returned instance would invalidate the result.
        if (rotatedBitmap != bitmap) {
            bitmap.recycle()
        }
        return rotatedBitmap
    }

    private fun saveBitmapToCache(bitmap: Bitmap): ObservableSource<ImageResult> {
        try {
            val cacheFile = AppEnvironment.getCacheFile(context)
            // The file name is fixed, so each save overwrites the previous cached image.
            val imageFileLocation = cacheFile?.absolutePath + "/chached_image.jpg"
            val os = FileOutputStream(imageFileLocation)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, os)
            os.flush()
            os.close()
            val uploadedFileData = ImageResult(File(imageFileLocation), imageFileLocation)
            return uploadImageFile(uploadedFileData)
        } catch (e: IOException) {
            AppLogger.error(e, ImageInteractor::class.java.getSimpleName(), "Can't write image to file")
        }

        val uploadedFileData = ImageResult(File(""), "")
        return uploadImageFile(uploadedFileData)
    }

    companion object {
        private fun applyUploadResult(uploaded: ImageResult, event: UploadAnswer): ImageResult {
            // Updates and returns the same ImageResult instance instead of building a new one.
            uploaded.setUploadResult((event.response as UploadResult?)!!.value)
            return uploaded
        }
    }
}
