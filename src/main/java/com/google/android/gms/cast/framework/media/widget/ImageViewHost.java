/*
 * Lets a widget expose an indexed set of image views, each paired with an image id, together with
 * the optional media controller that works with them.
 */
package com.google.android.gms.cast.framework.media.widget;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;

public interface ImageViewHost {
    @Nullable
    UIMediaController getController();

    int getCount();

    @NonNull
    ImageView getImageView(int index) throws IndexOutOfBoundsException;

    int getImageId(int index) throws IndexOutOfBoundsException;
}
