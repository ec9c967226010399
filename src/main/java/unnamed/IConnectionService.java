/*
 * Written in the shape aidl generates for:
 *   interface IConnectionService {
 *     void startByApplication(String reason, boolean startRealtime);
 *     void startByPush(String pushId, boolean startRealtime);
 *     void observeSteps(IStepsListener listener);
 *   }
 */
package unnamed;

/**
 * Binder interface of the connection service. A caller in the service's process gets the Stub and
 * calls it directly. A caller in another process gets a Proxy, which packs each call into a Parcel
 * that Stub.onTransact unpacks on the service side.
 */
public interface IConnectionService extends android.os.IInterface {
  /** Default implementation for IConnectionService. */
  public static class Default implements unnamed.IConnectionService {
    /**
     * Default ignores every call and returns no binder.
     */
    @Override public void startByApplication(java.lang.String reason, boolean startRealtime) throws android.os.RemoteException {
    }
    @Override public void startByPush(java.lang.String pushId, boolean startRealtime) throws android.os.RemoteException {
    }
    @Override public void observeSteps(unnamed.IStepsListener listener) throws android.os.RemoteException {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements unnamed.IConnectionService {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // attachInterface registers this object under DESCRIPTOR, which lets queryLocalInterface in
      // asInterface return it directly within the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an unnamed.IConnectionService interface,
     * generating a proxy if needed.
     */
    public static unnamed.IConnectionService asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      // A binder of this process yields the Stub itself, so calls stay plain method calls; a
      // binder from another process yields null here and is wrapped in a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof unnamed.IConnectionService))) {
        return ((unnamed.IConnectionService) iin);
      }
      return new unnamed.IConnectionService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder() {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      // Only calls in the user range carry the interface token, so only they are checked; a token
      // for another interface makes enforceInterface throw.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      switch (code) {
        // INTERFACE_TRANSACTION answers with the descriptor, so a caller can ask which interface
        // this binder serves.
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code) {
        case TRANSACTION_startByApplication: {
          java.lang.String _arg0;
          // Arguments are read in the order Proxy writes them: the string first, then the boolean
          // as an int, where any non-zero value is true.
          _arg0 = data.readString();
          boolean _arg1;
          _arg1 = (0 != data.readInt());
          this.startByApplication(_arg0, _arg1);
          // writeNoException marks the reply as a normal return for the Proxy's readException.
          reply.writeNoException();
          break;
        }
        case TRANSACTION_startByPush: {
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _arg1;
          _arg1 = (0 != data.readInt());
          this.startByPush(_arg0, _arg1);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_observeSteps: {
          unnamed.IStepsListener _arg0;
          // The listener arrives as a binder and becomes an IStepsListener through its
          // Stub.asInterface; a null binder gives a null listener.
          _arg0 = unnamed.IStepsListener.Stub.asInterface(data.readStrongBinder());
          this.observeSteps(_arg0);
          reply.writeNoException();
          break;
        }
        default: {
          // Codes outside this interface go to Binder, which handles the system transactions and
          // returns false for the rest.
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }
    private static class Proxy implements unnamed.IConnectionService {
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
      @Override public void startByApplication(java.lang.String reason, boolean startRealtime) throws android.os.RemoteException {
        // Both parcels come from the pool and are recycled in finally, even when transact or
        // readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(reason);
          // The boolean crosses as 1 or 0, the form onTransact turns back into a boolean.
          _data.writeInt(((startRealtime) ? (1) : (0)));
          // Flags 0 makes the call synchronous: it blocks until the service has run the method and
          // written its reply.
          mRemote.transact(Stub.TRANSACTION_startByApplication, _data, _reply, 0);
          // readException rethrows here an exception the service wrote into the reply.
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void startByPush(java.lang.String pushId, boolean startRealtime) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(pushId);
          _data.writeInt(((startRealtime) ? (1) : (0)));
          mRemote.transact(Stub.TRANSACTION_startByPush, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void observeSteps(unnamed.IStepsListener listener) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the listener's binder crosses, and a null listener crosses as a null binder.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_observeSteps, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes count up from FIRST_CALL_TRANSACTION in method order, for example observeSteps is
     * FIRST_CALL_TRANSACTION + 2; Proxy and onTransact must agree on each.
     */
    static final int TRANSACTION_startByApplication = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_startByPush = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_observeSteps = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
  }
  /**
   * Every call carries this token and enforceInterface checks it, so both processes must use the
   * same string.
   */
  public static final java.lang.String DESCRIPTOR = "unnamed.IConnectionService";
  public void startByApplication(java.lang.String reason, boolean startRealtime) throws android.os.RemoteException;
  public void startByPush(java.lang.String pushId, boolean startRealtime) throws android.os.RemoteException;
  public void observeSteps(unnamed.IStepsListener listener) throws android.os.RemoteException;
}
