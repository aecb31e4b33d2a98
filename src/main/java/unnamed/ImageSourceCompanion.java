package unnamed;

/** ImageSource's companion object. */
public final class ImageSourceCompanion {
}
