/*
 * Holds one selectable text entry: the text to show and whether that entry is selected, both
 * changeable through setters.
 */
package com.sc.karcher.banana_android.entitty;

public class DirectionShowedBean {
	private String showedContent;//显示的内容设置
	private boolean isSelected;//当前条目是否处于选中状态

	public DirectionShowedBean(String showedContent, boolean isSelected) {
		this.showedContent = showedContent;
		this.isSelected = isSelected;
	}

	public String getShowedContent() {
		return showedContent;
	}

	public void setShowedContent(String showedContent) {
		this.showedContent = showedContent;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}
}
