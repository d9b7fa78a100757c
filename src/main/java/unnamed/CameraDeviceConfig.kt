/*
 * Process-wide holder for the device list; Volatile makes a list assigned on one thread visible to
 * readers on other threads.
 */
package unnamed

/**
 * Camera settings by device: [analyzerDisabledDevices] lists the devices (manufacturer and model
 * patterns, regular expressions) on which the homework camera uses no frame analysis. Null: none.
 */
object CameraDeviceConfig {
    class Device(val manufacturer: String, val model: String)

    @Volatile
    var analyzerDisabledDevices: List<Device>? = null
}
