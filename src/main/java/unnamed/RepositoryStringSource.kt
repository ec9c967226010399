/*
 * Implements IdProvider by passing each getter through to a StringRepository getter, reading the
 * repository again on every call. Only getActionText adds logic: it picks the premium or the
 * regular action text based on the repository's premium flag.
 */
package unnamed

/**
 * Wrapper that resolves actionText based on premium status.
 *
 * Premium: premiumActionText if [ActionTextParser] can parse it, otherwise actionText.
 * Non-premium: actionText.
 */
internal class RepositoryStringSource(
    private val repository: StringRepository,
) : IdProvider {

    override fun getIndicatorSizeDp(): String = repository.getHeader()
    override fun getIndicatorColorBrush(): String = repository.getFooter()
    override fun getProgressRange(): String = repository.getSubtitle()
    override fun getProgressColorBrush(): String = repository.getTitleColor()
    override fun getTextRes(): String = repository.getIconUrl()
    override fun getDescription(): String = repository.getDescription()
    override fun getLabel(): String = repository.getLabel()
    override fun getTooltip(): String = repository.getTooltip()
    override fun getBadge(): String = repository.getBadge()
    override fun getActionText(): String {
        return if (isPremium) {
            // Example: for a premium user whose premium text ActionTextParser turns into null, the
            // regular action text is returned, so every branch returns a string from the
            // repository.
            if (ActionTextParser.parse(repository.getPremiumActionText()) != null) repository.getPremiumActionText()
            else repository.getActionText()
        } else {
            repository.getActionText()
        }
    }

    override fun getCaption(): String = repository.getCaption()
    override fun getHint(): String = repository.getHint()
    val isPremium: Boolean
        get() = repository.getIsPremium()
}
