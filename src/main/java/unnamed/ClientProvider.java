/*
 * Exposes two OkHttpClient getters, and implementations decide which client each one returns.
 */
package unnamed;

import okhttp3.OkHttpClient;

public interface ClientProvider {

    OkHttpClient get();
    OkHttpClient getPrimary();
}
