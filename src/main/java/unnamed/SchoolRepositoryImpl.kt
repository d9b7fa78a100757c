package unnamed

/** The school search repository Koin hands out under the "metis_school_rep" qualifier. */
class SchoolRepositoryImpl : SchoolRepository()
