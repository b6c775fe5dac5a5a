/*
 * Holds the parsed list of repertories in one category: a success flag and, per entry, a numeric
 * id, a name, an icon and the category name. Fields have only getters, so values come from
 * deserialization.
 */
package com.lg.sweetjujubeopera.bean;

import java.util.List;

/**
 * Repertories of a category (getXiQuRepertoryListByCategory).
 */
public class RepertoireBean {

    private boolean success;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int repertory_id;
        private String repertory_name;
        private String icon;
        private String category_name;

        public int getRepertory_id() {
            return repertory_id;
        }

        public String getRepertory_name() {
            return repertory_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
