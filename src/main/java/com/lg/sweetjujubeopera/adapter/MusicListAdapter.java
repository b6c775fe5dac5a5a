/*
 * Lists music beans in a RecyclerView and reports play, pause or more actions for each row to an
 * optional listener. The list only grows, through addItems, which announces the appended range.
 * Selection is stored in the beans: tapping a collapsed row clears the flag on every bean, sets it
 * on this one and redraws all rows. Binding then shows the expanded or the collapsed layout
 * according to that flag.
 */
package com.lg.sweetjujubeopera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lg.sweetjujubeopera.bean.MusicResultBean;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MusicViewHolder>{

    private List<MusicResultBean.MusicBean> musicList = new ArrayList<>();
    private OnMusicActionListener listener;

    /**
     * Announces only the appended rows: with 3 tracks present and 2 added, positions 3 and 4 are
     * reported as inserted.
     */
    public void addItems(List<MusicResultBean.MusicBean> items) {
        int start = musicList.size();
        musicList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Returns the live list, so callers that edit it must notify the adapter themselves.
     */
    public List<MusicResultBean.MusicBean> getItems() {
        return musicList;
    }

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, final int position) {
        final MusicResultBean.MusicBean music = (MusicResultBean.MusicBean) musicList.get(position);
        // Selected rows show selectedLayout and hide normalLayout, and the other rows do the
        // reverse; both title views get the same text, so either layout shows it.
        if (music.isSelected()) {
            holder.normalLayout.setVisibility(View.GONE);
            holder.selectedLayout.setVisibility(View.VISIBLE);
        } else {
            holder.normalLayout.setVisibility(View.VISIBLE);
            holder.selectedLayout.setVisibility(View.GONE);
        }

        holder.titleView.setText(music.getTitle());
        holder.shortTitleView.setText(music.getTitle());
        holder.artistView.setText(music.getArtist());
        holder.durationView.setText("时长 " + AppUtils.formatDuration(music.getDuration()));
        holder.normalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every bean first leaves a single selected row; notifyDataSetChanged
                // then rebinds all rows, so the old one collapses and this one expands.
                for (int i = 0; i < musicList.size(); i++) {
                    if(musicList.get(i) instanceof MusicResultBean.MusicBean){
                        ((MusicResultBean.MusicBean)musicList.get(i)).setSelected(false);
                    }
                }
                music.setSelected(true);
                notifyDataSetChanged();
            }
        });

        // The icon and the action sent both follow isPlaying, read at bind or click time. The
        // adapter never flips that flag itself, so the listener must update the bean and notify
        // before the icon changes.
        if (music.isPlaying()) {
            holder.controlButton.setImageResource(R.mipmap.icon_music_pause);
        } else {
            holder.controlButton.setImageResource(R.mipmap.icon_music_play);
        }
        holder.controlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (music.isPlaying()) {
                        // position is the value captured at bind time; since addItems only
                        // appends, earlier rows keep their positions.
                        listener.onMusicAction(2, position, music);
                    } else {
                        listener.onMusicAction(1, position, music);
                    }
                }
            }
        });
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMusicAction(3, position, music);
                }
            }
        });
    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MusicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_list_layout, parent, false));
    }

    public MusicListAdapter() {

    }

    /**
     * With no listener set, taps on the control and more buttons do nothing.
     */
    public void setListener(OnMusicActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    public static class MusicViewHolder extends RecyclerView.ViewHolder {

        LinearLayout normalLayout;
        TextView shortTitleView;
        LinearLayout selectedLayout;
        TextView titleView;
        TextView durationView;
        TextView artistView;
        TextView moreButton;
        ImageView controlButton;

        public MusicViewHolder(@NonNull View itemView) {
            super(itemView);

            normalLayout = itemView.findViewById(R.id.layout_0);
            shortTitleView = itemView.findViewById(R.id.title_0);
            selectedLayout = itemView.findViewById(R.id.layout_1);
            titleView = itemView.findViewById(R.id.title);
            durationView = itemView.findViewById(R.id.duration);
            artistView = itemView.findViewById(R.id.type);
            moreButton = itemView.findViewById(R.id.more);
            controlButton = itemView.findViewById(R.id.control);
        }
    }

    public interface OnMusicActionListener {

        // action: 1 = play, 2 = pause, 3 = more
        void onMusicAction(int action, int position, MusicResultBean.MusicBean music);
    }
}
