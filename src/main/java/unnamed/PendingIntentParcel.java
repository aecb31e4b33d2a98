/*
 * A parcelable wrapper for one PendingIntent, with ParcelCreator(4) as its CREATOR.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentParcel extends SafeParcelBase {
    public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new ParcelCreator(4);
    public final PendingIntent pendingIntent;

    public PendingIntentParcel(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags);
        // finishHeader takes the value beginHeader returned, so the two calls must enclose the
        // field writes.
        ParcelWriter.finishHeader(header, parcel);
    }
}
