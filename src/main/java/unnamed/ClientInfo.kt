/*
 * Mutable holder of nullable client identity fields: user, device, product, app, project, vendor
 * and version.
 */
package unnamed

class ClientInfo(
    var userId: String?,
    var deviceId: String?,
    var productId: Int?,
    var appId: Int?,
    var projectId: Int?,
    var vendor: String?,
    var version: String?,
)
