/*
 * Parcelable base whose describeContents returns 0, marking no special contents such as file
 * descriptors.
 */
package unnamed;

import android.os.Parcelable;

/** Base of the parcelables written with ParcelWriter. */
public abstract class SafeParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
