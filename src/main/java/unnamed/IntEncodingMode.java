/*
 * Lists integer encodings for protobuf fields; DEFAULT is the only one.
 */
package unnamed;

/** How a protobuf field's integers are encoded. */
public enum IntEncodingMode {
    DEFAULT
}
