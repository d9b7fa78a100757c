package unnamed

/** Callback a DialogFragmentHelper may be given for its dialog; no caller passes one, so it declares no members. */
interface DialogCallback
