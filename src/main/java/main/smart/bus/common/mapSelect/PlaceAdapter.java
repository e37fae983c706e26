/*
 * Draws a list of places of any item type. Subclasses say how to read a name and an address and
 * whether the item is checked. This class inflates the row, fills its two texts and sets the row's
 * selected state from checked. Taps go to one listener set from outside, with the bound item and
 * the row's position.
 */
package main.smart.bus.common.mapSelect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import main.smart.bus.common.R;

/** A list of places: name and address; the checked one is marked. */
public abstract class PlaceAdapter<T> extends ListAdapter<T, PlaceAdapter.Holder> {

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_poi_name);
            address = view.findViewById(R.id.tv_poi_address);
        }
    }

    private final Context context;
    private OnItemClickListener<T> listener;

    protected PlaceAdapter(Context context) {
        // Items match only when they are the same object, and their contents never count as equal.
        // So on every submitList each kept row is rebound, and a checked flag changed in place on
        // the same object is redrawn.
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return false;
            }
        });
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.common_item_poi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T poi = getItem(position);
        holder.name.setText(name(poi));
        holder.address.setText(address(poi));
        holder.itemView.setSelected(checked(poi));
        // The item is captured at bind time, but the position is read when the tap happens, so a
        // row moved since binding reports where it is now. The listener field is also read at tap
        // time, so a listener set later still applies to rows already shown.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(poi, holder.getAdapterPosition());
        });
    }

    protected abstract String name(T place);

    protected abstract String address(T place);

    protected boolean checked(T place) {
        return false;
    }
}
