/*
 * Holds the parsed membership product list: a success flag, a title and entries that each pair a
 * price with a type, both kept as text. Fields have no setters, so their values come only from
 * deserialization, and ResultBean is Serializable so an entry can travel in a Bundle or Intent.
 */
package com.lg.sweetjujubeopera.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Membership products (getAllProduct).
 */
public class ProductPrice {

    private boolean success;
    private String title;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public String getTitle() {
        return title;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private String price;
        private String type;

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }
    }
}
