package notices

import android.content.Context
import app.devices.DeviceProfile
import app.devices.DeviceType
import tv.caldelio.threeready.api.generic.SessionKey
import java.util.Date

class Announcement(
        private val id: String?,
        private val audience: DeviceType?,
        private val persistent: Boolean,
        private val enabled: Boolean,
        private val name: String?,
        private val startDate: Date?,
        private val endDate: Date?
) : DeviceProfile {

    override fun getId() = id

    override fun getName() = name

    override fun getType() = audience

    override fun getCreatedAt() = startDate

    override fun getExpiresAt() = endDate

    override fun isDefault() = enabled

    override fun isEnabled() = persistent

    override fun supports( context: Context): Boolean {
        // When isDefault() is false, this applies to every device.
        if (!isDefault()) {
            return true
        }

        // Check for validity: the end date is the day from which the device may be removed.
        if ((getExpiresAt()?.time ?: 0L) <= System.currentTimeMillis()) {
            // A missing end date counts as already passed. This holds only for audiences
            // where isNativeStb() is true, or for the device whose stored id equals this id.
            return getType()?.isNativeStb() == true || id == SessionKey.deviceId.getStringValue(context, "")
        }

        // An end date still in the future also returns true.
        return true
    }
}
