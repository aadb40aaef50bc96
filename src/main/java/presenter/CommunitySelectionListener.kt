package presenter

import app.devices.Community

/**
 * Told by RegionItemPresenter when a region (community) is picked.
 */
interface CommunitySelectionListener {

    fun onCommunitySelected(community: Community)
}
