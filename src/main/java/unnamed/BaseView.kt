package unnamed

/** The view side of a live-room presenter (BaseP); presenters talk to their view only through its sub-interface. */
interface BaseView
