package unnamed

/** What the teacher did to an AI comment in review: rewrote it or removed it (null: untouched). */
enum class EditorStatus { EDITED, DELETED }
