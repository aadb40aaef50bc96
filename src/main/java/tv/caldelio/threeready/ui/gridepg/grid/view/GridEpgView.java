package tv.caldelio.threeready.ui.gridepg.grid.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import tv.caldelio.threeready.api.tv.model.Broadcast;

/**
 * Interface of the epg grid ui component.
 */
public interface GridEpgView {

    /**
     * Sentinel id of -1. As an interface field it is implicitly public, static and final.
     */
    int INVALID_ID = -1;

    /**
     * Constants of the EPG grid UI component.
     */
    GridEpgViewConstants CONSTANTS = GridEpgViewConstants.DEFAULT;

    /**
     * Set a new set of programs to be rendered.
     *
     * @param programs A map of channelId and items that need to be rendered.
     */
    void setPrograms(Map<String, ? extends List<? extends Broadcast>> programs);

    /**
     * Sets the listener notified on changes of the EPG data.
     *
     * @param listener Listener for changes applied on the data in the EPG view.
     */
    void setListener(GridEpgListener listener);

    /**
     * Method used to get the broadcast at a given position on a specific channel.
     *
     * @param channelId The id of the channel to look for.
     * @param row       The position of the broadcast.
     * @return Returns the broadcast at the given position on the channel, if any.
     */
    Broadcast getBroadcast(String channelId, int row);

    /**
     * Gets the position of the program at the given time for the given channel.
     *
     * @param channelId The id of the channel to look for.
     * @param time      The time of the program.
     */
    int getProgramPosition(String channelId, long time);

    /**
     * Method used to measure a broadcast item.
     *
     * @param channelId The id of the channel to look for.
     * @param program   The broadcast for which the size needs to be calculated.
     * @param inView    An existing view which can be reused, if any.
     * @param parent    The parent view of the item view.
     * @return Returns the measured size of the item.
     */
    int measureBroadcast(String channelId, Broadcast program, View inView, ViewGroup parent);

    /**
     * Find the offset of the cell at the given time.
     *
     * @param channelId The id of the channel on which the program should be.
     * @param when      The time position.
     */
    int getCellOffset(String channelId, long when);

    /**
     * Get the row position of the given channel id.
     *
     * @param channelId The id of the channel.
     */
    int getChannelRow(String channelId);

    /**
     * Sets a new time manager for the current view.
     *
     * @param manager The time manager of the grid.
     */
    void setTimeSelectionListener(TimeManager manager);

    /**
     * Method used to create a view and apply the channel data onto the view.
     *
     * @param channelId    The id of the channel.
     * @param position     The position of the channel.
     * @param convertView  A view which can be reused, if any.
     * @param parent       The parent view of the item view.
     * @return Returns with the populated channel view.
     */
    View createChannelView(String channelId, int position, View convertView, ViewGroup parent);

    /**
     * Compute the width of an EPG cell.
     *
     * @param channelId The id of the channel.
     * @param startTime The start time of the program.
     * @param endTime   The end time of the program.
     * @return The width of an EPG cell.
     */
    int getBroadcastWidth(String channelId, long startTime, long endTime);

    /**
     * Method used to create a view and apply the header data onto the view.
     *
     * @param convertView   A view which can be reused, if any.
     * @param parent        The parent view of the item view.
     * @return Returns with the populated header view.
     */
    View createHeaderView(View convertView, ViewGroup parent);

    /**
     * Compute the start of a broadcast relative to the given time.
     *
     * @param channelId The id of the channel.
     * @param before The reference time.
     */
    int getBroadcastStart(String channelId, long before);

    /**
     * Constants used by the GridEpgView.
     */
    final class GridEpgViewConstants {

        /**
         * Default instance of the Grid Epg View constants.
         */
        static final GridEpgViewConstants DEFAULT = new GridEpgViewConstants();

        /**
         * Also -1. It can be read as a static field or through CONSTANTS.
         */
        public static final int INVALID_POSITION = -1;

        /**
         * The constructor is private, so DEFAULT is the only instance. DEFAULT is package-private,
         * so code outside this package reaches it through GridEpgView.CONSTANTS.
         */
        private GridEpgViewConstants() {
        }
    }
}
