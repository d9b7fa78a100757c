/*
 * Adapts TreeNode children for TreeTraversal through one shared instance; any value that is not a
 * TreeNode fails the cast.
 */
package unnamed;

public class ChildIterableProvider implements TreeTraversal.ChildrenProvider {
    public static final ChildIterableProvider INSTANCE = new ChildIterableProvider();

    @Override
    public Iterable getChildren(Object value) {
        return TreeNodes.childrenOf((TreeNode) value);
    }
}
