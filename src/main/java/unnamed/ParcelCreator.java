/*
 * Rebuilds parcelables from the layout ParcelWriter produces, chosen by kind. Kind 4 reads the
 * header, walks the fields up to the recorded end, keeps the PendingIntent from field 1, and
 * leaves the parcel just past the object.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads back what ParcelWriter wrote; kind 4 makes a PendingIntentParcel. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 4: {
                // Reads past the magic number without checking it.
                parcel.readInt();
                // The stored length counts the bytes after it, so adding the position after
                // reading gives the end: length 40 read at position 4 leaves position 8 and an end
                // of 48.
                int end = parcel.readInt() + parcel.dataPosition();
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int fieldId = parcel.readInt();
                    int fieldEnd = parcel.readInt() + parcel.dataPosition();
                    if (fieldId == 1) {
                        // With no field 1, pendingIntent stays null, and the reader itself can
                        // also return null.
                        pendingIntent = PendingIntent.readPendingIntentOrNullFromParcel(parcel);
                    }
                    // Unknown fields are skipped by their length.
                    parcel.setDataPosition(fieldEnd);
                }
                // Moving to end leaves the parcel right after the object for whatever follows,
                // even if the last field ran past it.
                parcel.setDataPosition(end);
                return new PendingIntentParcel(pendingIntent);
            }
            default:
                // Any kind other than 4 fails at once.
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 4:
                // Only the array type matters here; all entries start null.
                return new PendingIntentParcel[size];
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
