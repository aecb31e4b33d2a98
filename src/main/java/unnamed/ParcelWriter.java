/*
 * Writes length-prefixed records into a Parcel. A header or field writes a 0 placeholder for its
 * length and records where its body starts. finishHeader later goes back and writes the real byte
 * count into that placeholder. A caller must write the body and then pass finishHeader the
 * position that beginHeader returned, or the length stays 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes an object as a header (magic number, length) followed by fields (id, length, value);
 * a length counts the bytes after it.
 */
public abstract class ParcelWriter {

    /** Returns the position where the object's body starts. */
    public static int beginHeader(int magic, Parcel parcel) {
        parcel.writeInt(magic);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeParcelable(Parcel parcel, int fieldId, Parcelable value, int flags) {
        parcel.writeInt(fieldId);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        value.writeToParcel(parcel, flags);
        finishHeader(start, parcel);
    }

    /** Fills in the length before start with the bytes written since. */
    public static void finishHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        // The length word takes the 4 bytes just before start: with start 8 and end 48, 40 goes in
        // at position 4, and writing then resumes at 48.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
