/*
 * Keeps the picked LocalMedia list and shows it as a grid of fixed square cells built in code;
 * while the list holds fewer than selectMax items the count gets one extra trailing add cell, and
 * the view type is chosen by whether a position equals the list size. Every cell carries an image,
 * a "+" view and a delete button, and binding switches their visibility by type, so one view tree
 * serves both types. The delete button removes from the list in place and notifies the grid, while
 * setAddList builds a new list and hands it to setList.
 */
package com.lm.sgb.widget.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture picker grid: the chosen pictures, each with a remove button, followed by an "add"
 * cell while fewer than selectMax are chosen. Tapping the add cell asks the listener to open
 * the picker; tapping a picture reports its position.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private OnItemClickListener itemClickListener;
    /**
     * Never null, because setList swaps null for an empty list; setList keeps the caller's list
     * itself, so delete-button removals also change that list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9; setSelectMax sends no notify, so the grid only picks up a new limit when it
     * next lays out or is notified.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /** Replaces the pictures; null clears them. */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /** Appends newly picked pictures to the ones shown. */
    public void setAddList(List<LocalMedia> added) {
        // Builds a new list with the current items first, then the added ones, so earlier pictures
        // keep their positions.
        List<LocalMedia> all = new ArrayList<>(list);
        if (added != null) {
            all.addAll(added);
        }
        setList(all);
    }

    public List<LocalMedia> getList() {
        return list;
    }

    /** The addresses of the pictures already on the server, each followed by a comma. */
    public String getListString() {
        // Only paths containing "http" are kept, so pictures still on the device are skipped;
        // example: server pictures a and b give "a,b,", and none gives "".
        StringBuilder builder = new StringBuilder();
        for (LocalMedia media : list) {
            String path = media.getPath();
            if (path != null && path.contains("http")) {
                builder.append(path).append(",");
            }
        }
        return builder.toString();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: selectMax 9 with 3 pictures gives 4 items, the last being the add cell; with 9
        // pictures it gives 9 and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only when getItemCount added the add cell, so a full grid
        // never gets TYPE_ADD.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Sizes are given in dp and scaled by density: at density 2 a cell is 160 px square with 8
        // px margins; viewType is not used because both types share this tree.
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (80 * density);
        FrameLayout cell = new FrameLayout(context);
        RecyclerView.LayoutParams cellParams = new RecyclerView.LayoutParams(size, size);
        cellParams.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
        cell.setLayoutParams(cellParams);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(size, size));

        TextView add = new TextView(context);
        add.setText("+");
        add.setTextSize(32);
        add.setGravity(Gravity.CENTER);
        add.setTextColor(Color.parseColor("#999999"));
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) density, Color.parseColor("#CCCCCC"));
        add.setBackground(border);
        cell.addView(add, new FrameLayout.LayoutParams(size, size));

        TextView delete = new TextView(context);
        delete.setText("×");
        delete.setGravity(Gravity.CENTER);
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(Color.parseColor("#99000000"));
        int deleteSize = (int) (20 * density);
        cell.addView(delete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
        return new ViewHolder(cell, image, add, delete);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // All three visibilities are set on each bind because a recycled holder may last have
        // shown the other type.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            return;
        }
        holder.add.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);
        holder.delete.setVisibility(View.VISIBLE);
        LocalMedia media = list.get(position);
        // The compressed file is shown only when the media is marked compressed and has a compress
        // path; otherwise the original path is loaded.
        String path = media.isCompressed() && media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).into(holder.image);
        holder.delete.setOnClickListener(v -> {
            // Reads the position at click time rather than the bound position, since earlier
            // removals shift items; the bound check skips the add cell and stale holders.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds the cells from index onward, which now hold the pictures that moved up
                // one place.
                notifyItemRangeChanged(index, list.size() + 1);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView add;
        final TextView delete;

        ViewHolder(View itemView, ImageView image, TextView add, TextView delete) {
            super(itemView);
            this.image = image;
            this.add = add;
            this.delete = delete;
        }
    }
}
