/*
 * A StringList that also exposes its items as ByteSequence values, accepts new ones and copies
 * itself.
 */
package unnamed;

import java.util.List;

public interface ItemList extends StringList {

  List<?> getItems();

  ByteSequence getItemAt(int index);

  void addItem(ByteSequence item);

  ItemList copy();
}
