/*
 * Three plain constants with no fields, ordered year, month, day.
 */
package unnamed

/** The column of a date picker a value belongs to, for formatting it ("2024年", "3月", "5日"). */
enum class DateUnit {
    Year,
    Month,
    Day
}
