/*
 * Saves, deletes and lists history records through the HistoryBeanDao taken from MyApp's DAO
 * session. Each constructor call stores that DAO in a static field shared by all instances, and
 * save broadcasts "save_success" after every write.
 */
package com.lg.sweetjujubeopera.utlis;

import android.content.Context;
import android.content.Intent;

import com.lg.sweetjujubeopera.app.MyApp;
import com.lg.sweetjujubeopera.bean.HistoryBean;
import com.lg.sweetjujubeopera.bean.HistoryBeanDao;

import java.util.List;

public class HistoryDaoManager {
    public static HistoryBeanDao historyBeanDao;
    private Context context;
    public HistoryDaoManager(Context context){
        this.context = context;
        historyBeanDao = MyApp.getDaoSession().getHistoryBeanDao();
    }

    public void delete(final HistoryBean historyBean){
        historyBeanDao.deleteByKey(historyBean.getId());
    }

    public void save(String id,
                     String name ,
                     String img_url ,
                     Integer total_episode ,
                     String category ,
                     String description ,
                     Long episodeNumber,
                     boolean showContinue
                     ){
        // The string id is parsed as the Long key and also stored as a field, so it must be
        // numeric; insertOrReplace makes a second save with the same id overwrite the earlier
        // record.
        HistoryBean historyBean = new HistoryBean(Long.valueOf(id),name,img_url,
                total_episode,category,description,episodeNumber,id,showContinue);
        historyBeanDao.insertOrReplace(historyBean);
        context.sendBroadcast(new Intent("save_success"));
    }

    public List<HistoryBean> getAllHistory() {
        return historyBeanDao.loadAll();
    }
}
