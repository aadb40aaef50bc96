package tv.caldelio.threeready.ui.generic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.CollectionGridBinding2;

/**
 * Root of the collection module layout: holds the collection grid, its title and fading edge
 * (collection_grid2), reached through {@link #content}.
 */
public class CollectionView extends FrameLayout {

    public final CollectionGridBinding2 content;

    public CollectionView(@NonNull Context context) {
        this(context, null);
    }

    public CollectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        content = CollectionGridBinding2.inflate(LayoutInflater.from(context), this);
    }
}
