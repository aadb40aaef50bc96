package tv.caldelio.threeready.ui.tv.fragment

import android.os.Bundle
import tv.caldelio.threeready.api.config.model.page.PageConfig

/**
 * A simple [BaseDynamicPageFragment] subclass.
 * Use the [DynamicPageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
open class DynamicPageFragment : BaseDynamicPageFragment() {

    companion object {
        @JvmStatic
        fun newInstance(pageConfig: PageConfig): DynamicPageFragment {
            val fragment = DynamicPageFragment()
            fragment.arguments = Bundle().apply {
                // Stored under PAGE_CONFIG_KEY because BaseDynamicPageFragment.onCreate reads the
                // page config back from the arguments using that key.
                putParcelable(BaseDynamicPageFragment.PAGE_CONFIG_KEY, pageConfig)
            }
            return fragment
        }
    }
}
