/*
 * One selectable amount option with a name and a flag. Here 2 means selected and 1 means not, the
 * reverse of BookReportData, so the two flags cannot share checks.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 打赏金额选项
 */
public class FictionData {
    private String name;
    private int falg;// 2 选中  1 未选中

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFalg() {
        return falg;
    }

    public void setFalg(int falg) {
        this.falg = falg;
    }
}
