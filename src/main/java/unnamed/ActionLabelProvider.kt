/*
 * Builds numbered lists of localized action labels for five action groups, resolving every string
 * through the given Context. Two shared labels are chosen once at construction, either an app-name
 * variant or a plain one, and each list reuses them at fixed positions.
 */
package unnamed

import android.content.Context

class ActionLabelProvider(
    private val context: Context,
    private val config: AppConfig,
    private val buildConfigProvider: StoreInfo
) : ActionProvider {

    /**
     * The app-name variant is used when the build is paid or unsupported, and the plain string
     * otherwise. It is computed once, so the flags are not checked again on later list calls.
     */
    private val primaryLabel: String =
        if (buildConfigProvider.isPaid() || !buildConfigProvider.isSupported()) {
            context.getString(StringRes.primary_label_app, config.appName)
        } else {
            context.getString(StringRes.primary_label)
        }

    private val secondaryLabel: String =
        if (buildConfigProvider.isPaid() || !buildConfigProvider.isSupported()) {
            context.getString(StringRes.secondary_label_app, config.appName)
        } else {
            context.getString(StringRes.secondary_label)
        }

    override fun appActions() = listOf(
        ActionItem(1, context.getString(StringRes.app_action_title, config.appName)),
        ActionItem(2, primaryLabel)
    )

    override fun extendedActions() = listOf(
        ActionItem(1, context.getString(StringRes.extended_action_first)),
        ActionItem(2, secondaryLabel),
        ActionItem(3, context.getString(StringRes.extended_action_third)),
        ActionItem(4, primaryLabel)
    )

    override fun basicActions() = listOf(
        ActionItem(1, context.getString(StringRes.basic_action_title)),
        ActionItem(2, primaryLabel)
    )

    override fun alternateActions() = listOf(
        ActionItem(1, context.getString(StringRes.alternate_action_first)),
        ActionItem(2, secondaryLabel),
        ActionItem(3, context.getString(StringRes.alternate_action_third)),
        ActionItem(4, primaryLabel)
    )

    /**
     * Unlike the shared labels, this first title is chosen on each call with the same
     * paid-or-unsupported test, and the primary label stays at position 2.
     */
    override fun storeActions() = listOf(
        ActionItem(
            1,
            if (buildConfigProvider.isPaid() || !buildConfigProvider.isSupported()) {
                context.getString(StringRes.store_action_title_app, config.appName)
            } else {
                context.getString(StringRes.store_action_title)
            }
        ),
        ActionItem(2, primaryLabel)
    )
}
