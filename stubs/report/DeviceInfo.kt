// Stand-in for Crashlytics' report Device event (alias name report.DeviceInfo): holds the device's state.
package report

class DeviceInfo(
    val batteryLevel: Double?,
    val batteryVelocity: Int?,
    val proximityOn: Boolean?,
    val orientation: Int?,
    val ramUsed: Long?,
    val diskUsed: Long?
)
