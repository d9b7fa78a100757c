/*
 * Wraps a string as an ImageRequestKey, storing whatever Assertions.validate returns for the
 * input. Equality, hash code and text all come from that string, so keys holding equal strings
 * match in hash maps.
 */
package unnamed;

public class StringKey implements ImageRequestKey {

  public final String value;

  public StringKey(String value) {
    this.value = Assertions.validate(value);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StringKey) {
      StringKey other = (StringKey) o;
      return value.equals(other.value);
    }
    return false;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return value;
  }
}
