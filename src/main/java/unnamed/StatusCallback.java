/*
 * Bridges a binder status callback to a task: each onResult passes the Status together with the
 * stored TaskCompletionSource to TaskUtils.completeFromStatus.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

final class StatusCallback extends StatusCallbackBinder.StatusCallbackBase {
   final TaskCompletionSource callback;

   StatusCallback(CallbackOwner owner, TaskCompletionSource taskCompletionSource) {
      super();
      this.callback = taskCompletionSource;
   }

   @Override
   public final void onResult(Status status) {
      TaskUtils.completeFromStatus(status, callback);
   }
}
