/*
 * Written in the shape aidl generates for:
 *   interface IStepsListener { void onStepsUpdated(in TrackingData data); void onNotActivated(); }
 */
package unnamed;

/**
 * Binder callback through which the connection service reports steps: onStepsUpdated with the
 * latest TrackingData, or onNotActivated. When the listener lives in another process, the service
 * calls it through a Proxy built by asInterface.
 */
public interface IStepsListener extends android.os.IInterface {
  /** Default implementation for IStepsListener. */
  public static class Default implements unnamed.IStepsListener {
    /**
     * Default ignores both callbacks and returns no binder.
     */
    @Override public void onStepsUpdated(unnamed.TrackingData data) throws android.os.RemoteException {
    }
    @Override public void onNotActivated() throws android.os.RemoteException {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements unnamed.IStepsListener {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // Registering under DESCRIPTOR lets asInterface hand back this object without a Proxy inside
      // its own process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an unnamed.IStepsListener interface,
     * generating a proxy if needed.
     */
    public static unnamed.IStepsListener asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A local binder gives the Stub itself; a remote one gives null here and is wrapped in a
      // Proxy.
      if (((iin != null) && (iin instanceof unnamed.IStepsListener))) {
        return ((unnamed.IStepsListener) iin);
      }
      return new unnamed.IStepsListener.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder() {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        // The token is checked only for calls in the user range; a mismatch makes enforceInterface
        // throw.
        data.enforceInterface(descriptor);
      }
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code) {
        case TRANSACTION_onStepsUpdated: {
          unnamed.TrackingData _arg0;
          // A leading int says whether data follows: 0 gives null, and anything else builds
          // TrackingData through its CREATOR from the rest of the parcel.
          if ((0 != data.readInt())) {
            _arg0 = unnamed.TrackingData.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          this.onStepsUpdated(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_onNotActivated: {
          // onNotActivated carries no arguments, so only the interface token precedes it.
          this.onNotActivated();
          reply.writeNoException();
          break;
        }
        default: {
          // Unknown codes go to Binder, which returns false for anything it does not handle.
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }
    private static class Proxy implements unnamed.IStepsListener {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder() {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
      @Override public void onStepsUpdated(unnamed.TrackingData data) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes 1 and then the parcelled data, or just 0 for null, matching the read in
          // onTransact.
          if ((data != null)) {
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          // Flags 0 waits until the listener has returned, so the calling thread in the service is
          // held for the duration of the callback.
          mRemote.transact(Stub.TRANSACTION_onStepsUpdated, _data, _reply, 0);
          _reply.readException();
        } finally {
          // Both parcels go back to the pool whether the call succeeds or throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onNotActivated() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_onNotActivated, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * onStepsUpdated is FIRST_CALL_TRANSACTION + 0 and onNotActivated + 1; both sides must use the
     * same numbers.
     */
    static final int TRANSACTION_onStepsUpdated = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onNotActivated = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  /**
   * Both processes must share this token, which every call carries and enforceInterface checks.
   */
  public static final java.lang.String DESCRIPTOR = "unnamed.IStepsListener";
  public void onStepsUpdated(unnamed.TrackingData data) throws android.os.RemoteException;
  public void onNotActivated() throws android.os.RemoteException;
}
