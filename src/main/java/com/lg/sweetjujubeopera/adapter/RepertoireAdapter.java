/*
 * A RecyclerView adapter over a list of repertoire entries that the caller supplies. Each row
 * shows a Glide-loaded cover, the entry's name and its category. A tap opens
 * NewRepertoireDetailsActivity with the entry's id, its name and an empty category id. The list is
 * kept by reference, so the caller must notify the adapter after changing it.
 */
package com.lg.sweetjujubeopera.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lg.sweetjujubeopera.activity.NewRepertoireDetailsActivity;
import com.lg.sweetjujubeopera.bean.RepertoireBean;
import com.valsator.xiqu.R;

import java.util.ArrayList;

//保剧目录
public class RepertoireAdapter extends RecyclerView.Adapter<RepertoireAdapter.RepertoireViewHolder> {

    /**
     * This is the constructor's list itself, not a copy. getItemCount and onBindViewHolder both
     * read it.
     */
    private ArrayList<RepertoireBean.ResultBean> items;

    public RepertoireAdapter(ArrayList<RepertoireBean.ResultBean> items) {
        this.items = items;
        // Nothing observes the adapter during construction, so the rows are drawn once it is
        // attached to a RecyclerView.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RepertoireViewHolder holder, int position) {
        // The bean is captured so the click handler sends the data of the row bound here.
        final RepertoireBean.ResultBean repertoire = this.items.get(position);

        holder.titleView.setText(this.items.get(position).getRepertory_name());
        holder.typeView.setText(repertoire.getCategory_name());
        Glide
                .with(holder.itemView.getContext()).load(this.items.get(position).getIcon()).into(holder.coverView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), NewRepertoireDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", repertoire.getRepertory_id());
                // category_id is sent as an empty string, while id is sent as an int.
                bundle.putString("category_id", "");
                bundle.putString("name", repertoire.getRepertory_name());
                intent.putExtras(bundle);
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public RepertoireViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View.inflate is given a null parent, so the layout params declared on the row's root in
        // XML are not applied.
        RepertoireViewHolder repertoireViewHolder = new RepertoireViewHolder(View.inflate(parent.getContext(), R.layout.item_teleplay_other_item_layout, null));
        return repertoireViewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the cover, title and type views once per created row, so each bind only sets their
     * content.
     */
    public static class RepertoireViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        TextView titleView, typeView;

        public RepertoireViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.cover);
            // The title is looked up by the R.id.title id, so the layout's title view must
            // carry that id.
            titleView = (TextView) itemView.findViewById(R.id.title);
            typeView = (TextView) itemView.findViewById(R.id.type);
        }
    }
}
