/*
 * A node with a name that collects substitutions into two caller-supplied lists.
 */
package unnamed;

import java.util.List;

public interface TreeNode {

   String getName();

   void collectSubstitutions(List<TreeNode> currentSubstitutions, List<TreeNode> recursedSubstitutions);
}
