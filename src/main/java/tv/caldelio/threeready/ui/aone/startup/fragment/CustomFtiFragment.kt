/*
 * Presents the custom FTI info screens in a horizontal grid inside a full-screen dialog that back
 * or outside touches cannot close. Moving through the grid rewrites the two text views from the
 * selected screen and records an entry in viewedScreens. The continue button saves that map as
 * JSON under SessionKey.viewedScreens, calls the completion callback, and dismisses. onViewCreated
 * loads the previously saved map before building the grid, so entries added by selection are
 * merged with earlier ones and overwrite any that share a key.
 */
package tv.caldelio.threeready.ui.aone.startup.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import callback.CompletionCallback
import app.binding.RowListBinding
import app.util.fromJson
import app.util.toJson
import presenter.CustomFtiAdapter
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.FtiCustomScreenContent
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.defaultTag
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.FontTextView
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * Fragment to show the custom FTI info screens.
 */
class CustomFtiFragment(private val contentScreens: List<FtiCustomScreenContent>, private val callback: CompletionCallback) : BaseDialogFragment() {
    /**
     * Keyed by each viewed screen's image URL, or "" when that is null, with the value parsed from
     * the screen's description.
     */
    private val viewedScreens = mutableMapOf<String, Long>()
    private var adapter: ArrayObjectAdapter? = null
    private val themeConfig = Components.get(ThemePrefs::class.java)
    /**
     * The theme is read once, when the fragment is constructed; a later theme change does not
     * affect this instance.
     */
    private var isLightTheme = themeConfig.isLightTheme

    private var binding: RowListBinding? = null

    private fun findGridView() : HorizontalGridView? {
        return binding?.list
    }

    /**
     * Returns the binding's subtitle view, which is given each screen's subtitle text.
     */
    private fun findTitleView() : FontTextView? {
        return binding?.subtitle
    }

    /**
     * Returns the binding's action view, which is given each screen's title text.
     */
    private fun findSubtitleView() : FontTextView? {
        return binding?.action
    }

    /**
     * Returns the binding's title view, which serves as the continue button.
     */
    private fun findButton() : FontTextView? {
        return binding?.title
    }

    /**
     * The config and translator are fetched from Components on each call rather than held in
     * fields.
     */
    private fun getLayoutConfig() = Components.get(LayoutConfig::class.java)

    private fun getTranslator() = Components.get(Translator::class.java)

    companion object {
        private val TAG = defaultTag<CustomFtiFragment>()

        @JvmStatic
        fun newInstance(
            contentScreens: List<FtiCustomScreenContent>,
            callback: CompletionCallback
        ): CustomFtiFragment {
            return CustomFtiFragment(contentScreens, callback)
        }

    }

    private fun setupGrid(screens: List<FtiCustomScreenContent>) {
        val context = requireContext() ?: return
        val presenter = CustomFtiAdapter(context)
        // Each call replaces the adapter field, and the selection listener reads that field when
        // it guards against a missing adapter.
        adapter = ArrayObjectAdapter().apply { setItems(screens, null) }
        val itemAdapter = PresenterAdapter(adapter, presenter)
        findGridView()?.adapter = itemAdapter
        findGridView()?.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {

            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                // Returns when no adapter exists or position is -1, which is the value for no
                // selected child.
                if ((adapter == null) || (position == -1) || position > adapter?.size() ?: 0) return
                adapter?.apply {
                    findSubtitleView()?.text = getTranslator().translate(screens[position].getTitle())
                    findTitleView()?.text = getTranslator().translate(screens[position].getSubtitle())
                }
                val item = screens[position]
                // Selecting the same screen again overwrites its entry, so the map holds at most
                // one value per image URL.
                viewedScreens[item.getImageUrl() ?: ""] = DateTimeUtils.parseDate(item.getDescription(), "yyyy-MMM-dd HH:mm:ss")
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RowListBinding.inflate(LayoutInflater.from(requireContext()))

        // With the light theme, backgroundColorLight and primaryTextColorLight serve as colors; otherwise
        // backgroundColorDark and primaryTextColorDark do.
        if (isLightTheme) {
            // Each colour is applied only when the config value is non-null; otherwise the
            // layout's own colours remain.
            getLayoutConfig().backgroundColorLight?.toInt()?.let { bg ->
                binding?.let {
                    it.root.setBackgroundColor(bg)
                }
            }
            
            getLayoutConfig().primaryTextColorLight?.toInt()?.let { text ->
                findSubtitleView()?.setTextColor(text)
                findTitleView()?.setTextColor(text)
            }
        } else {
            getLayoutConfig().backgroundColorDark?.toInt()?.let { bg ->
                binding?.let {
                    it.root.setBackgroundColor(bg)
                }
            }
            getLayoutConfig().primaryTextColorDark?.toInt()?.let { text ->
                findSubtitleView()?.setTextColor(text)
                findTitleView()?.setTextColor(text)
            }
        }

        // The button's text colours and ripple background come from the layout config whichever
        // theme is active.
        findButton()?.setTextColor(
            ThemeDrawables.getTextColorList(getLayoutConfig())
        )

        findButton()?.background = ThemeDrawables.getRippleDrawable(getLayoutConfig())

        return binding?.root
    }

    /**
     * Returning false leaves the continue button as the only way to close the dialog.
     */
    override fun isCancelable(): Boolean = false

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        findButton()?.text = getTranslator().translate("CONTINUE_BUTTON")
        findButton()?.setOnClickListener {
            // save viewed screens
            SessionKey.viewedScreens.setStringValue(requireContext(), viewedScreens.toJson())
            callback.onComplete()
            this.dismiss()
        }
        // Stored entries are added first, and entries recorded during selection then replace those
        // with the same image URL.
        viewedScreens.putAll(fromJson(SessionKey.viewedScreens.getStringValue(requireContext(), null)))
        setupGrid(contentScreens)
        // The first screen's texts are set directly so they show before any selection event; an
        // empty list leaves both views blank.
        findSubtitleView()?.text = if (contentScreens.isEmpty()) "" else getTranslator().translate(contentScreens[0].getTitle())
        findTitleView()?.text = if (contentScreens.isEmpty()) "" else getTranslator().translate(contentScreens[0].getSubtitle())
    }

}
