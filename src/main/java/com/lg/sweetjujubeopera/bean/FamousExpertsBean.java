/*
 * Response holder for a category's artists: a success flag plus entries with identity, display
 * text and the category they belong to, exposed through getters only.
 */
package com.lg.sweetjujubeopera.bean;

import java.util.List;

/**
 * Artists of a category (getXiQuArtistListByCategory).
 */
public class FamousExpertsBean {

    private boolean success;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private int id;
        private String name;
        private String icon;
        private String desp;
        /**
         * Field names stand as snake_case keys such as category_id; renaming a field changes the
         * key a name-based JSON mapper looks for.
         */
        private int category_id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesp() {
            return desp;
        }

        public int getCategory_id() {
            return category_id;
        }
    }
}
