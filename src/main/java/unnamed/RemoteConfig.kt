/*
 * Wraps a loosely typed config map and reads each value on every access with an unchecked cast. A
 * missing key or wrong type throws at that read. Localized entries are maps chosen by the server
 * language, and numbers arrive as Double and are narrowed. The AppConfig overrides delegate to
 * these getters. validateConfig reads every required value once to turn any throw into false.
 */
package unnamed

class RemoteConfig(
    private val configMap: Map<String, *>,
    private val serverLangProvider: StringSupplier,
    private val simMccProvider: PermissionsHelper,
    private val buildConfigProvider: StoreInfo,
) : AppConfig {
    val parentAppName: String get() = configMap["parentAppName"] as String
    /**
     * Paid builds return a fixed name without reading the map, so this key is not checked for
     * them.
     */
    val childAppName: String get() = if (buildConfigProvider.isPaid()) "Sparky" else configMap["childAppName"] as String
    val mascotName: String get() = if (buildConfigProvider.isPaid()) "Sparky" else configMap["mascotName"] as String
    val logsEmail: String get() = configMap["logsEmail"] as String
    val privacyPolicyAndroid: String
        get() = pickLocalizedString(configMap["privacyPolicyAndroid"] as Map<String, String>)
    val termsOfUseAndroid: String get() = pickLocalizedString(configMap["termsOfUseAndroid"] as Map<String, String>)
    val faqLink: String get() = configMap["faqLink"] as String
    /**
     * A new HostsConfig wraps the nested map on each access.
     */
    val appHosts: HostsConfig get() = HostsConfig(configMap["app_hosts"] as Map<String, *>)
    val androidChildAppDirectStoreLink: String get() = configMap["androidChildAppDirectStoreLink"] as String
    val childHuaweiLink: String get() = configMap["childHuaweiLink"] as String

    override fun getAppName(): String = childAppName
    override fun shortAppName(): String = childAppName
    override fun greetingName(): String = mascotName
    override fun getFaqUrl(): String = faqLink
    override fun privacyPolicyUrl(): String = privacyPolicyAndroid
    override fun termsOfUseUrl(): String = termsOfUseAndroid
    override fun parentAppName(): String = parentAppName

    /**
     * Numeric entries must be stored as Double; an Int or Long value fails the cast.
     */
    val ttl: Long get() = (configMap["ttl"] as Double).toLong()
    val androidActualAppVersion: Int get() = (configMap["androidActualAppVersion"] as Double).toInt()
    val androidMinimalAppVersion: Int get() = (configMap["androidMinimalAppVersion"] as Double).toInt()
    val parentAppShareLink: String get() = configMap["parentAppShareLink"] as String
    val parentAppShareLinkQr: String get() = configMap["parentAppShareLinkQr"] as String
    val parentAppStoreDirectLink: String get() = configMap["parentAppStoreDirectLink"] as String
    val successBuyShareLink: String get() = configMap["successBuyShareLink"] as String

    val parentHuaweiLink: String get() = configMap["parentHuaweiLink"] as String

    val childAppIconUrl: String get() = configMap["childAppIconUrl"] as String
    val childAppUrl: String get() = configMap["childAppUrl"] as String

    val notificationSettings: String get() = configMap["notificationSettings"] as String
    val appleWatchAppLink: String get() = configMap["appleWatchAppLink"] as String

    val blogSoundStop: String get() = pickLocalizedString(configMap["blogSoundStop"] as Map<String, String>)
    val blogAppStatLink: String get() = pickLocalizedString(configMap["blogAppStatLink"] as Map<String, String>)
    val blogChildAgainst: String get() = pickLocalizedString(configMap["blogChildAgainst"] as Map<String, String>)
    val blogNegotiate11: String get() = pickLocalizedString(configMap["blogNegotiate11"] as Map<String, String>)
    val blogNegotiate14: String get() = pickLocalizedString(configMap["blogNegotiate14"] as Map<String, String>)
    val blogNegotiate17: String get() = pickLocalizedString(configMap["blogNegotiate17"] as Map<String, String>)
    val blogLinks: String get() = pickLocalizedString(configMap["blogLinks"] as Map<String, String>)
    val purchaseOnSiteSubscriptionLink: String get() = pickLocalizedString(configMap["purchaseOnSiteSubscriptionLink"] as Map<String, String>)
    val purchaseOnSiteMinutesLink: String get() = pickLocalizedString(configMap["purchaseOnSiteMinutesLink"] as Map<String, String>)
    val watchStore: String get() = pickLocalizedString(configMap["watchStore"] as Map<String, String>)
    val inviteChildLink: String get() = configMap["inviteChildLink"] as String
    /**
     * When the provider returns 250, a fixed link is returned and the map entry is neither read
     * nor validated.
     */
    val inviteToFamilyLink: String
        get() = if (simMccProvider.get() == 250) {
            "https://family-invite.example/join"
        } else {
            configMap["inviteToFamilyLink"] as String
        }
    val minutesSharing: String get() = configMap["minutesSharing"] as String

    /**
     * A missing inner key gives an empty string, but a missing informer map still throws.
     */
    val informer: String get() = getStringOrEmpty(configMap["informer"] as Map<String, String>, "json_address_v2")

    val paymentMethodsByCountries: Map<String, *> get() = configMap["paymentMethodsByCountries"] as Map<String, *>

    val voiceServer: VoiceServerConfig get() = MapVoiceServerConfig(configMap["voiceServer"] as Map<String, *>)

    val isTilesPreloadEnabled: Boolean get() = configMap["isTilesPreloadEnabled"] as Boolean

    private fun getStringOrEmpty(strings: Map<String, String>, key: String) = strings[key] ?: ""

    /**
     * Requires a default entry and no blank value anywhere in the map. It then prefers the server
     * language. For example, given default "a" and de "b", the language fr yields "a".
     */
    private fun pickLocalizedString(strings: Map<String, String>): String {
        val default = strings["default"] ?: throw IllegalStateException("Default value must exist")
        check(strings.values.all { it.isNotBlank() }) { "All values must not be empty" }
        return strings[serverLangProvider.get()] ?: default
    }

    fun getConfigMap() = configMap

    /**
     * The map plus operator lets new keys win on duplicates. The current instance keeps its own
     * map.
     */
    fun withOverrides(newConfigMap: Map<String, Any>) =
        RemoteConfig(configMap + newConfigMap, serverLangProvider, simMccProvider, buildConfigProvider)

    /**
     * Each line is evaluated only for its throw; the isBlank and length results are discarded, so
     * blank plain strings still pass. Localized values are stricter because pickLocalizedString
     * checks them for blanks.
     */
    fun validateConfig(isFmkPingo: Boolean) = try {
        parentAppShareLink.isBlank()
        parentAppShareLinkQr.isBlank()
        mascotName.isBlank()
        childHuaweiLink.length
        // These entries are required only when isFmkPingo is true.
        if (isFmkPingo) {
            parentHuaweiLink.length
        }
        paymentMethodsByCountries.isEmpty()
        androidActualAppVersion
        androidMinimalAppVersion
        ttl
        appHosts.areAllHostsValid()
        parentAppName.isBlank()
        childAppName.isBlank()
        childAppIconUrl.isBlank()
        childAppUrl.isBlank()
        parentAppStoreDirectLink.isBlank()
        successBuyShareLink.isBlank()
        inviteToFamilyLink.isBlank()
        if (isFmkPingo) {
            blogAppStatLink.isBlank()
        }
        if (isFmkPingo) {
            blogSoundStop.isBlank()
        }
        minutesSharing.isBlank()
        notificationSettings.isBlank()
        logsEmail.isBlank()
        if (isFmkPingo) {
            appleWatchAppLink.isBlank()
        }
        privacyPolicyAndroid.isBlank()
        termsOfUseAndroid.isBlank()
        faqLink.isBlank()
        if (isFmkPingo) {
            blogChildAgainst.isBlank()
        }
        if (isFmkPingo) {
            blogNegotiate11.isBlank()
        }
        if (isFmkPingo) {
            blogNegotiate14.isBlank()
        }
        if (isFmkPingo) {
            blogNegotiate17.isBlank()
        }
        purchaseOnSiteSubscriptionLink.isBlank()
        purchaseOnSiteMinutesLink.isBlank()
        if (isFmkPingo) {
            watchStore.isBlank()
        }
        inviteChildLink.isBlank()
        informer.isBlank()
        isTilesPreloadEnabled
        voiceServer
        if (isFmkPingo) {
            blogLinks.isBlank()
        }
        true
    } catch (throwable: Throwable) {
        Logger2.withTag("ConfigUpdater").warn("Loaded config is invalid")
        false
    }
}
