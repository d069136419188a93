/*
 * One selectable reason with a name and a selection flag, where 1 means selected and 2 means not
 * selected.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 章节报错的一个原因选项
 */
public class BookReportData {
    private String name;
    private int flag;// 1 选中  2 未选中

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance needs
     * both a name and a flag when it is built.
     */
    public BookReportData(String name, int flag) {
        this.name = name;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
