package unnamed;

/**
 * Reads fields from a {@link ProtoInput} and reports them to a visitor.
 */
public interface ProtoStreamReader {
  /**
   * Receives the fields read by {@link ProtoStreamReader}.
   */
  public interface ProtoFieldVisitor {
    public void onFieldInt(ProtoInput input, int fieldId, int value);

    public void onPackedInts(ProtoInput input, int fieldId, int[] value);
  }

  /**
   * Reports each field read to the visitor; decoding errors surface as
   * ProtoDecoding.ParseException.
   */
  public void parseWith(ProtoInput input, ProtoFieldVisitor visitor)
          throws ProtoDecoding.ParseException;
}
