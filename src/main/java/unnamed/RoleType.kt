package unnamed

/** Which participants a picker selects: students only, teachers only, or both (Mix); the first commit's [UserRole3]. */
typealias RoleType = UserRole3
