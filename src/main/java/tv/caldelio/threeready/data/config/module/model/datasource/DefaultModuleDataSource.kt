package tv.caldelio.threeready.data.config.module.model.datasource

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Objects
import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.config.model.module.datasource.ModuleDataSource
import tv.caldelio.threeready.api.config.model.module.datasource.ModuleDataSourceService

/**
 * Object representation of the CC module data source config.
 *
 * @param service The backend service from which the data is fetched.
 * @param request The request to get content from the backend
 * @param params The data source parameters.
 */
@Parcelize
@JsonClass(generateAdapter = true)
open class DefaultModuleDataSource<T>(
    @param:Json(name = "Service")
    override val service: ModuleDataSourceService?,

    @param:Json(name = "request")
    override val request: CcModuleDataSourceRequest?,

    @param:Json(name = "params")
    override val params: CcModuleDataSourceParams?,

    ) : ModuleDataSource<T> {

    /**
     * Only params goes through its own copy(); the new instance shares the same service and
     * request instances.
     */
    override fun copy(): DefaultModuleDataSource<T> {
        return DefaultModuleDataSource(service, request, params?.copy())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means a subclass instance never equals a plain
        // DefaultModuleDataSource with the same fields.
        if (other == null || javaClass != other.javaClass) return false
        other as DefaultModuleDataSource<*>
        // The service is compared by reference.
        return service === other.service && request == other.request && params == other.params
    }

    /**
     * Hashing the service agrees with the reference comparison in equals, since one instance
     * always gives one hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(service, request, params)
    }

    override fun toString(): String {
        return "${javaClass.simpleName}{service[$service],request[$request],params[$params]}"
    }
}
