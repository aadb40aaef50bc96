/*
 * Shows a full-screen dialog with a grid of communities from which the user picks one. The list
 * comes either from the constructor or, when none is given, from
 * accountHandler.availableCommunities with hidden ids filtered out. Both paths end in
 * showCommunities, which builds the grid and preselects the stored community. A pick goes to the
 * listener if one exists; otherwise it is stored under SessionKey.communityId and sent through
 * updateHouseholdCommunity. Either way the dialog then closes.
 */
package tv.caldelio.threeready.ui.aone.startup.fragment

import app.di.component.AppComponent
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import app.binding.FooterGridBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.devices.Community
import presenter.CommunitySelectionListener
import presenter.RegionItemPresenter
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.defaultTag
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator
import tv.caldelio.threeready.ui.generic.utils.Translator

class ChangeRegionFragment(private val communities: List<Community>? = null, private val listener: ContentNavigator.SelectionCallback? = null) : BaseDialogFragment() {
    companion object {

        private val TAG = defaultTag<ChangeRegionFragment>()

        @JvmStatic
        fun newInstance(): ChangeRegionFragment {
            return ChangeRegionFragment()
        }

        @JvmStatic
        fun newInstance(
            communities: List<Community>,
            listener: ContentNavigator.SelectionCallback
        ): ChangeRegionFragment {
            return ChangeRegionFragment(communities, listener)
        }

    }


    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val translator = Components.get(Translator::class.java)
    private val appConfig = Components.get(AppConfig::class.java)
    private val accountHandler: AppComponent = Components.get(AppComponent::class.java)

    private var communitiesAdapter: ArrayObjectAdapter? = null

    private var binding: FooterGridBinding? = null

    private fun showCommunities(originalItems: List<Community>) {
        // The adapter is created and filled only on the first call, so a later call reuses the
        // existing items and ignores the originalItems it is given.
        if (communitiesAdapter == null) {
            communitiesAdapter = ArrayObjectAdapter()
            communitiesAdapter?.setItems(originalItems, null)
        }
        val selectionListener = object : CommunitySelectionListener {
            override fun onCommunitySelected(community: Community) {
                // The run block executes whenever the left side is null, which is always the case
                // when no listener was supplied.
                listener?.onSelect(community) ?: run {
                    SessionKey.communityId.setStringValue(requireContext(), community.idText)
                    disposables.add(
                        accountHandler.updateHouseholdCommunity(community)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                Log.d(
                                    TAG,
                                    "Region successfully changed to: [" + community.idText + "] " + community.titleText
                                )
                            }, { Log.e(TAG, it.message.toString()) })
                    )
                }
                // Dismissal happens on both paths, after the update request has been subscribed
                // but without waiting for its result.
                dismiss()
            }
        }
        val gridAdapter =
            RegionItemPresenter(requireContext(), selectionListener)

        binding?.grid?.let { grid ->
            grid.adapter = PresenterAdapter(communitiesAdapter, gridAdapter)

            // Matches the stored community id against each item's idText; a null stored id or no
            // match yields null.
            val activeItem = originalItems.firstOrNull { it.idText.equals(SessionKey.communityId.getStringValue(grid.context, null)) }

            // Update grid, falling back to the first item
            grid.setSelectedPosition(activeItem?.let { originalItems.indexOf(it) } ?: 0)
        }
    }

    private fun updateTitle() {
        binding?.let { binding ->
            (layoutConfig as? UnsafeLayoutConfig)?.primaryTextColorDark?.toInt()?.let {
                binding.footer.setTextColor(it)
            }
            binding.footer.setTypeface(binding.footer.typeface, Typeface.BOLD)
            binding.footer.text = translator.translate("SETTINGS_REGION_SELECTION")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without a parent, using the fragment's context rather than the supplied
        // inflater.
        binding = FooterGridBinding.inflate(LayoutInflater.from(requireContext()))
        return binding?.root
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        updateTitle()

        if (communities != null) {
            showCommunities(communities)
        } else {
            disposables.add(accountHandler.availableCommunities
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // For example, if the hidden screens list holds "x" and the service returns
                    // communities "x" and "y", only "y" is shown; a null ftiSettings hides
                    // nothing.
                    val filteredCommunities: MutableList<Community> = ArrayList()

                    // remove hidden communities
                    filteredCommunities.addAll(
                        it.filterNot { community ->
                            (appConfig.ftiSettings?.getHiddenScreens() ?: emptyList()).contains(community.idText)
                        })

                    // Update adapter
                    showCommunities(filteredCommunities)
                }, { Log.e(TAG, it.message.toString()) }))
        }
    }


    override fun onKeyUp(event: KeyEvent): Boolean {
        when (event.getKeyCode()) {
            // Back notifies the listener of a cancel, and the base class still handles the key
            // afterwards.
            KeyEvent.KEYCODE_BACK -> {
                listener?.onCancel()
            }
        }
        return super.onKeyUp(event)
    }
}
