/*
 * Lists the stored browsing history in a RecyclerView and offers an edit mode that shows a bottom
 * bar (ll) with select-all and delete. selectedItems maps adapter positions to beans. It is filled
 * by the adapter's check callback and by the select-all button, while each HistoryBean's is flag
 * mirrors the checked state. Delete removes every selected bean through HistoryDaoManager and then
 * finishes, so the list is not redrawn in place.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import butterknife.BindView;
import butterknife.OnClick;

import com.lg.sweetjujubeopera.adapter.BrowsingHistoryAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.HistoryBean;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.utlis.HistoryDaoManager;
import com.lg.sweetjujubeopera.utlis.IndexStateListener;
import com.valsator.xiqu.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowsingHistoryActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    private HistoryDaoManager historyDaoManager;
    private BrowsingHistoryAdapter adapter;
    /**
     * The same value is pushed into the adapter through setEditMode. The tv_all branch reads the
     * adapter's static editMode instead of this field.
     */
    private boolean editMode = false;
    /**
     * Keys are list positions, so the same position can be stored only once. Its size is compared
     * with the list size to decide whether everything is selected.
     */
    private Map<Integer,HistoryBean> selectedItems = new HashMap<>();
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * The is flags set in onClick are set on this copy, not on the beans HistoryDaoManager
     * returned.
     */
    private List<HistoryBean> historyList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Chooses the tv_all branch: true clears the selection, false selects every item.
     */
    private boolean allSelected = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_browsing_history;
    }

    @Override
    protected void initData() {
        historyDaoManager = new HistoryDaoManager(this);
        adapter = new BrowsingHistoryAdapter();
        List<HistoryBean> allHistory = historyDaoManager.getAllHistory();

        // copy the stored history through a JSON round trip
        historyList = new Gson().fromJson(new Gson().toJson(allHistory),
                new TypeToken<List<HistoryBean>>() {
                }.getType());

        adapter.setList(historyList);


        DebugLogger.error("hui", new Gson().toJson(historyList));
        rv.setLayoutManager(new LinearLayoutManager(BrowsingHistoryActivity.this));
        rv.setAdapter(adapter);

        // index is the row position, and it is used both as the map key and to fetch the bean from
        // adapter.getData().
        adapter.setCheckListener(new IndexStateListener() {
            @Override
            public void onStateChanged(int index, boolean isChecked) {
                if (isChecked) {
                    selectedItems.put(index, adapter.getData().get(index));
                } else {
                    selectedItems.remove(index);
                }
                DebugLogger.error("hui",selectedItems.toString());

                // Any unchecked row resets the label to 全选. Only a checked row, when the map size
                // equals the data size, sets 取消全选. With three rows where rows 0 and 1 are checked,
                // row 2 leaves the label at 全选.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    HistoryBean select = adapter.getData().get(i);
                    if (select.is) {
                        if (selectedItems.size() == adapter.getData().size()){
                            allSelected = true;
                            tvAll.setText("取消全选");
                        }
                    } else {
                        tvAll.setText("全选");
                        allSelected = false;

                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_edit,R.id.tv_all,R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                // With no history the edit toggle does nothing, so the bottom bar never appears
                // for an empty list.
                if (historyList.size() == 0) {
                    return;
                }
                // Leaving edit mode unchecks every bean and removes keys 0 to size-1, which covers
                // every position key. It also hides the bar.
                if (editMode) {
                    editMode = false;
                    allSelected = false;
                    for (int i = 0; i < historyList.size(); i++) {
                        historyList.get(i).setIs(false);
                        selectedItems.remove(i);
                    }

                    adapter.setList(historyList);
                    tvAll.setText("全选");
                    ll.setVisibility(View.GONE);
                } else {
                    editMode = true;
                    ll.setVisibility(View.VISIBLE);
                }
                // The redraw comes after setEditMode so that every row reflects the new mode.
                adapter.setEditMode(editMode);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_all:
                // Select-all is ignored unless the adapter is in edit mode.
                if (!BrowsingHistoryAdapter.editMode){
                    return;
                }
                if (allSelected){
                    allSelected = false;
                    for (int i = 0; i < historyList.size(); i++) {
                        historyList.get(i).setIs(false);
                    }
                    selectedItems.clear();
                    adapter.setList(historyList);
                    tvAll.setText("全选");
                }else {
                    allSelected = true;
                    for (int i = 0; i < historyList.size(); i++) {
                        historyList.get(i).setIs(true);
                        // Every position is put into the map, so a following delete removes the
                        // whole history.
                        selectedItems.put(i,historyList.get(i));
                    }
                    adapter.setList(historyList);
                    tvAll.setText("取消全选");

                }
                break;
            case R.id.tv_delete:
                // Only beans still in the map are deleted. The screen then closes rather than
                // refreshing the list.
                for (HistoryBean selected : selectedItems.values()) {
                    historyDaoManager.delete(selected);
                }
                finish();
                break;
        }
    }
}
