/*
 * Named item carrying an id and a name, plus an optional level number.
 */
package unnamed

class NamedLevel(id: Int, name: String, val level: Int?) : NamedItem(id, name)
