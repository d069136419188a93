/*
 * Plain holder for the chapter file path, its charset name and the starting character offset that
 * PageFactory.openBook reads; id and name are only set here.
 */
package book_reader.db;

/**
 * 要打开的书（这里是一章的文本文件）
 */
public class BookList {
    private int id;
    private String bookname;
    private String bookpath;
    private long begin; //开始阅读的位置（字）
    private String charset;

    public void setId(int id) {
        this.id = id;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getBookpath() {
        return bookpath;
    }

    public void setBookpath(String bookpath) {
        this.bookpath = bookpath;
    }

    public long getBegin() {
        return begin;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public String getCharset() {
        return charset;
    }

    /**
     * The name goes to new String(bytes, charset), so an unknown name makes openBook fail with an
     * encoding exception.
     */
    public void setCharset(String charset) {
        this.charset = charset;
    }
}
