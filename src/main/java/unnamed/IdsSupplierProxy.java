/*
 * Client-side binder proxy for one remote call: getAAID writes an interface token and a string
 * into a Parcel, runs transaction 5 on the stored binder and reads back a string.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IdsSupplierProxy implements IdsSupplierInterface {
    /**
     * Must be assigned before getAAID or asBinder is used; nothing in this class sets it.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final String getAAID(String aaid) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.android.creator.IdsSupplier");
            data.writeString(aaid);
            binder.transact(5, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply before the result is
            // read; the finally block recycles both parcels on every path.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
