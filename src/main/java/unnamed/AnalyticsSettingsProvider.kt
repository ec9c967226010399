/*
 * Gathers device, build, time zone, SIM operator, install, parent-app and child-profile facts into
 * one map of string settings. buildSettings reads Build fields, the Context, the preferences
 * store, the child family repository and the Android Go detector on every call. It returns a
 * LinkedHashMap, so keys keep the order they are put in. Child profile keys are added only when
 * the repository returns non-null values.
 */
package unnamed

import android.content.Context
import android.os.Build

class AnalyticsSettingsProvider(
    private val context: Context,
    private val childFamilyRepository: ChildFamilyRepository,
    private val preferencesRepository: PreferencesStore,
    private val androidGoDetectorInteractor: AndroidGoDetectorInteractor
) {

    fun buildSettings(): Map<String, String> = LinkedHashMap<String, String>().apply {
        put(
            "userDeviceModel",
            "${Build.MANUFACTURER} ${Build.MODEL} (${Build.BRAND}, ${Build.PRODUCT})"
        )
        put("new_app_stat_enabled", "1")
        put("new_app_stat_enabled_v2", "1")

        put(
            SettingKeys.SETTING_TIME_ZONE,
            TimeZoneUtils.getTimeZone().toString()
        )
        put("android_sdk_int", Build.VERSION.SDK_INT.toString())
        put("android_app_version", "2008930")

        // Информация об оператора
        put(
            SettingKeys.SETTING_MCC_MNC,
            SimUtils.getSimMCCMNC(context)
        )
        put(
            SettingKeys.SETTING_OPERATOR,
            SimUtils.getSimOperator(context)
        )

        // orEmpty stores an empty string when no first launch version has been saved, so this key
        // is always present.
        put(
            SettingKeys.SETTING_FIRST_INSTALL_VERSION,
            preferencesRepository.getFirstLaunchVersion().orEmpty()
        )

        put(
            SettingKeys.SETTING_CHILD_HAS_PARENT_APP,
            if (AppEnvironment.isKidsAppInstalled(context.packageManager))
                "1"
            else
                "0"
        )

        // Информация о профиле ребёнка
        childFamilyRepository.getChildAge()?.takeIf { it != -1 }?.let { age ->
            put(SettingKeys.SETTING_CHILD_AGE_VALUE, age.toString())
        }
        // Unlike the age value above, the interval is written for any non-null age, including -1.
        childFamilyRepository.getChildAge()?.let { age ->
            put(SettingKeys.SETTING_CHILD_AGE_INTERVAL, ageBracket(age))
        }
        childFamilyRepository.getChildDateOfBirth()?.let { birthdate ->
            put(SettingKeys.SETTING_CHILD_DATE_OF_BIRTH_VALUE, birthdate.toString())
        }

        put("android_go", if (androidGoDetectorInteractor.isAndroidGo()) "1" else "0")
    }

    /**
     * Cases are checked in order, so 10 gives "10", 11 to 13 give "10-13", 14 to 17 give "14-17",
     * and 18 or more gives "18"; negative ages such as -1 give "10".
     */
    private fun ageBracket(age: Int): String = when {
        age <= 10 -> "10"
        age in 10..13 -> "10-13"
        age in 14..17 -> "14-17"
        else -> "18"
    }
}
