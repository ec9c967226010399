package unnamed

internal class UrlChangeChecker(
    private val urlsProvider: UrlsProvider,
    private val urlPreferences: UrlPreferenceStore,
) {

    /**
     * Проверяет, изменился ли сервер БС в конфигах.
     * Если сервер поменялся, то удаляет сохраненные ранее значения.
     */
    fun check() {
        val configUrl = urlsProvider.getUrl()
        val persistedUrl = urlPreferences.getBalancerUrl()
        // Any mismatch drops every stored URL through clearUrls, so stale values are not reused.
        if (configUrl != persistedUrl) {
            urlPreferences.clearUrls()
        }
    }

}
