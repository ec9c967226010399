/*
 * Resolves typefaces for font-list families, and any other family kind yields null.
 * resolveFirstAvailable works from the fonts the shared matcher picks for the requested weight and
 * style. When no loaders remain, the result is immediate. Otherwise the result wraps an
 * AsyncFontListLoader that loads the rest in a coroutine on this class's scope and reports through
 * onAsyncCompletion.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class TypefaceResolver2(
    private val asyncTypefaceCache: AsyncTypefaceCache = AsyncTypefaceCache(),
    injectedContext: CoroutineContext = EmptyCoroutineContext
) {
    /**
     * Later elements replace earlier ones with the same key, so the injected context can override
     * the empty handler and the holder's scope elements. The trailing SupervisorJob, a child of
     * any injected Job, replaces that Job, so one failed load does not cancel the others.
     */
    private val scope = CoroutineScope(
        exceptionHandler +
                ScopeHolder.getScope() +
                injectedContext +
                SupervisorJob(parent = injectedContext[Job])
    )

    fun resolve(
        typefaceRequest: TypefaceRequest,
        platformFontLoader: PlatformFontLoader,
        onAsyncCompletion: BooleanCallback<TypefaceResult.Immediate, Unit>,
        createDefaultTypeface: BooleanCallback<TypefaceRequest, Any>
    ): TypefaceResult? {
        val fontFamily = typefaceRequest.fontFamily
        if (fontFamily !is FontListFontFamily) {
            return null
        }

        val resolveResult = resolveFirstAvailable(
            sharedCache.matchFont(
                fontFamily.fonts,
                typefaceRequest.fontWeight,
                typefaceRequest.fontStyle
            ),
            typefaceRequest,
            asyncTypefaceCache,
            platformFontLoader,
            createDefaultTypeface
        )
        val finalTypeface = resolveResult.first
        val resultTypeface = resolveResult.second

        // With no loaders left in the first element, the second element is returned directly and
        // no coroutine is started.
        if (finalTypeface == null) {
            return TypefaceResult.Immediate(resultTypeface)
        }

        val tracker = AsyncFontListLoader(
            finalTypefaceLoaders = finalTypeface,
            resultTypeface = resultTypeface,
            typefaceRequest = typefaceRequest,
            asyncTypefaceCache = asyncTypefaceCache,
            onAsyncCompletion = onAsyncCompletion,
            platformFontLoader = platformFontLoader
        )
        // Load the remaining fonts in the background, starting on the current thread
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            tracker.load()
        }

        return TypefaceResult.Async(tracker)
    }

    companion object {
        const val MaxCacheSize = 8

        /**
         * One matcher shared by every resolver instance.
         */
        private val sharedCache = FontMatcher()

        // Ignores exceptions thrown by font loading coroutines
        private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    }
}
