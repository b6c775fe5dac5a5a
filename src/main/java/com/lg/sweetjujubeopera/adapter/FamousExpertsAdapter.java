/*
 * A plain RecyclerView adapter over a list of experts that the caller supplies. Each row shows a
 * circular avatar loaded by Glide and the expert's name. A tap opens FamousExpertsDetailsActivity
 * with the expert's icon, description, name, id and category id. The list is kept by reference, so
 * the caller must notify the adapter after changing it.
 */
package com.lg.sweetjujubeopera.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lg.sweetjujubeopera.activity.FamousExpertsDetailsActivity;
import com.lg.sweetjujubeopera.bean.FamousExpertsBean;
import com.valsator.xiqu.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

//知名专家
public class FamousExpertsAdapter extends RecyclerView.Adapter<FamousExpertsAdapter.ExpertViewHolder> {

    /**
     * This is the constructor's list itself, not a copy. getItemCount and onBindViewHolder both
     * read it.
     */
    private ArrayList<FamousExpertsBean.ResultBean> items;

    public FamousExpertsAdapter(ArrayList<FamousExpertsBean.ResultBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ExpertViewHolder holder, int position) {
        // The bean is captured here so the click handler sends the data of the item bound at this
        // point, even if the list changes before the tap.
        FamousExpertsBean.ResultBean expert = this.items.get(position);
        holder.nameView.setText(this.items.get(position).getName());
        Glide
                .with(holder.itemView.getContext()).load(this.items.get(position).getIcon()).into(holder.avatarView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), FamousExpertsDetailsActivity.class);
                Bundle bundle = new Bundle();
                // These five keys are what the detail screen receives, and they must match what it
                // reads. id and category_id are sent as ints.
                bundle.putString("head", expert.getIcon());
                bundle.putString("content", expert.getDesp());
                bundle.putString("name", expert.getName());
                bundle.putInt("id", expert.getId());
                bundle.putInt("category_id", expert.getCategory_id());
                intent.putExtras(bundle);
                holder.itemView.getContext().startActivity(intent);


            }
        });
    }

    @NonNull
    @Override
    public ExpertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View.inflate is given a null parent, so the layout params declared on the row's root in
        // XML are not applied.
        ExpertViewHolder expertViewHolder = new ExpertViewHolder(View.inflate(parent.getContext(), R.layout.item_famous_other_item_layout, null));
        return expertViewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the avatar and name views once per created row, so each bind only sets their
     * content.
     */
    public static class ExpertViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarView;
        TextView nameView;

        public ExpertViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.avatar);
            nameView = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
