/*
 * Shows a full-screen dialog with a translated title and a grid of PvrState options. onCreateView
 * inflates the binding, and onViewCreated styles the title and then calls setupOptionsList. That
 * method binds the shared options adapter to the grid through a PresenterAdapter. The presenter's
 * callback passes the chosen option to the optional listener and then dismisses the dialog.
 * Instances come only from newInstance, because the constructor is private.
 */
package tv.caldelio.threeready.ui.pvr.fragment

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import app.binding2.GridTextBinding
import app.sort.PvrState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.pvr.presenter.ManageRecordingsOptionPresenter
import tv.caldelio.threeready.ui.pvr.presenter.StateListener

/**
 * Dialog listing the given options; the chosen one is passed to the listener.
 */
class ManageRecordingsOptionsFragment private constructor(
    private val titleKey: String,
    private val options: List<PvrState>,
    private val listener: ContentNavigator.ItemCallback? = null
) : BaseDialogFragment() {

    private val translator = Components.get(Translator::class.java)
    private val layoutConfig = Components.get(LayoutConfig::class.java)

    private var binding: GridTextBinding? = null
    private var optionsAdapter: ArrayObjectAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The passed inflater and container are not used; the binding stays nullable, so later
        // steps skip their work when it is absent.
        binding = GridTextBinding.inflate(LayoutInflater.from(context))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply design changes.
        binding?.let { viewBinding ->
            layoutConfig?.primaryTextColorDark?.toInt()?.let {
                // The colour is applied only when layoutConfig and its primaryTextColorDark are
                // both present; otherwise the layout's default colour stays.
                viewBinding.titleText.setTextColor(it)
            }
            viewBinding.titleText.setTypeface(viewBinding.titleText.typeface, Typeface.BOLD)
            // The title is looked up through the translator by titleKey, so the caller passes a
            // key rather than display text.
            viewBinding.titleText.text = translator[titleKey]
        }

        setupOptionsList()
    }

    private fun setupOptionsList() {
        // The adapter and its items are created once; when the view is recreated, the same adapter
        // is reused, while the presenter and PresenterAdapter are rebuilt on each call.
        if (optionsAdapter == null) {
            val binder = optionBinder()
            optionsAdapter = binder

            // A null DiffCallback means the options are loaded as a whole list without diffing.
            binder.setItems(options, null)
        }

        val presenter = optionPresenter()

        binding?.gridView?.apply {
            adapter = PresenterAdapter(optionsAdapter, presenter)

            // The first option with isSelected set decides the starting focus; when none is set,
            // the grid keeps its default position.
            val current = options.find { it.isSelected }
            if (current != null) {
                setSelectedPosition(options.indexOf(current))
            }
        }
    }

    private fun optionBinder() = ArrayObjectAdapter()

    private fun optionPresenter() = ManageRecordingsOptionPresenter(requireContext(),
        object : StateListener {
            override fun onStateChanged(option: PvrState) {
                // With no listener, a choice only closes the dialog.
                listener?.onItemSelected(option)
                dismiss()
            }
        })

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the platform's translucent, title-less full-screen theme, so the dialog covers the
        // whole screen.
        return Dialog(
            requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
        )
    }

    companion object {
        fun newInstance(
            titleKey: String,
            options: List<PvrState>,
            listener: ContentNavigator.ItemCallback? = null
        ): ManageRecordingsOptionsFragment {
            return ManageRecordingsOptionsFragment(titleKey, options, listener)
        }
    }

}
