package tv.caldelio.threeready.ui.generic.presenter

import android.content.Context
import android.view.View
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.generic.helper.ConnectivityStateChangeReceiver
import tv.caldelio.threeready.api.generic.helper.ConnectivityMonitor
import tv.caldelio.threeready.ui.generic.activity.BaseActivity

/**
 * Abstract leanback item presenter implementation which handles network connection status on item bind.
 */
abstract class BaseNetCardPresenter<THolder : BaseNetCardPresenter.NetCardViewHolder, TItem>(context: Context) : BaseCardPresenter<THolder, TItem>(context) {
    protected val internetChecker: ConnectivityMonitor

    /**
     * Looked up once per presenter, unlike the base class getters, which query Components on every
     * access.
     */
    init {
        internetChecker = Components.get(ConnectivityMonitor::class.java)
    }

    /**
     * Register network status listener.
     */
    public override fun bindViewHolder(holder: THolder, item: TItem) {
        // Base registration runs first, then the network listener is added. onHolderRecycled
        // undoes them in reverse order.
        super.bindViewHolder(holder, item)
        holder.netStatusListener = NetStatusListener(holder, item)
        // Non-null here, since it was assigned on the previous line.
        internetChecker.addListener(holder.netStatusListener!!)
    }

    override fun onItemUnbound(holder: THolder, item: TItem) {
        // Can be implemented in child class
    }

    /**
     * Called when the network status has changed.
     */
    override fun onItemFocusChanged(holder: THolder, item: TItem, hasNetwork: Boolean) { // Can be implemented in child class
    }

    /**
     * Remove network status listener.
     */
    override fun onHolderRecycled(holder: THolder) {
        // The network listener is removed before the base cleanup. Otherwise it would keep calling
        // into a recycled holder.
        holder.netStatusListener?.also {
            internetChecker.removeListener(it)
        }
        super.onHolderRecycled(holder)
    }

    /**
     * View holder class which stores the network status listener implementation.
     */
    abstract class NetCardViewHolder(view: View) : CardViewHolder(view) {
        var netStatusListener: ConnectivityStateChangeReceiver.ConnectivityListener? = null
    }

    /**
     * Network status listener implementation which delegates the callback to protected listener methods in order to be able to override them.
     */
    private inner class NetStatusListener(private val holder: THolder, private val item: TItem)
        : ConnectivityStateChangeReceiver.ConnectivityListener {
        override fun onConnectivityChanged(hasNetwork: Boolean) {

            // Ignore the change if state was saved and can't process fragment transaction.
            if (holder.view.context is BaseActivity
                && (holder.view.context as BaseActivity).isStateSaved) {
                return
            }

            // Network changes arrive through onItemFocusChanged, with hasNetwork in place of the
            // base's selected flag.
            onItemFocusChanged(holder, item, hasNetwork)
        }
    }
}
