/*
 * Gives Gson the HashMap<String, *> type for parsing config JSON.
 */
package unnamed

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class ConfigTypeToken internal constructor() : TypeToken<HashMap<String, *>>()
