/*
 * Interface giving a protobuf field's tag number and integer encoding.
 */
package unnamed;

/** The protobuf property of a field: its tag and how its integers are encoded. */
public interface ProtoField {
    int tag();

    IntEncodingMode intEncoding();
}
