package unnamed

/** Marker of a failure reason a share or upload reports to its callback (e.g. InstallStatus). */
interface FailureMarker
