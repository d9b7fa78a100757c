/*
 * Lazily walks a file tree depth-first, yielding the start file and everything beneath it either
 * parent-before-children or children-before-parent. The iterator keeps a stack of per-directory
 * states. nextFile asks the top state for its next entry, pushes a new state when that entry is a
 * directory to descend into, and pops states that are used up. Optional callbacks let a caller
 * skip a directory on entry, observe leaving it, and learn of directories that cannot be listed.
 * maxDepth caps how many states may be stacked.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import kotlin.Unit

class FileTreeWalker(
    private val start: File,
    private val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    private val onEnter: ((File) -> Boolean)?,
    private val onLeave: ((File) -> Unit)?,
    private val onFail: ((File, IOException) -> Unit)?,
    private val maxDepth: Int = Int.MAX_VALUE
) : IterableSource<File> {

    /**
     * Convenience form with no callbacks and unlimited depth.
     */
    constructor(start: File, direction: FileWalkDirection) : this(start, direction, null, null, null)

    override fun iterator(): Iterator<File> = WalkIterator()

    private inner class WalkIterator : AbstractIterator<File>() {

        private val stack = ArrayDeque<WalkState>()

        init {
            // A plain file is yielded once through FileState, and a path that is neither a file
            // nor a directory gives an empty iteration.
            if (start.isDirectory) stack.push(createState(start))
            else if (start.isFile) stack.push(FileState(start))
            else done()
        }

        override fun computeNext() {
            val nextFile = nextFile()
            if (nextFile != null) setNext(nextFile)
            else done()
        }

        private fun createState(rootDir: File): DirectoryState {
            return when (direction) {
                FileWalkDirection.TOP_DOWN -> TopDownState(rootDir)
                FileWalkDirection.BOTTOM_UP -> BottomUpState(rootDir)
            }
        }

        private fun nextFile(): File? {
            var state = stack.peek() ?: return null
            var file = state.next()

            while (true) {
                // The top state is used up, so it is dropped and its parent resumes after the
                // directory entry that led here.
                if (file == null) {
                    stack.pop()
                    if (stack.isNotEmpty()) {
                        state = stack.peek() ?: return null
                        file = state.next()
                        continue
                    }
                    return null
                }
                // A state's own root is yielded rather than entered again, which is how a top-down
                // state's first entry and a bottom-up state's last one come out. Directories at
                // the depth limit come back as ordinary entries. Example: with maxDepth 1 only the
                // start state is stacked, so its subdirectories are yielded but never listed.
                if (file == state.root || !file.isDirectory || stack.size >= maxDepth) return file
                else {
                    // The new state's first call may return null when onEnter rejects the
                    // directory, and the loop then pops it at once.
                    val nextState = createState(file)
                    stack.push(nextState)
                    state = nextState
                    file = state.next()
                }
            }
        }

        private abstract inner class DirectoryState(rootDir: File) : WalkState(rootDir)

        private inner class TopDownState(rootDir: File) : DirectoryState(rootDir) {

            private var rootVisited = false

            private var children: Array<File>? = null

            private var index = 0

            override fun next(): File? {
                if (!rootVisited) {
                    // A null onEnter counts as acceptance. A rejection ends this state without
                    // yielding the directory or calling onLeave.
                    if (onEnter?.invoke(root) != false) {
                        rootVisited = true
                        return root
                    } else {
                        return null
                    }
                }

                children?.let {
                    if (index < it.size) return it[index++]
                    onLeave?.invoke(root)
                    return null
                }

                if (children == null) {
                    val list = root.listFiles()
                    // An unlistable directory is reported to onFail and then handled as empty, so
                    // onLeave still fires.
                    if (list == null)
                        onFail?.invoke(
                            root,
                            FileOperationException(
                                file = root,
                                reason = "Cannot list files in a directory"
                            )
                        )
                    children = list
                    return if (list?.isNotEmpty() == true) list[index++]
                    else {
                        onLeave?.invoke(root)
                        null
                    }
                }

                return children!![index++]
            }
        }

        private inner class BottomUpState(rootDir: File) : DirectoryState(rootDir) {

            private var rootVisited = false

            private var children: Array<File>? = null

            private var index = 0

            private var done = false

            override fun next(): File? {
                if (!done && children == null) {
                    // A rejected directory yields nothing here, not even itself, because children
                    // stays null and this returns before listing.
                    if (onEnter != null && !onEnter.invoke(root)) return null

                    val list = root.listFiles()
                    if (list == null) {
                        onFail?.invoke(
                            root,
                            FileOperationException(
                                file = root,
                                reason = "Cannot list files in a directory"
                            )
                        )
                        // done prevents listFiles from being retried on later calls. The directory
                        // itself is still yielded before onLeave.
                        done = true
                    }
                    children = list
                }

                // children first, the directory itself after them
                if (children != null && index < children!!.size) {
                    return children!![index++]
                }
                if (!rootVisited) {
                    rootVisited = true
                    return root
                }
                onLeave?.invoke(root)
                return null
            }
        }

        private inner class FileState(rootFile: File) : WalkState(rootFile) {

            private var visited = false

            override fun next(): File? {
                if (visited) return null
                visited = true
                return root
            }
        }
    }

    /**
     * root is the entry a state yields as itself, and each subclass decides when.
     */
    private abstract class WalkState(val root: File) {
        abstract fun next(): File?
    }
}
