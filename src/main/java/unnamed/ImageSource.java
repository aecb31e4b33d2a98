package unnamed;

public enum ImageSource {

    CAMERA(0),
    GALLERY(1);


    public static final ImageSourceCompanion Companion = new ImageSourceCompanion();
    private static final EntryList ENTRIES = new ArrayEntryList(values());
    /**
     * Camera is 0 and gallery is 1; getRaw returns this value.
     */
    private final int raw;

    private ImageSource(int param2) {
        this.raw = param2;
    }

    public static EntryList getEntries() {
        return ENTRIES;
    }

    public final int getRaw() {
        return this.raw;
    }
}
