package unnamed

/** What the teacher video area shows: the video, loading, or why there is none. */
enum class TeacherVideoStatus { PLAYING, LOADING, TEACHER_ABSENCE, TEACHER_LEAVED, NO_CAMERA, CLOSE_CAMERA, TEACHER_HD }
