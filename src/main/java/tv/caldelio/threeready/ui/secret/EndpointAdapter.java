/*
 * Shows a list of system endpoints in a RecyclerView, one row per entry, with its name, serial and
 * URL in three text fields. The endpoint behind a tapped row is passed to the listener supplied at
 * construction. The list is held by reference, so outside changes to it appear only once the
 * adapter is notified.
 */
package tv.caldelio.threeready.ui.secret;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TripleTextBinding;

import java.util.List;

import tv.caldelio.threeready.api.config.SystemEndpoint;

class EndpointAdapter extends RecyclerView.Adapter<EndpointAdapter.EndpointViewHolder> {

    private final List<SystemEndpoint> endpoints;
    private final Context context;
    private final EndpointClickListener listener;

    public EndpointAdapter(Context context, List<SystemEndpoint> endpoints,EndpointClickListener listener) {
        this.endpoints = endpoints;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The position is the one captured at bind time, and the endpoint is looked up in the current
     * list at that index.
     */
    private void onItemClick(int position, View v) {
        listener.onEndpointClicked(endpoints.get(position));
    }

    @Override
    public void onBindViewHolder(EndpointViewHolder holder, int position) {
        EndpointViewHolder.getBinding(holder).firstText.setText(endpoints.get(position).getName());
        EndpointViewHolder.getBinding(holder).secondText.setText(endpoints.get(position).getSerial());
        EndpointViewHolder.getBinding(holder).thirdText.setText(endpoints.get(position).getUrl());
        // Each bind replaces the row's click listener and captures this position, so a recycled
        // row reports the item it now shows.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @NonNull
    @Override
    public EndpointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout parameters resolve. The row is not attached
        // here because RecyclerView adds it itself.
        TripleTextBinding binding = TripleTextBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false);
        return new EndpointViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return endpoints.size();
    }

    static class EndpointViewHolder extends RecyclerView.ViewHolder {

        private final TripleTextBinding binding;

        public EndpointViewHolder(TripleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        static TripleTextBinding getBinding(EndpointViewHolder viewHolder) {
            return viewHolder.binding;
        }
    }

    interface EndpointClickListener {
        void onEndpointClicked(SystemEndpoint apiEndpoint);
    }
}
