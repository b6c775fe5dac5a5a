package com.lg.sweetjujubeopera.bean;

/**
 * One list entry: a view type and the item shown for it.
 */
public class Bean {
    private int type;
    private Object item;

    public Bean(int type, Object item) {
        this.type = type;
        this.item = item;
    }

    public int getType() {
        return type;
    }

    public Object getItem() {
        return item;
    }
}
