package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of the backend's requests and answers. */
public abstract class CharsetHolder {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
