/*
 * Wraps an illustration value of type T; only Drawable images are wrapped.
 */
package org.nordatra.tenetds.classic

import android.graphics.drawable.Drawable

sealed class IllustrationHolder<T>(private val image: T) {

    data class DrawableHolder(val image: Drawable) : IllustrationHolder<Drawable>(image)
}
