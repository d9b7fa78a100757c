// Stand-in for the APM SDK's app info holder (the SDK is not served; the app's own unnamed.AppInfo is
// another type): it keeps the application, the product id and the version code the reports carry.
package unnamed

import android.app.Application

object ApmAppInfo {
    var application: Application? = null
        private set
    var productId: Int = 0
        private set
    var versionCode: Int = 0
        private set

    fun init(application: Application, productId: Int, versionCode: Int) {
        this.application = application
        this.productId = productId
        this.versionCode = versionCode
    }
}
