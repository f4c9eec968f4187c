/*
 * Tree node for a multi-level picker, holding an id, its text and its child nodes.
 */
package com.soldevio.recyclerwheelpicker.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 每一级的数据的封装
 */
public class Data {
    //文本对应的id
    public int id;
    //每一级的文本
    public String data;
    //每一级文本对应的所有的下一级的数据
    public List<Data> items;

    public Data() {
        // Children start as an empty list, so callers can add without a null check.
        items = new ArrayList<>();
    }

    public Data(int id, String data) {
        this();
        this.id = id;
        this.data = data;
    }
}
