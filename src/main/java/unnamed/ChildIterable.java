/*
 * Gives GraphWalker each ClassNode's children through one shared stateless instance.
 */
package unnamed;

public class ChildIterable implements GraphWalker.Neighbors {
   public static final ChildIterable INSTANCE = new ChildIterable();

   @Override
   public Iterable getChildren(Object node) {
      return ClassNodes.childrenOf((ClassNode) node);
   }
}
