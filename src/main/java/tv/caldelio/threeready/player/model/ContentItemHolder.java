/*
 * Final PlaybackDetailState subtype that carries one optional ContentItem and returns it from
 * getContentItem, possibly null.
 */
package tv.caldelio.threeready.player.model;

import androidx.annotation.Nullable;

import tv.caldelio.threeready.api.generic.model.ContentItem;

final class ContentItemHolder extends PlaybackDetailState {

    private @Nullable ContentItem contentItem;

    public ContentItemHolder() {
    }

    @Override
    @Nullable
    public ContentItem getContentItem() {
        return contentItem;
    }

}
