/*
 * Binds channel rows for a two-pane channel-list settings screen, and paneSide decides how each
 * row behaves: on the LEFT pane the centre key toggles an item's added state and the icon shows
 * added and selected state, while on the RIGHT pane the centre key starts or ends a move of the
 * item. Binding reads the row position and count from view tags, skips the work when they are
 * missing, and then subscribes to the item's added and movement state, which drive the icon from
 * then on. All holders of one presenter share focusSubject: when a right-pane item starts moving
 * it emits true, and the other holders stop being focusable until resetFocusSubject emits false.
 * Each holder keeps three Disposables, which are replaced on every bind and disposed when the
 * holder is recycled.
 */
package tv.caldelio.threeready.ui.settings.presenter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DetailHeaderBinding
import app.resources6.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Objects
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter.ItemUpdate
import tv.caldelio.threeready.ui.settings.fragment.BasePaneListSettingsFragment.PanePosition
import tv.caldelio.threeready.ui.utils.ThemeDrawables
import app.events.ChannelItemListener
import app.channellist.TvChannelItem

/**
 * Presenter used in channel list item settings.
 */
class SettingsChannelItemPresenter(
    context: Context?,
    private val paneSide: PanePosition,
    private val listener: ChannelItemListener? = null
) : BaseItemPresenter<SettingsChannelItemPresenter.ViewHolder, TvChannelItem>(context) {

    /**
     * Shared by every holder of this presenter; it is true while a right-pane item is moving. It
     * starts false, and observeFocusability reacts to its later values to make rows other than the
     * moving one unfocusable.
     */
    private val focusSubject = BehaviorSubject.createDefault(false)

    /**
     * Resolved from Components on first access through layoutConfig, then reused for all theme
     * drawables and holders.
     */
    private val layoutConfigLazy = lazy { Components.get(LayoutConfig::class.java) }

    /**
     * Ends the lock started in observeSelection, so observing holders become focusable again.
     */
    private fun resetFocusSubject() {
        focusSubject.onNext(false)
    }

    /**
     * Loads the logo with Glide into badgeImage; a failed load hides the badge so it takes no
     * space, and a ready drawable shows it again on a reused row.
     */
    private fun setupChannelLogo(
        holder: ViewHolder,
        item: TvChannelItem
    ) {
        Glide.with(holder.view.context)
            .load(item.imageUrl)
            .dontAnimate()
            .fitCenter()
            .into(object : DrawableImageViewTarget(holder.binding.badgeImage) {
                override fun onLoadFailed(e: Drawable?) {
                    super.onLoadFailed(e)
                    holder.binding.badgeImage.visibility = View.GONE
                }

                override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(drawable, transition)
                    holder.binding.badgeImage.visibility = View.VISIBLE
                }
            })
    }

    /**
     * The channel title goes into subtitleText, while setupChannelNumber writes the number into
     * titleText.
     */
    private fun setupTitle(holder: ViewHolder, item: TvChannelItem) {
        holder.binding.subtitleText.text = item.title
    }


    private fun setupChannelNumber(holder: ViewHolder, number: String) {
        holder.binding.titleText.text = number
    }

    /**
     * On the left pane: selected and added shows selectedIcon, selected and not added shows
     * defaultIcon, unselected and added shows disabledIcon, and unselected and not added hides the
     * icon. On the right pane it only clears the drawable and leaves visibility as it was. A null
     * holder does nothing.
     */
    private fun updateIcon(holder: ViewHolder?, item: TvChannelItem, selected: Boolean = false) {
        holder?.apply {
            if (paneSide == PanePosition.LEFT) {
                // Indicate if the channel is added.
                if (selected) {
                    if (item.isAdded()) {
                        binding.iconImage.setImageDrawable(selectedIcon)
                        binding.iconImage.visibility = View.VISIBLE
                    } else {
                        binding.iconImage.setImageDrawable(defaultIcon)
                        binding.iconImage.visibility = View.VISIBLE
                    }
                } else {
                    if (item.isAdded()) {
                        binding.iconImage.setImageDrawable(disabledIcon)
                        binding.iconImage.visibility = View.VISIBLE
                    } else {
                        binding.iconImage.setImageDrawable(null)
                        binding.iconImage.visibility = View.GONE
                    }
                }
            } else {  // Right side
                binding.iconImage.setImageDrawable(null)
            }
        }
    }

    /**
     * Only the row at position 0 shows the footer divider, so after rows move onPartialBind must
     * call this again.
     */
    private fun setupFirstItemIndicator(holder: ViewHolder, position: Int) {
        holder.binding.footerDivider.visibility = if (position == 0) View.VISIBLE else View.GONE
    }

    /**
     * First sets the tint drawable, then drops any earlier added-state subscription on this holder
     * and subscribes again, so a rebind or a toggle does not stack subscriptions. Each emitted
     * value makes the icon visible, with selectedIcon when added and defaultIcon otherwise; an
     * error clears the drawable.
     */
    private fun observeIcon(holder: ViewHolder, item: TvChannelItem, toggled: Boolean = false) {
        holder.binding.iconImage.setImageDrawable(ThemeDrawables.getIconTintDrawable(appContext, layoutConfig))
        RxSchedulers.disposeQuietly(holder.logoDisposable)
        holder.logoDisposable = item.subscribeToAdded({ added ->
            holder.binding.iconImage.visibility = View.VISIBLE
            if (added) {
                holder.binding.iconImage.setImageDrawable(holder.selectedIcon)
            } else {
                holder.binding.iconImage.setImageDrawable(holder.defaultIcon)
            }
            // Only a user toggle is a click; a bind just shows the state.
            if (toggled) listener?.onItemClicked(item)
        }, {
            holder.binding.iconImage.setImageDrawable(null)
        }, {
        })
    }

    /**
     * Follows the item's movement state. Entering movement stores it on the holder for key
     * handling and observeFocusability, pushes true to lock the other rows, takes focus and marks
     * the view selected with focusedIcon. Leaving movement only unselects the view and clears the
     * icon; focusSubject returns to false only through resetFocusSubject.
     */
    private fun observeSelection(holder: ViewHolder, item: TvChannelItem) {
        RxSchedulers.disposeQuietly(holder.focusDisposable)
        holder.focusDisposable = item.subscribeToMovementState({ selected ->
            holder.selected = selected

            if (selected) {
                focusSubject.onNext(selected)

                holder.view.requestFocus()
                holder.binding.iconImage.setImageDrawable(holder.focusedIcon)
                holder.binding.iconImage.visibility = View.VISIBLE
                holder.view.isSelected = true
            } else {
                holder.view.isSelected = false
                holder.binding.iconImage.setImageDrawable(null)
            }
        }, {
            holder.binding.iconImage.setImageDrawable(null)
        }, {
        })
    }


    /**
     * Disable all focusable when the current item is moving.
     */
    private fun observeFocusability(holder: ViewHolder) {
        RxSchedulers.disposeQuietly(holder.clickDisposable)
        // skip(1) drops the value the BehaviorSubject replays on subscribe, because bindViewHolder
        // has already set isFocusable from the current value. Later values apply on the main
        // thread, and the moving row itself keeps its focusability. On error the row is made
        // focusable again.
        holder.clickDisposable = focusSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .skip(1L)
            .subscribe({
                if (!holder.selected) {
                    holder.view.isFocusable = !it
                }
            }, {
                holder.view.isFocusable = true
            })
    }


    val layoutConfig: LayoutConfig
        get() = layoutConfigLazy.value

    /**
     * Hashes channelId, title and channelNumber together, so a change in any of the three gives a
     * different id.
     */
    override fun getStableId(item: TvChannelItem): Long =
            Objects.hash(
                    item.channelId,
                    item.title,
                    item.channelNumber
            ).toLong()

    /**
     * Returns early when the tags give no position or a count of zero or less; for example, an
     * untagged view reads NO_POSITION and 0.
     */
    override fun bindViewHolder(holder: ViewHolder, item: TvChannelItem) {
        val position: Int = holder.bindingPosition
        val itemCount: Int = holder.itemCount

        // No valid binding position or no items.
        if (position == RecyclerView.NO_POSITION || itemCount <= 0) {
            return
        }

        // The right pane numbers rows by place, so position 0 reads "1"; the left pane shows the
        // channel's own number and sets the icon by whether the row has focus.
        if (paneSide == PanePosition.RIGHT) {
            // Sets the starting focusability here, because the subscription below skips the
            // current value.
            holder.view.isFocusable = focusSubject.value != true
            observeFocusability(holder)
            setupChannelNumber(holder, (position + 1).toString())
            observeSelection(holder, item)
        } else {
            updateIcon(holder, item, holder.view.hasFocus())
            setupChannelNumber(holder, item.channelNumber.toString())
        }

        setupChannelLogo(holder, item)
        setupFirstItemIndicator(holder, position)
        setupTitle(holder, item)
        // Runs last, so its tint drawable replaces the icon set above until a subscription emits.
        observeIcon(holder, item)
    }

    /**
     * Refreshes only the parts that depend on position, the first-row divider and the right-pane
     * number, with the same tag checks as a full bind; a null holder does nothing.
     */
    override fun onPartialBind(holder: ViewHolder?, item: TvChannelItem, payloads: List<ItemUpdate>?) {
        super.onPartialBind(holder, item, payloads)

        if (holder == null) {
            return
        }

        val position: Int = holder.bindingPosition
        val itemCount: Int = holder.itemCount

        // No valid binding position or no items.
        if (position == RecyclerView.NO_POSITION || itemCount <= 0) {
            return
        }

        setupFirstItemIndicator(holder, position)

        if (paneSide == PanePosition.RIGHT) {
            setupChannelNumber(holder, (position + 1).toString())
        }
    }

    /**
     * Inflates the row with theme colours from layoutConfig and with the icon hidden; the icon
     * appears only once a bind or subscription sets it.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val editModeBinding = DetailHeaderBinding.inflate(inflater, parent, false)

        editModeBinding.iconImage.visibility = View.GONE
        editModeBinding.topDivider.background = ThemeDrawables.getFocusBackgroundDrawable(appContext, layoutConfig)
        editModeBinding.subtitleText.setTextColor(ThemeDrawables.getPrimaryAccentTintList(appContext, layoutConfig))
        editModeBinding.titleText.setTextColor(ThemeDrawables.getDualAccentTintList(appContext, layoutConfig))
        editModeBinding.bottomDivider.background = ThemeDrawables.getFocusTwoToneDrawable(appContext, layoutConfig)
        editModeBinding.footerDivider.background = ThemeDrawables.getFocusTwoToneDrawable(appContext, layoutConfig)

        return ViewHolder(editModeBinding, layoutConfig)
    }

    /**
     * An unbound row goes back to the unselected icon: disabledIcon for an added left-pane
     * channel, no icon for one that is not added.
     */
    override fun onUnbind(holder: ViewHolder?, item: TvChannelItem) {
        super.onUnbind(holder, item)
        updateIcon(holder, item, false)
    }

    /**
     * Selection shows selectedIcon or defaultIcon on the left pane, depending on the added state.
     */
    override fun onItemSelected(holder: ViewHolder?, item: TvChannelItem) {
        super.onItemSelected(holder, item)
        updateIcon(holder, item, true)
    }

    /**
     * Returning true consumes the key. Back and centre act on ACTION_UP, and up and down act on
     * ACTION_DOWN, while both edges are consumed, so one press acts once.
     */
    override fun onKeyEvent(holder: ViewHolder?, item: TvChannelItem, event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back on a moving right-pane row ends the move: it clears the movement state,
                // unlocks the other rows and reports bindingPosition as both positions. Any other
                // back goes to super.
                if (holder?.selected == true && paneSide == PanePosition.RIGHT) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        item.setMovementState(false)
                        resetFocusSubject()
                        listener?.onItemMoved(item, holder.bindingPosition, holder.bindingPosition)
                    }
                    return true
                }

                return super.onKeyEvent(holder, item, event)
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Blocked while moving, and always on the left pane; otherwise the when ends and
                // super handles it.
                if (holder?.selected == true || paneSide == PanePosition.LEFT) {
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Blocked while moving, and always on the right pane; otherwise super handles it.
                if (holder?.selected == true || paneSide == PanePosition.RIGHT) {
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                // While moving, up and down go to the listener with the row position; when not
                // moving, they reach super.
                if (holder?.selected == true) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        listener?.onKeyEvent(item, event, holder.bindingPosition)
                    }
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (holder?.selected == true) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        listener?.onKeyEvent(item, event, holder.bindingPosition)
                    }
                    return true
                }
            }

            // Centre is always consumed and acts on ACTION_UP: a moving right-pane row ends its
            // move as back does, another right-pane row starts moving and reports a click, and a
            // left-pane row flips its added state.
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                if (event.action == KeyEvent.ACTION_UP) {
                    if (holder?.selected == true && paneSide == PanePosition.RIGHT) {
                        item.setMovementState(false)
                        resetFocusSubject()
                        listener?.onItemMoved(item, holder.bindingPosition, holder.bindingPosition)
                    } else if (paneSide == PanePosition.RIGHT) {
                        item.setMovementState(true)
                        listener?.onItemClicked(item)
                    } else if (paneSide == PanePosition.LEFT) {
                        // The new icon comes from the added-state subscription made again in
                        // observeIcon (it takes one value), which also tells the listener.
                        item.setAdded(!item.isAdded())
                        holder?.let { observeIcon(it, item, true) }
                    }
                }
                return true
            }

        }

        return super.onKeyEvent(holder, item, event)
    }

    /**
     * Hides the icon and disposes all three subscriptions, so a recycled view stops following its
     * old item.
     */
    override fun onHolderRecycled(holder: ViewHolder) {
        super.onHolderRecycled(holder)

        holder.binding.iconImage.visibility = View.GONE
        RxSchedulers.disposeAll(
                holder.logoDisposable,
                holder.focusDisposable,
                holder.clickDisposable
        )
    }


    class ViewHolder(val binding: DetailHeaderBinding, val layoutConfig: LayoutConfig) :
            Presenter.ViewHolder(binding.root) {
        var selected = false
        /**
         * Each starts as an empty Disposable rather than null; observeIcon, observeSelection and
         * observeFocusability replace them.
         */
        var logoDisposable: Disposable = Disposable.empty()
        var focusDisposable: Disposable = Disposable.empty()
        var clickDisposable: Disposable = Disposable.empty()
        /**
         * The four icon drawables are built once per holder from layoutConfig and reused across
         * binds.
         */
        val defaultIcon: Drawable = ThemeDrawables.getPrimaryTintDrawable(view.context, layoutConfig)
        val focusedIcon: Drawable = ThemeDrawables.getWhiteTintDrawable(view.context, layoutConfig)
        val selectedIcon: Drawable = ThemeDrawables.getToggleTintDrawable(view.context, layoutConfig)
        val disabledIcon: Drawable = ThemeDrawables.getSecondaryTintDrawable(view.context, layoutConfig)

        /**
         * Read from view tags; a missing or non-Int tag gives 0 here, or NO_POSITION for
         * bindingPosition, and either makes binds return early.
         */
        val itemCount: Int
            get() = view.getTag(R.id.position_limit) as? Int ?: 0

        val bindingPosition: Int
            get() = view.getTag(R.id.current_position) as? Int ?: RecyclerView.NO_POSITION
    }
}
