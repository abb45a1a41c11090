// Stand-in for Crashlytics' report Device event (alias name report.DeviceInfo): holds the device's state.
package report

class DeviceInfo(
    batteryLevel: Double?,
    batteryVelocity: Int?,
    proximityOn: Boolean?,
    orientation: Int?,
    ramUsed: Long?,
    diskUsed: Long?
)
