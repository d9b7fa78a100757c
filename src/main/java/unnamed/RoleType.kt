package unnamed

/** Which participants a picker selects: students only, teachers only, or both (Mix). */
enum class RoleType {
    Student,
    Teacher,
    Mix
}
