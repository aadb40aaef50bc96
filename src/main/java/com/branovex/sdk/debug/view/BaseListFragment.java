/*
 * Provides a reusable vertical list screen. Subclasses supply a title and view holders. The base
 * class inflates the list layout, wires a RecyclerView adapter over the shared items list, and
 * registers itself with the host activity for data-change callbacks. The adapter reads items
 * directly, so a subclass that adds to items must notify the adapter itself. A data change
 * reported by the host empties the list.
 */
package com.branovex.sdk.debug.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources6.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<DataObject> extends Fragment implements PlayerViewHost.DataChangeListener {

    /**
     * Created in onCreateView and null before it, so clearItems and any subclass notification must
     * not run before the view exists.
     */
    protected RecyclerView.Adapter<ItemViewHolder<DataObject>> adapter;
    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;

    /**
     * The adapter reads this list on every bind and count. Each change must be followed by a
     * matching adapter notification, or the RecyclerView works with stale positions.
     */
    protected final List<DataObject> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_fragment, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Creation is delegated to the subclass's createViewHolder, and binding passes the item at
        // the same position in items.
        adapter = new RecyclerView.Adapter<ItemViewHolder<DataObject>>() {
            @Override
            public void onBindViewHolder(@NonNull ItemViewHolder<DataObject> holder, int position) {
                holder.bind(items.get(position));
            }

            @NonNull
            @Override
            public ItemViewHolder<DataObject> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createViewHolder(parent, viewType);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        recyclerView.setAdapter(adapter);

        String title = getTitle();
        TextView titleView = view.findViewById(R.id.title);
        // A null title hides the header view entirely instead of showing empty text.
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity host = getActivity();
        // The host must implement PlayerViewHost. Any other activity fails here on every start
        // instead of later at the listener call.
        if (!(host instanceof PlayerViewHost)) {
            throw new RuntimeException("Hosting activity must implement PlayerViewActivity!");
        }
        ((PlayerViewHost) host).registerListener(this);
    }

    @Override
    public void onDataChanged() {
        clearItems();
    }

    protected void clearItems() {
        // The size is captured before clearing so the removal notice covers the old range, for
        // example 5 items gives notifyItemRangeRemoved(0, 5). An empty list sends no notification.
        int size = items.size();
        items.clear();
        if (size > 0) {
            adapter.notifyItemRangeRemoved(0, size);
        }
    }

    @Nullable
    abstract String getTitle();

    @NonNull
    abstract ItemViewHolder<DataObject> createViewHolder(ViewGroup parent, int viewType);

    /**
     * Each holder is created once per row view and filled again by bind for whichever item the
     * adapter assigns to it.
     */
    abstract static class ItemViewHolder<DataObject> extends RecyclerView.ViewHolder {

        ItemViewHolder(@NonNull View view) {
            super(view);
        }

        abstract void bind(DataObject object);
    }
}
