/*
 * Shows a full-screen translucent dialog fragment with a title, a subtitle and a button area,
 * coloured from LayoutConfig. The Builder fills one AlertDialogModel, and build passes it to
 * newInstance, which stores it in the fragment arguments under "model". onCreateView inflates
 * OverlayBinding and keeps it. onViewCreated and buttonContainer then read it, so both do nothing
 * or return null before the view is inflated.
 */
package tv.caldelio.threeready.ui.generic.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.binding2.OverlayBinding
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig

open class ActionBarDialog : BaseDialog() {
    private var binding: OverlayBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class's view is ignored; this fragment's root replaces it.
        super.onCreateView(inflater, container, savedInstanceState)

        return OverlayBinding.inflate(
                LayoutInflater.from(
                        context
                )
        ).apply { binding = this }.root
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start and stretches the window to match the parent in both directions.
        dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            val config = Components.get(LayoutConfig::class.java)
            // Without a configured colour, title and subtitle keep their layout colour.
            config.primaryTextColorDark?.let { color ->
                binding.title.setTextColor(color)
                binding.subtitle.setTextColor(color)
            }
            // A null or empty title hides the title view. The text is still assigned on the next
            // line.
            if (TextUtils.isEmpty(model?.title)) {
                binding.title.visibility = View.GONE
            }
            binding.title.text = model?.title
            binding.subtitle.text = model?.description
            config.overlayBackgroundColorDark?.let {
                binding.root.background = ColorDrawable(it)
            }
        }
    }

    override val buttonContainer: ViewGroup?
        get() = binding?.layout

    class Builder {
        /**
         * Every setter mutates this single model, so each build call wraps the same object.
         */
        private val model: DialogModel = AlertDialogModel()

        fun setTitle(title: String): Builder {
            model.title = title
            return this
        }

        fun setDescription(description: String): Builder {
            model.description = description
            return this
        }

        private fun getModel(): DialogModel {
            return model
        }

        fun addButton(id: Int, text: String): Builder {
            // Buttons added here carry no click listener.
            model.buttons.add(ButtonModel(id, text, null))
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            model.isCancelable = cancelable
            return this
        }

        fun setBlockKeys(blockKeys: Boolean): Builder {
            model.blockKeys = blockKeys
            return this
        }

        fun setDismissOnBtnClick(dismissOnBtnClick: Boolean): Builder {
            model.dismissOnBtnClick = dismissOnBtnClick
            return this
        }

        fun setPriority(priority: Int): Builder {
            model.priority = priority
            return this
        }

        fun build(): ActionBarDialog {
            return newInstance(getModel())
        }
    }

    companion object {
        protected fun newInstance(model: DialogModel?): ActionBarDialog {
            val fragment = ActionBarDialog()
            val args = Bundle()
            args.putParcelable("model", model)
            fragment.arguments = args
            return fragment
        }
    }
}
