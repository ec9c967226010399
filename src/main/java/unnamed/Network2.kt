package unnamed

import kotlinx.coroutines.Job

/** Refreshes the app config from the backend in the background. */
fun interface Network2 {
    fun refresh(): ConfigRefresh
}

/** A running refresh; [onError] is told if it fails, [onSuccess] if it succeeds. */
class ConfigRefresh(private val job: Job) {
    fun onError(onError: (Throwable) -> Unit): ConfigRefresh = apply {
        job.invokeOnCompletion { error -> if (error != null) onError(error) }
    }

    fun onSuccess(onSuccess: () -> Unit): ConfigRefresh = apply {
        job.invokeOnCompletion { error -> if (error == null) onSuccess() }
    }
}
