/*
 * Keeps a list of strings in which each element is stored either as a String or as protobuf
 * ByteString bytes. Elements are converted between the two forms lazily, and the converted form is
 * cached in place. get decodes bytes to text and getByteString encodes text to UTF-8 bytes; each
 * replaces the stored element, so the next read in that form needs no conversion. Each insertion,
 * removal or clear bumps modCount, so iterators inherited from AbstractList fail fast; set does
 * not bump it, because the size stays the same.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnmodifiableLazyStringList;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class LazyStringList extends AbstractList<String> implements com.google.protobuf.LazyStringList, RandomAccess {
    /**
     * This is a shared read-only empty instance: it wraps a list that nothing else holds, so it
     * can never gain elements.
     */
    public static final com.google.protobuf.LazyStringList EMPTY = new UnmodifiableLazyStringList(new LazyStringList());
    /**
     * The methods here store only a String or a ByteString in each slot, and the casts in get,
     * getByteString and asString rely on that.
     */
    public final List<Object> values;

    public LazyStringList() {
        this.values = new ArrayList();
    }

    @Override // java.util.AbstractList, java.util.List
    public void add(int i, String str) {
        this.values.add(i, str);
        // This is a structural change, so modCount is bumped for fail-fast iteration.
        this.modCount++;
    }

    @Override // java.util.AbstractList, java.util.List
    public boolean addAll(int i, Collection<? extends String> collection) {
        // The raw elements of another LazyStringList are copied without decoding, so ByteString
        // entries stay bytes until read.
        Collection<?> collection2 = collection;
        if (collection instanceof com.google.protobuf.LazyStringList) {
            collection2 = ((com.google.protobuf.LazyStringList) collection).getUnderlyingElements();
        }
        boolean addAll = this.values.addAll(i, collection2);
        this.modCount++;
        return addAll;
    }

    @Override // com.google.protobuf.LazyStringList
    public void add(ByteString byteString) {
        this.values.add(byteString);
        this.modCount++;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean addAll(Collection<? extends String> collection) {
        // Appends by inserting at the current end, reusing the path that keeps another
        // LazyStringList's elements undecoded.
        return addAll(size(), collection);
    }

    @Override // java.util.AbstractList, java.util.List
    public void clear() {
        this.values.clear();
        this.modCount++;
    }

    @Override // com.google.protobuf.LazyStringList
    public ByteString getByteString(int i) {
        Object obj = this.values.get(i);
        if (obj instanceof String) {
            // Encodes once and stores the bytes in place of the text, so a repeat call returns the
            // same ByteString; for example, "hi" is stored as the two bytes 0x68 0x69.
            ByteString byteString = ByteString.copyFromUtf8((String) obj);
            this.values.set(i, byteString);
            return byteString;
        }
        return (ByteString) obj;
    }

    public final String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        // Decodes without caching; this is used for elements that are leaving or being replaced,
        // where storing the result would serve no purpose.
        return ((ByteString) obj).toStringUtf8();
    }

    // The decoded string replaces the stored bytes only when they are valid UTF-8.
    @Override // java.util.AbstractList, java.util.List
    public String get(int i) {
        Object obj = this.values.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String str = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.values.set(i, str);
        }
        return str;
    }

    @Override // java.util.AbstractList, java.util.List
    public String remove(int i) {
        Object remove = this.values.remove(i);
        this.modCount++;
        return asString(remove);
    }

    @Override // java.util.AbstractList, java.util.List
    public String set(int i, String str) {
        // Replacing an element keeps the size, so modCount is left alone; the old element is
        // returned as text.
        return asString(this.values.set(i, str));
    }

    @Override // com.google.protobuf.LazyStringList
    public List<?> getUnderlyingElements() {
        // This is a read-only view, not a copy, so later changes to this list show through it.
        return Collections.unmodifiableList(this.values);
    }

    public LazyStringList(com.google.protobuf.LazyStringList source) {
        // Presizes the backing list to the source length so the copy needs no regrowth.
        this.values = new ArrayList(source.size());
        // Copies the source's raw elements, so its ByteString entries stay undecoded.
        addAll(source);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public int size() {
        return this.values.size();
    }
}
