/*
 * Wraps a result callback so it can cross a process boundary inside a Parcel. Writing an instance
 * sends a binder; a remote call on that binder delivers the result code and Bundle to onCallback.
 * Reading an instance back yields a copy that holds the remote proxy instead of a local callback.
 * Delivery goes through BinderCallback, which posts a ResultRunnable to the handler when one is
 * set and otherwise calls onCallback directly on the calling binder thread.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class BinderResultReceiver implements Parcelable {
   public static final Creator<BinderResultReceiver> CREATOR = new Creator<BinderResultReceiver>() {
      @Override
      public BinderResultReceiver createFromParcel(Parcel parcel) {
         return new BinderResultReceiver(parcel);
      }

      @Override
      public BinderResultReceiver[] newArray(int size) {
         return new BinderResultReceiver[size];
      }
   };
   final boolean released;
   final Handler handler;
   CallbackBinder binder;

   BinderResultReceiver(Parcel parcel) {
      this.released = false;
      this.handler = null;
      // The unparcelled copy keeps the sender's proxy, so parcelling it again forwards the same
      // remote binder instead of creating a new local one.
      this.binder = CallbackBinder.Stub.asInterface(parcel.readStrongBinder());
   }

   protected void onCallback(int resultCode, Bundle resultData) {
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The lock makes the lazy creation happen at most once per instance, so concurrent writes
      // send one shared binder and every remote caller reaches the same callback.
      synchronized(this) {
         if (this.binder == null) {
            this.binder = new BinderResultReceiver.BinderCallback();
         }
         parcel.writeStrongBinder(this.binder.asBinder());
      }
   }

   class ResultRunnable implements Runnable {
      final int resultCode;
      final Bundle resultData;

      ResultRunnable(int resultCode, Bundle resultData) {
         this.resultCode = resultCode;
         this.resultData = resultData;
      }

      @Override
      public void run() {
         BinderResultReceiver.this.onCallback(this.resultCode, this.resultData);
      }
   }

   class BinderCallback extends CallbackBinder.Stub {
      @Override
      public void onResultReceived(int resultCode, Bundle resultData) {
         BinderResultReceiver receiver = BinderResultReceiver.this;
         Handler handler = receiver.handler;
         if (handler != null) {
            handler.post(receiver.new ResultRunnable(resultCode, resultData));
         } else {
            receiver.onCallback(resultCode, resultData);
         }
      }
   }
}
