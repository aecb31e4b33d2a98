/*
 * Image source with a raw int per constant, CAMERA 0 and GALLERY 1, read through getRaw; ENTRIES
 * lists the constants in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageSource {

    CAMERA(0),
    GALLERY(1);


    public static final ImageSourceCompanion Companion = new ImageSourceCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int raw;

    private ImageSource(int raw) {
        this.raw = raw;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getRaw() {
        return this.raw;
    }
}
