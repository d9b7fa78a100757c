/*
 * Factory interface that builds an instance of T for a given reflective Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeCreator<T> {
    T create(Type type);
}
