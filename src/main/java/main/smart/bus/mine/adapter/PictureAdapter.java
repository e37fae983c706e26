/*
 * Shows a list of picture paths in a RecyclerView. Each row loads its path with Glide, or shows
 * the add-picture icon when the path is empty. Lists go in through submitList, and DiffUtil treats
 * two equal path strings as the same, unchanged row. A click reports the holder and its current
 * adapter position to the single listener set by setOnItemClickListener.
 */
package main.smart.bus.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import main.smart.bus.mine.R;

/** The picked pictures; the empty path is the add-picture cell. */
public class PictureAdapter extends ListAdapter<String, PictureAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(Holder holder, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView picture;

        Holder(View view) {
            super(view);
            picture = view.findViewById(R.id.iv_picture);
        }
    }

    private final Context context;
    private OnItemClickListener listener;

    public PictureAdapter(Context context) {
        // Identity and content are both plain string equality, so replacing one path with a
        // different one is a removal plus an insertion, not a change.
        super(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.mine_item_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String path = getItem(position);
        // The empty string marks the add cell, e.g. the list ["", "/a.jpg"] shows the add icon
        // first, then the picture.
        if (path.isEmpty()) {
            holder.picture.setImageResource(R.mipmap.common_icon_add_picture);
        } else {
            Glide.with(context).load(path).into(holder.picture);
        }
        // The position is read at click time rather than captured at bind time, so it stays
        // correct after items move; it can be RecyclerView.NO_POSITION while the row is being
        // removed. With no listener set, the click is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(holder, holder.getAdapterPosition());
        });
    }
}
