package unnamed;

/** Category of a lesson, read from the lesson JSON by constant name; unknown names read as null. */
public enum LessonCategory {
}
