/*
 * Pairs an Android context with an application id string.
 */
package app.session

import android.content.Context

class ClientConfig(val context: Context, val appId: String)
