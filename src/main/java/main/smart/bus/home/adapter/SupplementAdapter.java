/*
 * Lists the card service places, showing name and address in home_item_supplement rows. Two
 * listeners are set from outside. One handles a tap on the whole row and gets the item and its
 * position at tap time. The other is shared by the navigation and phone views and receives the
 * tapped view, so the receiver can tell the two apart. Both listener fields are read when the tap
 * happens, so setting them after the list is shown still works.
 */
package main.smart.bus.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import main.smart.bus.home.R;
import main.smart.bus.home.bean.CardBdPlaceEntity;

/** The card service places: a tap on a row, or on its navigation or phone button. */
public class SupplementAdapter extends ListAdapter<CardBdPlaceEntity, SupplementAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(CardBdPlaceEntity bean, int position);
    }

    public interface OnChildViewClickListener {
        void onChildViewClick(View view, CardBdPlaceEntity bean);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final View navigation;
        final View phone;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.placeNameText);
            address = view.findViewById(R.id.addressText);
            navigation = view.findViewById(R.id.navigationText);
            phone = view.findViewById(R.id.phoneText);
        }
    }

    private final Context context;
    private OnItemClickListener itemClickListener;
    private OnChildViewClickListener childViewClickListener;

    public SupplementAdapter(Context context) {
        // Items match only when they are the same object, and their contents always count as
        // equal. So a kept object edited in place is not redrawn, and a changed place needs a new
        // object in the submitted list.
        super(new DiffUtil.ItemCallback<CardBdPlaceEntity>() {
            @Override
            public boolean areItemsTheSame(@NonNull CardBdPlaceEntity oldItem, @NonNull CardBdPlaceEntity newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull CardBdPlaceEntity oldItem, @NonNull CardBdPlaceEntity newItem) {
                return true;
            }
        });
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnChildViewClickListener(OnChildViewClickListener listener) {
        childViewClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.home_item_supplement, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CardBdPlaceEntity place = getItem(position);
        holder.name.setText(place.getPlaceName());
        holder.address.setText(place.getAddress());
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(place, holder.getAdapterPosition());
        });
        // One listener object serves both child views, and the place is captured at bind time.
        View.OnClickListener child = v -> {
            if (childViewClickListener != null) childViewClickListener.onChildViewClick(v, place);
        };
        holder.navigation.setOnClickListener(child);
        holder.phone.setOnClickListener(child);
    }
}
