/*
 * Shows one comic chapter at a time as a vertical list of page images and lets the reader move
 * between chapters, add or remove the book from their collection, report the book or open its
 * comments. initData takes book_id and the starting chapter number from the intent, sets up the
 * list, and starts two requests: doRead for the chapter pages and bookInfo for the title, the
 * total chapter count and the collect state. Every chapter change goes through doRead, which
 * updates number and replaces the pages only when the server says the chapter is readable. Paid or
 * logged-out answers show a prompt and keep the requested chapter in select_type_number, and
 * onResume requests it again when the user comes back. The next-chapter checks depend on
 * total_num, which stays empty until bookInfo has answered.
 */
package com.sc.karcher.banana_android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.min.RechargeActivity;
import com.sc.karcher.banana_android.adapter.ComicContentAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.ComicBookReadData;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 漫画阅读
 */
public class ComicReadContentActivity extends BaseActivity {

    @BindView(R.id.images_top_left_book)
    ImageView imagesTopLeftBook;
    @BindView(R.id.linear_images_top_left_book)
    LinearLayout linearImagesTopLeftBook;
    @BindView(R.id.images_comic_back_hall)
    ImageView imagesComicBackHall;
    @BindView(R.id.linear_images_comic_back_hall)
    LinearLayout linearImagesComicBackHall;
    @BindView(R.id.text_comic_content_chapter_title)
    TextView textComicContentChapterTitle;
    @BindView(R.id.linear_chasing_report)
    LinearLayout linearChasingReport;
    @BindView(R.id.linear_chasing_books)
    LinearLayout linearChasingBooks;
    @BindView(R.id.linear_chasing_books_all)
    LinearLayout linearChasingBooksAll;
    @BindView(R.id.text_comic_bottom_on)
    TextView textComicBottomOn;
    @BindView(R.id.linear_comic_bottom_on)
    LinearLayout linearComicBottomOn;
    @BindView(R.id.linear_comic_bottom_table)
    LinearLayout linearComicBottomTable;
    @BindView(R.id.icon_comic_bottom_collect)
    ImageView iconComicBottomCollect;
    @BindView(R.id.icon_comic_bottom_collect_text)
    TextView iconComicBottomCollectText;
    @BindView(R.id.linear_comic_bottom_collect)
    LinearLayout linearComicBottomCollect;
    @BindView(R.id.text_comic_bottom_last)
    TextView textComicBottomLast;
    @BindView(R.id.linear_comic_bottom_last)
    LinearLayout linearComicBottomLast;
    @BindView(R.id.linear_comic_bottom_comments)
    LinearLayout linearComicBottomComments;
    @BindView(R.id.linear_comic_content_bottom)
    LinearLayout linearComicContentBottom;
    @BindView(R.id.recycler_comic_reward)
    RecyclerView recyclerComicReward;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.linear_top_title)
    RelativeLayout linearTopTitle;
    @BindView(R.id.linear_top_title_two)
    LinearLayout linearTopTitleTwo;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Holds only the pages of the chapter on screen, because doRead clears it before adding a new
     * chapter. Its size is also used to tell whether anything has been shown yet.
     */
    ComicContentAdapter readAdapter;
    /**
     * Sent with every chapter, info and collect request, and passed on to the report, recharge and
     * comments screens.
     */
    String book_id;
    //当前章节
    int number;
    /**
     * The total chapter count as the server sends it, as text. It is parsed again at each
     * next-chapter check, so a non-numeric value would make those checks throw.
     */
    private String total_num;
    /**
     * The last book-info response. The collect button reads its is_collect value to choose between
     * join and remove.
     */
    private NewBookInfoData infoData;
    /**
     * The last doRead response, replaced by each answer. The prompt listeners read it later, so
     * they see whichever answer arrived most recently.
     */
    ComicBookReadData comicBookReadData;
    /**
     * The chapter a paid or logged-out answer refused. onResume reads it after the recharge or
     * login screen closes.
     */
    int select_type_number;
    //未登录时跳转登录页面后返回的标记
    int is_nologin = 1;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_comic_content;
    }

    @Override
    protected void initData() {
        // Views must be bound before anything below sets listeners or layout managers on them.
        ButterKnife.bind(this);
        book_id = getIntent().getStringExtra("book_id");
        // Integer.parseInt throws NumberFormatException if the "number" extra is missing or not a
        // whole number, so callers must always pass it as digits.
        number = Integer.parseInt(getIntent().getStringExtra("number"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerComicReward.setLayoutManager(layoutManager);
        readAdapter = new ComicContentAdapter(this);
        recyclerComicReward.setAdapter(readAdapter);
        // doRead and bookInfo are not chained, so their answers can arrive in either order. Until
        // bookInfo answers, the next-chapter actions only show the "no total" toast.
        doRead(number);
        bookInfo();
        initClickListeners();
        linearChasingReport.setOnClickListener(v -> {
            intent_map.clear();
            intent_map.put("book_id", book_id);
            // Reads number at the moment of the tap, so the report is for the chapter currently
            // shown and not the one first opened.
            intent_map.put("number", String.valueOf(number));
            DialogUtils.switchTo(this, BookReportActivity.class, intent_map);
        });
        scrolllister();
        springPageTurn();
    }

    /**
     * 下拉上一章，上拉下一章
     */
    private void springPageTurn() {
        // Pulling down at the top of the list asks for the previous chapter.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //无网络直接结束下拉
                if (isNetWork()) {
                    // Chapter numbers start at 1. For example, with number 3 this asks for chapter
                    // 2, while with number 1 it only shows the toast.
                    if (number >= 2) {
                        doRead(number - 1);
                        textComicBottomOn.setText("上一话");
                    } else {
                        textComicBottomOn.setText("没有了");
                        DialogUtils.showToast(ComicReadContentActivity.this, "没有上一章了哦~");
                    }
                    if (null != mSmartRefreshLayout) {
                        // The gesture is ended at once, before the request answers. The new pages
                        // arrive later through doRead's callback.
                        mSmartRefreshLayout.finishRefresh();
                    }
                } else {
                    if (null != mSmartRefreshLayout) {
                        mSmartRefreshLayout.finishRefresh();
                        DialogUtils.showToast(ComicReadContentActivity.this, getString(R.string.no_net_msg));
                    }
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //无网络直接结束上拉
                if (isNetWork()) {
                    //防止章节超过 后台返回章节范围
                    if (TextUtils.isEmpty(total_num)) {
                        ToastUtils.getInstance().showToast("未获取到总章节数");
                    } else if (number <= Integer.parseInt(total_num) - 1) {
                        doRead(number + 1);
                    } else {
                        DialogUtils.showToast(ComicReadContentActivity.this, "没有下一章啦~");
                    }
                    if (null != mSmartRefreshLayout) {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                } else {
                    if (null != mSmartRefreshLayout) {
                        mSmartRefreshLayout.finishLoadMore();
                        DialogUtils.showToast(ComicReadContentActivity.this, getString(R.string.no_net_msg));
                    }
                }
            }
        });
        //关闭自动加载更多
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
    }

    /**
     * 活动是否结束
     */
    private boolean isDestroy(Activity mActivity) {
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so on older versions only
        // isFinishing is checked.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    private void scrolllister() {
        recyclerComicReward.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide rejects loads started for a destroyed activity, so the listener returns
                // before calling Glide.with.
                if (isDestroy(ComicReadContentActivity.this)) {
                    return;
                }
                // Image requests are paused while the list is dragged or flinging and resumed once
                // it stops, so pages load only when the reader settles on them.
                switch (newState) {
                    //当屏幕停止滚动，加载图片
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(ComicReadContentActivity.this).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Glide.with(ComicReadContentActivity.this).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(ComicReadContentActivity.this).pauseRequests();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //竖向滑动，当手指上滑，隐藏，下滑显示
                if (dy < -30) {
                    //手指下滑，显示标题栏和底栏
                    linearTopTitle.setVisibility(View.VISIBLE);
                    linearComicContentBottom.setVisibility(View.VISIBLE);
                    linearTopTitleTwo.setVisibility(View.VISIBLE);
                    linearChasingBooksAll.setVisibility(View.VISIBLE);
                } else if (dy > 30) {
                    //手指上滑，隐藏标题栏和底栏
                    linearTopTitle.setVisibility(View.INVISIBLE);
                    // INVISIBLE keeps the bars' space in the layout, so hiding them does not shift
                    // the page list.
                    linearComicContentBottom.setVisibility(View.INVISIBLE);
                    linearTopTitleTwo.setVisibility(View.INVISIBLE);
                    linearChasingBooksAll.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * 阅读指定章节
     *
     * @param num 章节号
     */
    private void doRead(int num) {
        // net_map is shared with doCollect and is cleared first, so only this request's book and
        // chapter are sent.
        LoadingManager.getInstance().loadingDialogshow(this);
        net_map.clear();
        net_map.put("book_id", book_id);
        net_map.put("number", num + "");
        RxRequestManager.getInstance().getBookDoRead(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String data) {
                DebugModel.eLog("阅读漫画章节内容", data);
                comicBookReadData = JSON.parseObject(data, ComicBookReadData.class);
                // Codes handled are 1 with data (chapter returned), 2 (the server's message shown
                // as a toast) and 3 (not logged in). Any other answer changes nothing on screen.
                if (comicBookReadData.getCode() == 1 && comicBookReadData.getData() != null) {
                    // The title is set before the paid check, so for a refused chapter the title
                    // names it while the list still holds the previous chapter's pages.
                    textComicContentChapterTitle.setText(comicBookReadData.getData().getChapter_title());
                    //1不可阅读，需充值
                    String isCharge = comicBookReadData.getData().getIs_charge();
                    if ("1".equals(isCharge)) {
                        new AlertView("提示", "您的书币不足，是否前往充值？", "取消", new String[]{"确定"}, null, ComicReadContentActivity.this, AlertView.Style.Alert, (o, position) -> {
                            if (position == 0) {
                                // The refused chapter is remembered so that onResume can request
                                // it again after returning from the recharge screen; the screen
                                // stays open for that, so closing the prompt no longer finishes it.
                                select_type_number = num;
                                ((AlertView) o).setOnDismissListener(null);
                                intent_map.clear();
                                intent_map.put("book_id", book_id);
                                DialogUtils.switchTo(ComicReadContentActivity.this, RechargeActivity.class, intent_map);
                            }
                        }).setCancelable(true).setOnDismissListener(o -> {
                            // If nothing has been loaded yet, for example when the first chapter
                            // opened was paid, there is nothing to read, so cancelling the dialog
                            // closes the screen.
                            if (readAdapter.getData().size() >= 1) {
                                textComicContentChapterTitle.setText(comicBookReadData.getData().getChapter_title());
                            } else {
                                finish();
                            }
                        }).show();
                    } else {
                        //当前章节
                        number = num;
                        // Chapter 1 has no previous chapter, which this label reflects.
                        if (number == 1) {
                            textComicBottomOn.setText("没有了");
                        } else {
                            textComicBottomOn.setText("上一话");
                        }
                        // Clearing first makes the list hold one chapter only, rather than adding
                        // the new pages after the old ones.
                        readAdapter.getData().clear();
                        readAdapter.addData(comicBookReadData.getData().getContent());
                    }
                } else if (comicBookReadData.getCode() == 2) {
                    ToastUtils.getInstance().showToast(comicBookReadData.getMsg());
                } else if (comicBookReadData.getCode() == 3) {
                    // The login prompt follows the same pattern as the paid prompt. Confirming
                    // remembers the chapter for onResume, and cancelling with nothing loaded
                    // closes the screen.
                    new AlertView("提示", "你还尚未登录哦，是否前往登录?", "取消", new String[]{"确定"}, null, ComicReadContentActivity.this, AlertView.Style.Alert, (o, position) -> {
                        if (position == 0) {
                            // Setting this to 2 tells onResume to read select_type_number once
                            // when the user comes back from login, so closing the prompt must not
                            // finish the screen.
                            is_nologin = 2;
                            select_type_number = num;
                            ((AlertView) o).setOnDismissListener(null);
                            DialogUtils.switchTo(ComicReadContentActivity.this, LoginActivity.class);
                            // A code 3 answer may come without chapter data.
                            if (comicBookReadData.getData() != null) {
                                textComicContentChapterTitle.setText(comicBookReadData.getData().getChapter_title());
                            }
                        }
                    }).setCancelable(true).setOnDismissListener(o -> {
                        if (readAdapter.getData().size() >= 1) {
                            if (comicBookReadData.getData() != null) {
                                textComicContentChapterTitle.setText(comicBookReadData.getData().getChapter_title());
                            }
                        } else {
                            finish();
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * 获取书籍详情。
     */
    private void bookInfo() {
        // A separate map is used instead of the shared net_map, because this request starts right
        // after doRead in initData and must not clear or change doRead's parameters.
        Map<String, String> new_net_map = new HashMap<>();
        new_net_map.put("book_id", book_id);
        RxRequestManager.getInstance().getBookGetBookInfo(this, new_net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccessResponse(String data) {
                DebugModel.eLog("获取书籍详情", data);
                infoData = JSON.parseObject(data, NewBookInfoData.class);
                if (infoData != null && infoData.getData() != null) {
                    textMainTitleCenter.setText(infoData.getData().getName());
                    // This value becomes the upper bound for the pull-up and next-chapter checks.
                    total_num = infoData.getData().getChapter().getNum();
                    // is_collect 2 means not collected and 1 means collected. Any other value
                    // leaves the button as it was.
                    if (infoData.getData().getIs_collect() == 2) {
                        iconComicBottomCollect.setImageResource(R.mipmap.icon_comic_bottom_collect_nor);
                        iconComicBottomCollectText.setText("收藏");
                        iconComicBottomCollectText.setTextColor(getResources().getColor(R.color.font_color_ff));
                    } else if (infoData.getData().getIs_collect() == 1) {
                        iconComicBottomCollect.setImageResource(R.mipmap.icon_collect_select);
                        iconComicBottomCollectText.setText("已收藏");
                        iconComicBottomCollectText.setTextColor(Color.parseColor("#1593F8"));
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Three separate triggers can each reload a chapter here. A chapter picked elsewhere and
        // stored under is_select_number, a return from recharging, and a return from login.
        super.onResume();
        //有选中的章节时阅读该章节
        if (BaseApplication.getSharedHelper().getValue("is_select_number") != null &&
                !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("is_select_number"))) {
            doRead(Integer.parseInt(BaseApplication.getSharedHelper().getValue("is_select_number")));
            // The key is removed right after use, so the picked chapter is read only once and not
            // again on every later resume.
            BaseApplication.getSharedHelper().removeVauelBykey("is_select_number");
        }
        //充值返回  恢复充值之前阅读计划
        if (BaseApplication.getSharedHelper().getValue("is_book_money") != null &&
                !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("is_book_money")) &&
                BaseApplication.getSharedHelper().getValue("is_book_money").equals("1")) {
            // is_book_money "1" marks a finished recharge. Setting it to "2" afterwards makes the
            // refused chapter load once, not on each resume.
            doRead(select_type_number);
            BaseApplication.getSharedHelper().setValue("is_book_money", "2");
        }
        // is_nologin is set to 2 only by the login prompt's confirm button. It is reset to 1, so
        // returning to this screen later does not reload the chapter again.
        if (is_nologin == 2) {
            doRead(select_type_number);
            is_nologin = 1;
        }
    }

    private void initClickListeners() {
        //左侧标题点击左上的 返回按钮返回上一级
        linearMainTitleLeft.setOnClickListener(v -> ComicReadContentActivity.this.finish());
        //返回上一级 - 返回阅读前的页面
        linearImagesTopLeftBook.setOnClickListener(v -> ComicReadContentActivity.this.finish());
        //返回漫画大厅
        linearImagesComicBackHall.setOnClickListener(v -> {
            intent_map.clear();
            intent_map.put("tabIndex", "2");
            DialogUtils.switchTo(this, MainActivity.class, intent_map);
        });
        //上一话
        linearComicBottomOn.setOnClickListener(v -> {
            // The same previous-chapter rule as pulling down: chapter 1 only shows the toast.
            if (number >= 2) {
                doRead(number - 1);
                textComicBottomOn.setText("上一话");
            } else {
                textComicBottomOn.setText("没有了");
                DialogUtils.showToast(ComicReadContentActivity.this, "没有上一章了哦~");
            }
        });
        //目录- 返回上一页
        linearComicBottomTable.setOnClickListener(v -> ComicReadContentActivity.this.finish());
        //收藏
        linearComicBottomCollect.setOnClickListener(v -> {
            // A missing or empty user token counts as logged out, and the login prompt is shown
            // instead of sending a request.
            if (BaseApplication.getSharedHelper().getUsertoken() != null &&
                    !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
                // The tap decides between join and remove from the last book-info result; if
                // there is none yet, or is_collect is neither 1 nor 2, nothing is sent.
                int isCollect = infoData == null || infoData.getData() == null ? 0 : infoData.getData().getIs_collect();
                if (isCollect == 2) {
                    doCollect("join");
                } else if (isCollect == 1) {
                    doCollect("remove");
                }
            } else {
                // Unlike the chapter prompts, dismissing this one only logs, because the current
                // pages stay readable.
                new AlertView("提示", "你还尚未登录哦，是否前往登录?", "取消", new String[]{"确定"}, null, ComicReadContentActivity.this, AlertView.Style.Alert, (o, position) -> {
                    if (position == 0) {
                        DialogUtils.switchTo(ComicReadContentActivity.this, LoginActivity.class);
                    }
                }).setCancelable(true).setOnDismissListener(o -> Log.e("cancle", "取消")).show();
            }
        });
        //下一话
        linearComicBottomLast.setOnClickListener(v -> {
            //防止章节越界
            if (TextUtils.isEmpty(total_num)) {
                ToastUtils.getInstance().showToast("未获取到总章节数");
            } else if (number <= Integer.parseInt(total_num) - 1) {
                doRead(number + 1);
            } else {
                DialogUtils.showToast(ComicReadContentActivity.this, "没有下一章啦~");
            }
        });
        //评论
        linearComicBottomComments.setOnClickListener(v -> {
            intent_map.clear();
            intent_map.put("book_id", book_id);
            // The book name, cover and chapter count come from the last book-info response, if
            // one has arrived.
            if (infoData != null && infoData.getData() != null) {
                intent_map.put("book_name", infoData.getData().getName());
                intent_map.put("book_images", infoData.getData().getCover());
                // Without a book-info response yet, only book_id is passed on to the comments
                // screen.
                intent_map.put("book_num", infoData.getData().getChapter().getNum());
            }
            DialogUtils.switchTo(ComicReadContentActivity.this, AllCommentsActivity.class, intent_map);
        });
    }

    /**
     * 收藏 /移除
     */
    private void doCollect(String event) {
        // Like doRead, this reuses the shared net_map, clearing it so only book_id and event are
        // sent.
        LoadingManager.getInstance().loadingDialogshow(this);
        net_map.clear();
        net_map.put("book_id", book_id);
        net_map.put("event", event);
        RxRequestManager.getInstance().getBookDoCollect(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String data) {
                DebugModel.eLog("收藏结果", data);
                GeneralPurposeData generalPurposeData = JSON.parseObject(data, GeneralPurposeData.class);
                // Success needs both code 1 and the message "ok". Any other answer leaves the
                // button as it was.
                if (generalPurposeData.getCode() == 1 && generalPurposeData.getMsg().equals("ok")) {
                    // The button is switched at once from the event sent, without waiting for the
                    // refreshed book info.
                    if (event.equals("remove")) {
                        DialogUtils.showToast(ComicReadContentActivity.this, "取消收藏成功");
                        iconComicBottomCollect.setImageResource(R.mipmap.icon_collect_nor);
                        iconComicBottomCollectText.setText("收藏");
                        iconComicBottomCollectText.setTextColor(getResources().getColor(R.color.font_color_ff));
                    } else if (event.equals("join")) {
                        DialogUtils.showToast(ComicReadContentActivity.this, "收藏成功");
                        iconComicBottomCollect.setImageResource(R.mipmap.icon_collect_select);
                        iconComicBottomCollectText.setText("已收藏");
                        iconComicBottomCollectText.setTextColor(getResources().getColor(R.color.font_color_ff6000));
                    }
                    // Book info is fetched again so that infoData.is_collect matches the new
                    // state. Otherwise the next tap would read the old value and send the same
                    // event again.
                    bookInfo();
                } else if (generalPurposeData.getCode() == 3) {
                    // A not-logged-in answer is passed to the inherited nologin handler.
                    nologin(null);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
