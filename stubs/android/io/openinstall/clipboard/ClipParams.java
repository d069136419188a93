package io.openinstall.clipboard;

// Stand-in for the OpenInstall SDK: clipboard item with install data (type 1 text, 2 HTML, 0 none)
public class ClipParams {

    private String htmlText;
    private String text;
    private int type;

    public String getHtmlText() {
        return htmlText;
    }

    public void setHtmlText(String htmlText) {
        this.htmlText = htmlText;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
