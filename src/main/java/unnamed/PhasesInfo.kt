package unnamed

/** The school phases (stages) a school offers; read by nobody here. */
class PhasesInfo
