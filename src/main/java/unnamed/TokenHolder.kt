package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The push token's holder over its store, as AppModule6 builds it; no file calls a member of it. */
class TokenHolder(tokenStore: TokenStore, context: Context, preferences: SharedPreferences)
