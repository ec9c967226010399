/*
 * Wraps StickerRepository, exposing the filtered sticker list as an Observable and single-sticker
 * lookup as a Maybe.
 */
package unnamed

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

class StickerQueryUseCase constructor(private val stickersRepository: StickerRepository) {
    fun observeStickers(child: Boolean, parent: Boolean, boy: Boolean, girl: Boolean): Observable<List<Sticker>> {
        // with neither boy nor girl selected, both are requested
        val isAll = !boy && !girl
        // For example, boy=false and girl=false pass true for both flags, while boy=true and
        // girl=false pass true and false.
        return stickersRepository.getStickers(child, parent, isAll or boy, isAll or girl).toObservable()
    }

    fun observeSticker(id: String): Maybe<Sticker> = stickersRepository.getSticker(id)
}
