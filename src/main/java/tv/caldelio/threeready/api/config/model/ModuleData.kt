/*
 * Pairs a module's configuration with the data source that fills it, and supports value equality
 * and Parcel transport. Equality and the hash both use just these two parts, so equal instances
 * hash alike. The parcel holds the config as a nested Parcelable followed by the data source
 * written directly, and the creator reads them back in that order.
 */
package tv.caldelio.threeready.api.config.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BinaryClassMarker
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.model.DataSource
import java.util.Objects

/**
 * Represents data source for specific content module.
 *
 */
@BinaryClassMarker
class ModuleData(
    val moduleConfig: ModuleConfig,
    val dataSource: DataSource<*>
) : Parcelable {
    private val minSize = 1

    /**
     * True once the data source holds at least one item, since minSize is 1; an empty source
     * returns false.
     */
    fun hasMinSize() = dataSource.items.size >= minSize

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as ModuleData?
        return moduleConfig == that!!.moduleConfig && dataSource == that.dataSource
    }

    override fun hashCode(): Int {
        return Objects.hash(moduleConfig, dataSource)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(moduleConfig, flags)
        dataSource.writeToParcel(out, flags)
    }

    class ModuleDataCreator : Parcelable.Creator<ModuleData?> {
        override fun createFromParcel(parcel: Parcel): ModuleData {
            // DataSource is read through its own CREATOR without a class loader, mirroring the
            // direct writeToParcel call on the write side.
            return ModuleData(
                parcel.readParcelable(ModuleData::class.java.classLoader)!!,
                DataSource.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ModuleData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModuleData?> = ModuleDataCreator()
    }
}
