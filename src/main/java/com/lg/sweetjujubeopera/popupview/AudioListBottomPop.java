/*
 * Bottom sheet that lists the audio tracks of one repertory and marks the track currently playing.
 * The request URL, the ids and the sheet title are read from MmkvManager keys, so those values
 * must be saved before the sheet opens. onCreate binds the views, installs the adapter and starts
 * the fetch. The success callback fills the list and marks the row whose title equals the one
 * given to the constructor. Tapping a row moves the mark to that row and passes the tap to the
 * listener set with setItemClick.
 */
package com.lg.sweetjujubeopera.popupview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lg.sweetjujubeopera.adapter.AudioTrackAdapter;
import com.lg.sweetjujubeopera.bean.AudioTrackListBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.MmkvManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.valsator.xiqu.R;

public class AudioListBottomPop extends BottomPopupView {

    @BindView(R.id.tv_audio_list_bottompop)
    TextView tvAudioListBottompop;
    @BindView(R.id.rv_audio_list_bottompop)
    RecyclerView rvAudioListBottompop;
    @BindView(R.id.view_audio_list_bottompop)
    View viewAudioListBottompop;
    @BindView(R.id.tv_audio_list_bottompop_guanbi)
    TextView tvAudioListBottompopGuanbi;
    AudioTrackAdapter adapter;
    AudioTrackListBean trackList;
    ItemClickListener itemClickListener;
    /**
     * Title of the track to mark once the list arrives; it is compared with equals against each
     * row's title.
     */
    String selectedTitle;

    public AudioListBottomPop(@NonNull Context context, String selectedTitle) {
        super(context);
        this.selectedTitle = selectedTitle;
    }

    /**
     * Walks every row of trackList. The row whose title equals title gets its type set to that
     * title, and every other row gets an empty type; then all rows are redrawn. Example: rows A,
     * B, C with title B give types "", "B", "". title must not be null, since equals is called on
     * it, and trackList must already hold a result.
     */
    private void selectTrack(String title) {
        for (int i = 0; i < trackList.getResult().size(); i++) {
            if (title.equals(trackList.getResult().get(i).getTitle())) {
                trackList.getResult().get(i).setType(title);
            } else {
                trackList.getResult().get(i).setType("");
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * No onError handler is set, and a reply whose isSuccess is false leaves the adapter
     * untouched, so after either failure the sheet stays empty.
     */
    private void getAudioTrackList(){
        OkGo.<String>get(MmkvManager.getString("audioListUrl"))
                .params("repertory_id", MmkvManager.getString("audioListRepertoryId"))
                .params("user_id", MmkvManager.getString("audioListUserId"))
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        trackList = new Gson().fromJson(response.body(), AudioTrackListBean.class);
                        if (trackList.isSuccess()){
                            adapter.setList(trackList.getResult());
                            // Marking runs after setList, so the rows it marks and redraws are the
                            // ones just loaded.
                            selectTrack(selectedTitle);
                        }
                    }
                });
    }

    @OnClick({R.id.view_audio_list_bottompop, R.id.tv_audio_list_bottompop_guanbi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_audio_list_bottompop_guanbi:
            case R.id.view_audio_list_bottompop:
                // Both bound views close the sheet the same way.
                dismiss();
                break;
        }
    }

    public interface ItemClickListener{
        void onItemClick(int pos, String title, String url, String coverImg);
    }

    public void setItemClick(ItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.audio_list_bottompop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        tvAudioListBottompop.setText("播放列表：" + MmkvManager.getString("audioListTitle"));

        adapter = new AudioTrackAdapter();
        rvAudioListBottompop.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAudioListBottompop.setAdapter(adapter);

        // Rows exist only after setList in the fetch callback, so trackList is already set by the
        // time a row is tapped. setItemClick must be called before any tap, since the listener is
        // called directly.
        adapter.setListener(new AudioTrackAdapter.TrackClickListener() {
            @Override
            public void onTrackClick(int pos, String title, String url, String coverImg) {
                selectTrack(title);
                itemClickListener.onItemClick(pos, title, url, coverImg);
            }
        });
        // Runs after the adapter is created, because the success callback writes into it.
        getAudioTrackList();

    }

}
