/*
 * Reports whether the device's manufacturer is Huawei or Honor and whether its EMUI version is at
 * least 9.1.1. The version is read from a system property through reflection and parsed into a
 * three-element major/minor/patch array, which isEmui9OrLater compares.
 */
package app.session

import android.annotation.SuppressLint
import android.os.Build
import unnamed.Logger5
import java.util.Locale

object HuaweiDetector {

    private const val EMUI_PROPERTY = "ro.build.version.emui"

    private fun parseEmuiVersion(): IntArray {
        // A failed read gives an empty string, which splits into one empty part and parses to
        // 0.0.0.
        val value = getSystemProperty(EMUI_PROPERTY).replace("EmotionUI_", "").trim()
        val values = value.split(".")
        // Parts that are not integers become 0, and parts after the third are ignored:
        // "EmotionUI_9.1.1" gives [9, 1, 1], and "10.x" gives [10, 0, 0].
        return when {
            values.isEmpty() -> intArrayOf(0, 0, 0)
            values.size == 1 -> intArrayOf(values[0].toIntOrNull() ?: 0, 0, 0)
            values.size == 2 -> intArrayOf(values[0].toIntOrNull() ?: 0,
                    values[1].toIntOrNull() ?: 0, 0)
            else -> intArrayOf(values[0].toIntOrNull() ?: 0,
                    values[1].toIntOrNull() ?: 0,
                    values[2].toIntOrNull() ?: 0)
        }
    }

    @SuppressLint("PrivateApi")
    private fun getSystemProperty(name: String): String {
        return try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java, String::class.java)
            // The method is static, so the receiver is ignored; the empty second argument is the
            // default used when the property is unset.
            get.invoke(c, name, "") as String
        } catch (e: Exception) {
            Logger5.logThrowable("ManufactureUtil", e)
            ""
        }
    }

    // True for EMUI 9.1.1 and later
    fun isEmui9OrLater(): Boolean {
        val emui = parseEmuiVersion()
        if (emui[0] > 9) {
            return true
        }
        // Within major 9, minor 2 or higher passes, and minor 1 needs patch 1 or higher: 9.1.0
        // gives false, while 9.1.1 and 9.2.0 give true.
        if (emui[0] == 9 && (emui[1] > 1 || emui[1] == 1 && emui[2] >= 1)) {
            return true
        }
        return false
    }

    @SuppressLint("DefaultLocale")
    fun isHuawei(): Boolean {
        var manufacturer = Build.MANUFACTURER
        // Lowercases the manufacturer, in some checks under a given locale, and returns true on
        // the first match against a fixed set of literals.
        return manufacturer.lowercase(Locale.ENGLISH) == "huawei"
                || manufacturer.lowercase(Locale.ENGLISH) == "honor"
                || manufacturer.lowercase() == "\u0647\u0648\u0627\u0648\u064a"
                || manufacturer.lowercase(Locale.CHINA) == "\u83ef\u70ba"
                || manufacturer.lowercase(Locale.CHINESE) == "\u83ef\u70ba"
                || manufacturer.lowercase() == "\u0647\u0648\u0627\u0648\u06cc"
                || manufacturer.lowercase() == "\u0939\u0941\u0935\u093e\u0935\u0947"
                || manufacturer.lowercase(Locale.KOREA) == "\ud654\uc6e8\uc774"
                || manufacturer.lowercase(Locale.KOREAN) == "\ud654\uc6e8\uc774"
                || manufacturer.lowercase() == "havai"
                || manufacturer.lowercase(Locale.CHINA) == "\u534e\u4e3a"
                || manufacturer.lowercase(Locale.CHINESE) == "\u534e\u4e3a"
    }

}
