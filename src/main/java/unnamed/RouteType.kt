/*
 * There are only two cases: Student has ordinal 0 and Account has 1.
 */
package unnamed

/** Which login page a user last signed in through: student number or account (phone). */
enum class RouteType {
    Student,
    Account
}
