/*
 * Class kinds, each tied to a fixed integer code held in value.
 */
package unnamed

enum class CustomClassType(val value: Int) {
    CustomClass(100),
    StanderGrade(201),
    StanderClass(202);
}
