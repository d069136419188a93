/*
 * One filter tag with an int id, a name and a selection flag.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 书库筛选标签
 */
public class TypeTextBean {
    private int id;
    private String name;
    /**
     * A new object holds 0, which is neither selected nor unselected, until the flag is set.
     */
    private int flag_type;// 1 选中  2 未选中

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFlag_type() {
        return flag_type;
    }

    public void setFlag_type(int flag_type) {
        this.flag_type = flag_type;
    }
}
