package unnamed;

/** The context a value encoder writes into. */
public interface EncoderContext {
}
