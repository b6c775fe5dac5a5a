/*
 * greenDAO entity for one watched item; HistoryBeanDao maps each field to a column of HISTORY_BEAN
 * and builds instances through the all-arguments constructor when reading rows. Boxed fields may
 * be null and are stored as SQL NULL, while the primitive boolean is always written as 0 or 1.
 */
package com.lg.sweetjujubeopera.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 观看历史（greenDAO 实体，表 HISTORY_BEAN）。
 */
@Entity
public class HistoryBean {
    /**
     * A null id on insert lets SQLite assign the row id, which the DAO then writes back here; a
     * set id makes the insert use that key.
     */
    @Id
    private Long id;
    private String name;
    private String tag;
    private Integer nmu;
    private String video;
    private String img;
    private Long timedd;
    private String category_id;
    /**
     * Public and primitive, so it defaults to false and always has a value for the NOT NULL IS
     * column.
     */
    public boolean is;

    /**
     * Argument order matches the column order readEntity passes: index 0 is id and index 8 is is.
     */
    public HistoryBean(Long id, String name, String tag, Integer nmu, String video, String img,
                       Long timedd, String category_id, boolean is) {
        this.id = id;
        this.name = name;
        this.tag = tag;
        this.nmu = nmu;
        this.video = video;
        this.img = img;
        this.timedd = timedd;
        this.category_id = category_id;
        this.is = is;
    }

    /**
     * Leaves every boxed field null and is false; with the null id, an insert gets a new row id.
     */
    public HistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Integer getNmu() {
        return this.nmu;
    }

    public void setNmu(Integer nmu) {
        this.nmu = nmu;
    }

    public String getVideo() {
        return this.video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Long getTimedd() {
        return this.timedd;
    }

    public void setTimedd(Long timedd) {
        this.timedd = timedd;
    }

    public String getCategory_id() {
        return this.category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public boolean getIs() {
        return this.is;
    }

    public void setIs(boolean is) {
        this.is = is;
    }
}
