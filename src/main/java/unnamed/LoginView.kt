package unnamed

/**
 * Marks the screens shown around sign-in (the login pages and the home screen); UpgradeInitializer
 * checks the install permission for a pending upgrade when one of them resumes.
 */
interface LoginView
