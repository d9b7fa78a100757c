package unnamed

import java.io.File
import kotlin.io.walk as walkTree

/**
 * Gets a sequence for visiting this directory and all its content.
 *
 * @param direction walk direction.
 */
public fun File.walk(direction: FileWalkDirection): FileTreeWalk =
        walkTree(direction)

/**
 * Gets a sequence for visiting this directory and all its content in bottom-up order.
 */
public fun File.walkBottomUp(): FileTreeWalk = walk(FileWalkDirection.BOTTOM_UP)
