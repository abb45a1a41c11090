// Stand-in for Firebase Messaging's Metadata (alias name appinfo.PackageMetadata): the app's and Play services' versions, read from the package manager.
package appinfo

import android.content.Context
import android.content.pm.PackageManager

class PackageMetadata(@JvmField val context: Context) {
    @JvmField
    var gmsVersionCode = 0

    @JvmField
    var versionName: String? = null

    private var versionCode: String? = null

    @Synchronized
    fun appVersion(): String? {
        if (versionCode == null) loadVersionInfo()
        return versionCode
    }

    @Synchronized
    fun loadVersionInfo() {
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            versionCode = info.versionCode.toString()
            versionName = info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }
}
