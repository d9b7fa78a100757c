/*
 * Declares a trigger event whose payload type is Void.
 */
package unnamed

class VoidItem : TriggerEvent<Void>()
