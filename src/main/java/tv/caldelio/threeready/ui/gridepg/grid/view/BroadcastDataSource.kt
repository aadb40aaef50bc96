/*
 * Keeps a map from channel id to that channel's broadcast list and answers position and count
 * lookups into it for the grid. It also inflates cell views that each show one broadcast.
 * setPrograms replaces the map and then calls the listener's onUpdate, so a listener set later
 * misses that update. Every lookup first rejects a null map, a null or empty channel id, or an
 * unknown channel. Time lookups compare the given time against each broadcast's start and
 * startTime fields, and getCellOffset also reads the TimeManager's lowerLimit once
 * setTimeSelectionListener has stored it.
 */
package tv.caldelio.threeready.ui.gridepg.grid.view

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.resources6.R
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.data.tv.model.DummyBroadcast

/**
 * Provider class for the broadcast view.
 */
class BroadcastDataSource(
    val context: Context,
    val highlighted: Boolean
) : GridEpgView {

    companion object {
        val tag = BroadcastDataSource::class.java.canonicalName
    }

    /**
     * List positions here are the indexes every lookup returns. The map starts empty and becomes
     * null if setPrograms is given null.
     */
    private var broadcasts: Map<String, List<Broadcast>>? = emptyMap()
    /**
     * Only getCellOffset reads this; while it is null, the lower limit counts as 0.
     */
    private var timeManager: TimeManager? = null
    /**
     * The no-op default lets setPrograms notify before any listener is set.
     */
    private var listener: GridEpgListener = GridEpgListener.NoOpGridEpgListener()

    /**
     * Create a broadcast view.
     */
    private fun createBroadcastView(parent: ViewGroup?): View {
        Log.d(tag, "Create new broadcast view.")
        // attachToRoot is false, so the caller adds the view. The border is fixed per view by
        // highlighted, not per broadcast.
        val view = LayoutInflater.from(parent?.context)
            .inflate(
                R.layout.broadcast_item,
                parent, false
            )
        if (highlighted) {
            view.setBackgroundDrawable(
                ContextCompat.getDrawable(context, R.drawable.broadcast_view_border_focus_state)
            )
        } else {
            view.setBackgroundDrawable(
                ContextCompat.getDrawable(context, R.drawable.broadcast_view_border_default_state)
            )
        }
        return view
    }

    override fun setPrograms(broadcasts: Map<String, List<Broadcast>>?) {
        this.broadcasts = broadcasts
        // The map is stored before the notification, so the listener reads the new data.
        listener.onUpdate()
    }

    override fun setListener(listener: GridEpgListener) {
        this.listener = listener
    }

    override fun getBroadcast(channelId: String?, position: Int): Broadcast? {
        if (broadcasts == null || channelId.isNullOrEmpty() || broadcasts?.containsKey(channelId) == false) return null
        val programs = broadcasts?.get(channelId)
        // Any position outside 0 until size gives null; for example, a list of 3 with position 3
        // returns null.
        return if (position >= 0 && programs != null && programs.size > position) {
            programs[position]
        } else null
    }

    override fun measureBroadcast(channelId: String?, broadcast: Broadcast, convertView: View?, parent: ViewGroup): Int {
        if (broadcasts == null || channelId.isNullOrEmpty() || broadcasts?.containsKey(channelId) == false) return -1
        val programs = broadcasts?.get(channelId)
        // Returns the equals-based index of the broadcast in the channel list, or -1 if it is
        // absent.
        return programs?.indexOf(broadcast) ?: -1
    }

    override fun getBroadcastStart(channelId: String?, startPosition: Long): Int {
        if (broadcasts == null || channelId.isNullOrEmpty() || broadcasts?.containsKey(channelId) == false) return -1
        // Matches a broadcast whose start is at or before startPosition and whose
        // startTime is after it. Returns -1 when none matches.
        return (broadcasts?.get(channelId) ?: emptyList())
            .indexOfFirst { it.start <= startPosition && startPosition < it.startTime }
    }

    override fun getBroadcastWidth(channelId: String?, from: Long, to: Long): Int {
        if (broadcasts == null || channelId.isNullOrEmpty() || broadcasts?.containsKey(channelId) == false) return -1
        val programs = broadcasts?.get(channelId) ?: emptyList()
        // Returns the index of the first broadcast whose start or startTime is at or after from,
        // and whose start is at or before to or whose startTime is at or after to; returns -1 if
        // none matches.
        return programs.indexOfFirst { (it.start >= from || it.startTime >= from) && (it.start <= to  || it.startTime >= to) }
    }

    override fun getCellOffset(channelId: String?, position: Long): Int {
        if (broadcasts == null || channelId.isNullOrEmpty() || broadcasts?.containsKey(channelId) == false) return -1
        // Picks the last broadcast starting at or before position, counting only those whose
        // start is not before the lower limit. The limit is 0 until a TimeManager is
        // set.
        return (broadcasts?.get(channelId) ?: emptyList())
            .indexOfLast { it.startTime <= position && it.start >= (timeManager?.lowerLimit ?: 0) }
    }

    override fun getProgramPosition(channelId: String?, position: Long): Int {
        if (broadcasts == null || channelId.isNullOrEmpty() || broadcasts?.containsKey(channelId) == false) return -1
        // Returns the first broadcast whose start is at or after position, or -1.
        return (broadcasts?.get(channelId) ?: emptyList()).indexOfFirst { it.start >= position }
    }

    override fun getChannelRow(channelId: String?): Int {
        if (broadcasts == null || channelId.isNullOrEmpty() || broadcasts?.containsKey(channelId) == false) return 0
        // Returns the number of broadcasts for the channel, or 0 for an unknown channel.
        return broadcasts?.get(channelId)?.size ?: 0
    }

    override fun setTimeSelectionListener(timeManager: TimeManager) {
        this.timeManager = timeManager
    }

    override fun createChannelView(
        channelId: String?,
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var view = convertView
        // A given convertView is reused; only a null one causes inflation.
        if (convertView == null)
            view = createBroadcastView(parent)
        // Both branches cast to BroadcastView, so the layout root and any reused view must be one.
        // A channel whose list entry is null gets a DummyBroadcast.
        if (broadcasts != null && !channelId.isNullOrEmpty() && broadcasts?.containsKey(channelId) != false) {
            (view as BroadcastView).broadcast = broadcasts?.get(channelId)?.get(position) ?: DummyBroadcast()
        } else {
            (view as BroadcastView).broadcast = DummyBroadcast()
        }
        return view
    }

    override fun createHeaderView(
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var view = convertView
        if (view == null)
            // The header reuses the broadcast cell layout but is given no broadcast.
            view = createBroadcastView(parent)
        return view
    }
}
