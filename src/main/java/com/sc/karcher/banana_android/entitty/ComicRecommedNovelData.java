package com.sc.karcher.banana_android.entitty;

/**
 * 分区更多书籍列表 (Book/getAreaMoreList): the same shape as the library's book list.
 */
public class ComicRecommedNovelData extends BookGetCategoryListData {
}
