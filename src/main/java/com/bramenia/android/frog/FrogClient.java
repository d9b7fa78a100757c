/*
 * Defines a four-method Binder IPC interface for saving FrogData, flushing, and sending log and
 * event strings, with both ends of the call. On the calling side, asInterface returns the local
 * object when the binder lives in the same process and otherwise wraps it in FrogClientProxy. The
 * proxy writes the descriptor token and arguments into a Parcel and sends a numbered transaction.
 * FrogClientStub.onTransact checks the token, reads the arguments in the same order and calls the
 * matching abstract method. Codes are saveData 1, flush 2, sendLog 3 and sendEvent 4, and the
 * proxy and stub must agree on them and on the descriptor string.
 */
package com.bramenia.android.frog;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bramenia.android.frog.model.FrogData;

public interface FrogClient extends IInterface {
    void flush();
    void saveData(FrogData frogData);
    void sendEvent(String str);
    void sendLog(String str);

    /**
     * Receiving side: a concrete subclass implements the four methods, and onTransact turns
     * incoming parcels into calls on them.
     */
    public static abstract class FrogClientStub extends Binder implements FrogClient {
        public IBinder asBinder() {
            return this;
        }

        /**
         * Registering the descriptor lets queryLocalInterface return this object in the same
         * process, so asInterface skips the proxy there.
         */
        public FrogClientStub() {
            attachInterface(this, "com.bramenia.android.frog.IFrogClient");
        }

        /**
         * A null binder yields null. A local object that implements FrogClient is returned
         * directly, and anything else gets a new proxy on each call.
         */
        public static FrogClient asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.bramenia.android.frog.IFrogClient");
            if (localInterface == null || !(localInterface instanceof FrogClient)) {
                return new FrogClientProxy(binder);
            }
            return (FrogClient) localInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // For this transaction code the stub replies with the descriptor string itself instead
            // of calling any method.
            if (code == 1598968902) {
                reply.writeString("com.bramenia.android.frog.IFrogClient");
                return true;
            } else if (code == 1) {
                // enforceInterface checks that the caller wrote the same descriptor token as the
                // proxy, before any argument is read.
                data.enforceInterface("com.bramenia.android.frog.IFrogClient");
                // The leading int is a presence flag written by the proxy's saveData: 0 means a
                // null FrogData, and any other value means the object's fields follow.
                saveData(data.readInt() != 0 ? FrogData.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface("com.bramenia.android.frog.IFrogClient");
                flush();
                reply.writeNoException();
                return true;
            } else if (code == 3) {
                data.enforceInterface("com.bramenia.android.frog.IFrogClient");
                sendLog(data.readString());
                reply.writeNoException();
                return true;
            } else if (code != 4) {
                return super.onTransact(code, data, reply, flags);
            } else {
                data.enforceInterface("com.bramenia.android.frog.IFrogClient");
                sendEvent(data.readString());
                reply.writeNoException();
                return true;
            }
        }

        public static class FrogClientProxy implements FrogClient {
            /**
             * Fallback implementation that the proxy methods call instead when transact returns
             * false.
             */
            public static FrogClient sDefaultImpl;
            public IBinder remote;

            public IBinder asBinder() {
                return this.remote;
            }

            public FrogClientProxy(IBinder remote) {
                this.remote = remote;
            }

            public void sendLog(String str) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.bramenia.android.frog.IFrogClient");
                        data.writeString(str);
                        // When transact succeeds, or when there is no fallback, any exception the
                        // remote side wrote into the reply is rethrown here. Otherwise the call is
                        // repeated on the fallback with the same argument.
                        if (this.remote.transact(3, data, reply, 0) || FrogClientStub.getDefaultImpl() == null) {
                            reply.readException();
                        } else {
                            FrogClientStub.getDefaultImpl().sendLog(str);
                        }
                    } finally {
                        // Both parcels are recycled in finally so they return to the pool even if
                        // transact or readException throws.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    // RemoteException and other checked exceptions reach the caller unwrapped,
                    // because the interface methods declare none.
                    throw rethrow(thrown);
                }
            }

            public void saveData(FrogData frogData) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.bramenia.android.frog.IFrogClient");
                        if (frogData != null) {
                            // Writes 1 before the object so the stub knows to read one. For
                            // example, saveData(null) sends just the token and 0, and the stub
                            // calls saveData(null).
                            data.writeInt(1);
                            frogData.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                        if (this.remote.transact(1, data, reply, 0) || FrogClientStub.getDefaultImpl() == null) {
                            reply.readException();
                        } else {
                            FrogClientStub.getDefaultImpl().saveData(frogData);
                        }
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            public void flush() {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.bramenia.android.frog.IFrogClient");
                        // flush sends only the descriptor token, because it has no arguments.
                        if (this.remote.transact(2, data, reply, 0) || FrogClientStub.getDefaultImpl() == null) {
                            reply.readException();
                        } else {
                            FrogClientStub.getDefaultImpl().flush();
                        }
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            public void sendEvent(String str) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.bramenia.android.frog.IFrogClient");
                        data.writeString(str);
                        if (this.remote.transact(4, data, reply, 0) || FrogClientStub.getDefaultImpl() == null) {
                            reply.readException();
                        } else {
                            FrogClientStub.getDefaultImpl().sendEvent(str);
                        }
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Rethrows checked exceptions such as RemoteException without declaring them.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Returns null unless sDefaultImpl has been assigned, in which case the proxies fall back
         * to it on an unhandled transact.
         */
        public static FrogClient getDefaultImpl() {
            return FrogClientProxy.sDefaultImpl;
        }
    }
}
