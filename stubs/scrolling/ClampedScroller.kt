// Stand-in for AndroidX core's AutoScrollHelper.ClampedScroller (scrolling.ClampedScroller): the scroll clock, its ramps and the target speed.
package scrolling

class ClampedScroller(@JvmField val rampUpDuration: Int, @JvmField val rampDownDuration: Int) {
    @JvmField var startTime = Long.MIN_VALUE
    @JvmField var stopTime = -1L
    @JvmField var lastTime = 0L
    @JvmField var stopValue = 0f
    @JvmField var targetVelocityY = 0f

    fun valueAt(currentTime: Long): Float {
        if (currentTime < startTime) return 0f
        if (stopTime < 0 || currentTime < stopTime) {
            return 0.5f * ((currentTime - startTime) / rampUpDuration.toFloat()).coerceIn(0f, 1f)
        }
        return (1 - stopValue) + stopValue * ((currentTime - stopTime) / rampDownDuration.toFloat()).coerceIn(0f, 1f)
    }
}
