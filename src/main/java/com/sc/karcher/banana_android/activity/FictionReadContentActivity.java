/*
 * Displays one novel chapter at a time in a paged reader, taking the text from a downloaded book
 * directory or from the server, and lets the reader change chapter, theme colour and font size, or
 * buy and download the whole book. After storage permission is granted, onGranted reads the book
 * id and chapter number from the intent and calls doRead, which picks the offline or the online
 * source. Both sources end in showContent, which writes the chapter as a text file, opens it in
 * the page factory and reapplies the saved colour. The fields number, total_num and book_content
 * carry the current chapter, the chapter count and the last online text between callbacks, and
 * onResume calls doRead again after a recharge or login detour. Downloading runs in a fixed order:
 * cost query, chapter list fetch and store, confirming request, zip download, unzip, then an entry
 * in the downloaded-books list.
 */
package com.sc.karcher.banana_android.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import book_reader.config.Config;
import book_reader.db.BookList;
import book_reader.util.PageFactory;
import book_reader.view.PageWidget;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.sc.karcher.banana_android.DownedBookFileUtil;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.min.RechargeActivity;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.base.PermissonListener;
import com.sc.karcher.banana_android.entitty.BookGetChapterListData;
import com.sc.karcher.banana_android.entitty.DownFileInfo;
import com.sc.karcher.banana_android.entitty.DownloadedBookInfo;
import com.sc.karcher.banana_android.entitty.FictionDoReadData;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.FileUtils;
import com.sc.karcher.banana_android.view.CommenDialogFragment;
import com.sc.karcher.banana_android.view.CustomLinearLayout;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
*小说阅读
 */
public class FictionReadContentActivity extends BaseActivity
{
    /**
     * Current chapter, counted from 1. It changes only when a chapter is actually delivered, so
     * previous and next navigation always starts from the last chapter shown.
     */
    int number;
    /**
     * Book id read from the "book_id" intent extra in onGranted. It keys the server requests, the
     * downloaded-book directory and the stored lists.
     */
    String book_id;
    /**
     * Text of the last chapter received online. The prompt dismiss listeners close the reader
     * while it is still null or empty. Offline reads never set it.
     */
    String book_content;
    private WebSettings mWebSettings;
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_top_title_two)
    LinearLayout linearTopTitleTwo;
    @BindView(R.id.images_top_white_tags)
    ImageView mImagesTopWhiteTags;
    @BindView(R.id.images_top_bbca_tags)
    ImageView mImagesTopBbcaTags;
    @BindView(R.id.images_top_dedb_tags)
    ImageView mImagesTopDedbTags;
    @BindView(R.id.images_top_ccac_tags)
    ImageView mImagesTopCcacTags;
    @BindView(R.id.images_top_bfcbf_tags)
    ImageView mImagesTopBfcbfTags;
    @BindView(R.id.images_top_4caf_tags)
    ImageView mImagesTop4cafTags;
    @BindView(R.id.images_top_black_tags)
    ImageView mImagesTopBlackTags;
    @BindView(R.id.linear_top_set)
    LinearLayout linearTopSet;
    @BindView(R.id.text_previous_chapter)
    TextView textPreviousChapter;
    @BindView(R.id.text_next_chapter)
    TextView textNextChapter;
    @BindView(R.id.text_font_reduction)
    TextView textFontReduction;
    @BindView(R.id.text_font_increase)
    TextView textFontIncrease;
    /**
     * Both mConfig and mPageFactory are created in pageWidget, so they stay null until the first
     * chapter is shown. This is why colorChange wraps its use of them in a try block.
     */
    private Config mConfig;
    private PageFactory mPageFactory;
    @BindView(R.id.root_view)
    CustomLinearLayout mRootView;
    @BindView(R.id.down_novel_text_view)
    TextView downNovelTextView;
    @BindView(R.id.linear_table_of_contents)
    LinearLayout mLinearTableOfContents;
    @BindView(R.id.text_table_of_contents)
    TextView mTextTableOfContents;
    @BindView(R.id.page_widget)
    PageWidget mPageWidget;

    @BindView(R.id.fiction_read_bottom)
    LinearLayout fictionReadBottom;
    /**
     * Tip overlay shown only on the first visit; a tap on it hides it.
     */
    @BindView(R.id.tip_container)
    View mTipContainer;

    int select_type_number; //待付费或待登录后重新阅读的章节

    /**
     * Top bar that invisibleSetting and visibleSetting slide in and out.
     */
    @BindView(R.id.top_container)
    View mTopContainer;
    @BindView(R.id.linear_previous_chapter)
    LinearLayout mLinearPreviousChapter;
    @BindView(R.id.linear_next_chapter)
    LinearLayout mLinearNextChapter;

    @BindView(R.id.feed_back_text_view)
    TextView mFeedBackTextView;
    /**
     * Chapter count held as a string. doRead fills it from the directory size on the offline path,
     * and bookInfo fills it from the book details online. nextChapter refuses to move while it is
     * empty.
     */
    private String total_num;
    /**
     * Book details loaded by bookInfo. downBookZipFinished takes the name, cover and id for the
     * downloaded-books entry from it.
     */
    private NewBookInfoData mBookInfoData; //书籍详情

    @BindView(R.id.linear_chasing_report)
    LinearLayout mLinearChasingReport;
    int book_info_flag = 1; //是否获取书籍信息
    int is_nologin = 1; //1是没有提示未登录，2是提示了
    /**
     * Defaults to "10" and is replaced by a non-empty "type" intent extra. doRead takes its own
     * int type argument instead of this field.
     */
    private String type = "10";
    /**
     * Whether the top and bottom bars are currently slid in. Each centre tap toggles it.
     */
    private boolean mSettingVisible = false;
    /**
     * Time of the last "first page" toast. preChapter uses it to show that toast at most once per
     * second.
     */
    long lastShowTime = 0;

    /**
     * Slides the top bar up and the bottom bar down by their own heights over 300 ms. The views
     * stay VISIBLE and are only moved off screen, so visibleSetting can animate them back from the
     * same offsets.
     */
    private void invisibleSetting() {
        mSettingVisible = false;
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mTopContainer, "translationY", 0, -mTopContainer.getHeight());
        objectAnimator1.setDuration(300);
        objectAnimator1.start();
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(fictionReadBottom, "translationY", 0, fictionReadBottom.getHeight());
        objectAnimator2.setDuration(300);
        objectAnimator2.start();
    }

    /**
     * Reverse of invisibleSetting. It forces both bars visible, then animates translationY from
     * the off-screen offset back to 0 over 300 ms.
     */
    private void visibleSetting() {
        mSettingVisible = true;
        mTopContainer.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mTopContainer, "translationY", -mTopContainer.getHeight(), 0);
        objectAnimator1.setDuration(300);
        objectAnimator1.start();


        fictionReadBottom.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(fictionReadBottom, "translationY", fictionReadBottom.getHeight(), 0);
        objectAnimator2.setDuration(300);
        objectAnimator2.start();
    }


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_fiction_read_content;
    }

    /**
     * Requests the given runtime permissions. All reader setup happens only in onGranted. On
     * denial the user is offered the system settings page, and the process exits whichever button
     * is pressed.
     */
    public void Permissionsdetect(String[] strings) {
        requestRuntimePermison(strings, new PermissonListener() {
            @Override
            public void onGranted() {

                // Views are bound again here before the setup below uses them.
                ButterKnife.bind(FictionReadContentActivity.this);
                // Set true here and kept true until showContent sets it false, once the first
                // chapter is on screen.
                mRootView.intercept = true;
                book_id = getIntent().getStringExtra("book_id");
                // The "number" extra must be a decimal string, because Integer.parseInt throws
                // NumberFormatException on null or any other text.
                number = Integer.parseInt(getIntent().getStringExtra("number"));
                if (getIntent().getStringExtra("type") != null && !TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                    type = getIntent().getStringExtra("type");
                }
                textMainTitleRight.setText("全集");

                // An empty stored value means this is the first visit: the tip is shown and
                // "false" is stored, so later visits hide it.
                String isFirst = BaseApplication.getSharedHelper().getValue("first_in_content");

                if (TextUtils.isEmpty(isFirst)) {
                    mTipContainer.setVisibility(View.VISIBLE);
                    BaseApplication.getSharedHelper().setValue("first_in_content", "false");
                } else {
                    mTipContainer.setVisibility(View.GONE);
                }

                mTipContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipContainer.setVisibility(View.GONE);
                    }
                });

                // Opens the requested chapter with request type 1, which sends no is_sure flag.
                doRead(1, number);
            }


            @Override
            public void onDenide(List<String> denidePression) {
                Log.i("cf","授权失败----ondenide");
                CommenDialogFragment dialogFragment = new CommenDialogFragment();
                // The dialog cannot be cancelled, so one of its two buttons decides. The negative
                // button exits at once; the positive button opens the app's settings page and then
                // exits.
                dialogFragment.setAbOnclickLisetener(Objects.requireNonNull(dialogFragment).new AhintcommenClickMethod(){
                    @Override
                    public void onClickNegative() {
                        super.onClickNegative();
                        System.exit(0);
                    }

                    @Override
                    public void onClickPositive() {
                        super.onClickPositive();
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // GINGERBREAD (level 9) and FROYO (level 8) are adjacent, so exactly one
                        // branch applies. Newer systems use the app-details settings action with a
                        // package URI, and older ones use the legacy installed-app-details screen.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                            localIntent.setAction("android.intent.action.VIEW");
                            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(localIntent);
                        // The process exits right after launching settings. The settings screen
                        // still runs, in its own task, because of FLAG_ACTIVITY_NEW_TASK.
                        System.exit(0);
                    }

                    @Override
                    public void onResumeTodo(CommenDialogFragment dialog) {

                        super.onResumeTodo(dialog);
                        dialog.setContent("是否前往设置权限?");
                    }
                });
                dialogFragment.setCancelable(false);
                dialogFragment.show(getFragmentManager(),"splashactivity");
            }
        });
    }

    @Override
    protected void initData() {
        // Storage read and write permissions gate all other setup; see Permissionsdetect.
        Permissionsdetect(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});

    }


    /**
     * Converts the chapter HTML to plain text, saves it as a UTF-8 text file and opens that file
     * in a new PageFactory bound to mPageWidget. Page-edge callbacks are wired to chapter changes,
     * and taps to the setting bars.
     */
    private void pageWidget(int number, String book_content) {

        Log.i("rrrr", book_content+"");
        // A throwaway TextView turns the Spanned into a plain string. fromHtml ends paragraphs
        // with a blank line, and each "\n\n" pair becomes one "\r\n", so two paragraphs end up
        // separated by a single line break.
        TextView textView = new TextView(FictionReadContentActivity.this);
        Spanned spanned = Html.fromHtml(book_content);
        textView.setText(spanned);
        book_content = textView.getText().toString().replaceAll("\n\n", "\r\n");
        Log.i("rrrr", book_content);

        String textFileName = "第" + number + "章.txt";
        // Each chapter gets its own folder under filesDir/temp named <book_id>_<number>; for
        // example, book 42 chapter 3 is written to temp/42_3/第3章.txt. FileOutputStream truncates
        // the file, so revisiting a chapter rewrites it.
        File file = new File(getFilesDir() + "/temp/" + book_id + "_" + number, textFileName);
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        //生成文件
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // getBytes() uses the platform default charset, which on Android is UTF-8 and matches
            // the charset given to BookList below. A failed write is only logged, and openBook
            // still runs on whatever file exists.
            fos.write(book_content.getBytes());
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Config.createConfig(this);
        mConfig = Config.getInstance();
        // Background type 0 is only a starting value; showContent applies the saved colour through
        // loadUpdateColor right after this method returns.
        mConfig.setBookBg(0);//先设置默认的背景


        /**
         * 设置翻页的模式
         */
        mPageWidget.setPageMode(mConfig.getPageMode());
        // A new factory is created for every chapter, so the listener and the page widget are
        // attached again each time.
        mPageFactory = PageFactory.createPageFactory(this);
        mPageFactory.setListener(new PageFactory.Listener()//翻到首尾页时切换章节
        {
            @Override
            public void flipWhenLastPage() //翻到阅读的最后一页后自动加载下一章的内容
            {
                // Without network the chapter can still change if the book has been downloaded.
                // Otherwise a no-network toast is shown and the chapter stays the same.
                if (!isNetWork() && !DownedBookFileUtil.bookFileDirIsExist(book_id)) {
                    DialogUtils.showToast(FictionReadContentActivity.this, getString(R.string.no_net_msg));
                } else {
                    nextChapter();
                }
            }

            @Override
            public void flipWhenFirstPage() {
                if (!isNetWork() && !DownedBookFileUtil.bookFileDirIsExist(book_id)) {
                    DialogUtils.showToast(FictionReadContentActivity.this, getString(R.string.no_net_msg));
                } else {
                    preChapter();
                }
            }
        });
        mPageFactory.setPageWidget(mPageWidget);
        try {
            BookList book = new BookList();
            book.setBegin(0);
            book.setBookname(file.getName());
            book.setBookpath(file.getAbsolutePath());
            book.setCharset("UTF-8");
            // The chapter number serves as the BookList id, and reading starts at offset 0.
            book.setId(number);
            mPageFactory.openBook(book);
        } catch (IOException e) {
            e.printStackTrace();
        }


        mPageWidget.setTouchListener(new PageWidget.TouchListener() {

            @Override
            public void center() {

                // A tap in the centre area toggles the top and bottom bars.
                if (mSettingVisible) {
                    invisibleSetting();
                } else {
                    visibleSetting();
                }
            }

            @Override
            public Boolean prePage() {
                Log.e("setTouchListener", "prePage");
                // The page is turned first. The result is then false if the factory now sits on
                // its first page, and true otherwise; nextPage does the same check for the last
                // page.
                mPageFactory.prePage();
                if (mPageFactory.isfirstPage()) {
                    return false;
                }
                return true;
            }

            @Override
            public Boolean nextPage() {
                Log.e("setTouchListener", "nextPage");
                mPageFactory.nextPage();
                if (mPageFactory.islastPage()) {
                    return false;
                }
                return true;
            }

            @Override
            public void cancel() {
                mPageFactory.cancelPage();
            }
        });
    }

    /**
     * Shows chapter number of book_id and prefers the downloaded copy. When the book directory
     * exists, the chapter is read from <number>.html in it. Otherwise it is requested online with
     * the given request type.
     */
    private void doRead(final int type, final int number) {
        if (DownedBookFileUtil.bookFileDirIsExist(book_id)) {
            downNovelTextToSuc();
            final File BookFileDir = DownedBookFileUtil.getBookFileDir(book_id);
            final File bookChapterFile = new File(BookFileDir, number + ".html");
            // On the offline path, the chapter total is the number of files in the book directory,
            // one per chapter, less the chapter list (book_directory_info) kept there too.
            total_num = DownedBookFileUtil.getBookFileDir(book_id).listFiles().length - 1 + "";
            // Posting with zero delay runs showContent on a later pass of the main looper, after
            // doRead has returned. The reading record and the number update below happen first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showContent(FileUtils.readerFileToString(bookChapterFile.getAbsolutePath()), number);
                }
            }, 0);
            recordChapterReadRecent(number);
            this.number = number;
        } else {
            onLineRequestContent(type, number);
        }
    }

    /**
     * Updates this book's entry in the downloaded-books list with the chapter name and the current
     * time, moves the entry to the front, and sets the chapter name as the title. Names come from
     * the stored chapter list indexed from 0, so chapter 3 is entry 2. Any failure, such as a
     * missing list or an index past its end, is caught and leaves the title unchanged.
     */
    private void recordChapterReadRecent(int number) {
        try {
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date_str = format.format(date); //当前时间
            ArrayList<BookGetChapterListData.ListBean> chaptesList = BookGetChapterListData.readStoreInfo(book_id);
            String chapter_name = chaptesList.get(number - 1).getName();
            ArrayList<DownloadedBookInfo> downedBookInfos = DownloadedBookInfo.readStoreInfo();
            // Only the first entry with a matching id is moved. The loop breaks right after the
            // remove and add, because continuing a for-each over an ArrayList that was
            // structurally changed throws ConcurrentModificationException.
            for (DownloadedBookInfo downedBookInfo : downedBookInfos) {
                if (!downedBookInfo.getBook_id().equals(book_id)) {
                    continue;
                }
                downedBookInfos.remove(downedBookInfo);
                downedBookInfo.setChapter_name(chapter_name);
                downedBookInfo.setNumber(number);
                downedBookInfo.setCreate_time(date_str);
                downedBookInfos.add(0, downedBookInfo);//放到最前
                DownloadedBookInfo.writeStoreInfo(downedBookInfos);
                break;
            }
            // The title is set even when the book has no entry in the downloaded list.
            textMainTitleCenter.setText(chapter_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the download button as finished: it shows the success text and icon, and clicks on it
     * are disabled.
     */
    private void downNovelTextToSuc() {
        downNovelTextView.setText("成功");
        Drawable leftIcon = getResources().getDrawable(R.mipmap.down_book_icon_suc);
        leftIcon.setBounds(0, 0,
                leftIcon.getMinimumWidth(),
                leftIcon.getMinimumHeight());
        downNovelTextView.setCompoundDrawables(leftIcon, null, null, null);
        downNovelTextView.setClickable(false);
    }

    /**
     * 在线请求阅读章节内容
     *
     * @param type    请求类型，为4时附带is_sure参数
     * @param number  阅读的章节
     */
    private void onLineRequestContent(final int type, final int number) {
        // net_map is a shared field. It is cleared so that keys such as is_sure from an earlier
        // request are not sent again.
        net_map.clear();
        net_map.put("book_id", book_id);
        net_map.put("number", number + "");
        if (type == 4) {
            net_map.put("is_sure", "1");
        }

        RxRequestManager.getInstance().getBookDoRead(FictionReadContentActivity.this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("阅读章节内容", response);
                FictionDoReadData mFictionDoReadData = JSON.parseObject(response, FictionDoReadData.class);
                int code = mFictionDoReadData.getCode();
                // A chapter is shown only for code 1 with the message "ok" and non-null data. Code
                // 2 shows the server message, code 3 asks the user to log in, and any other
                // response does nothing.
                if (code == 1 && mFictionDoReadData.getMsg().equals("ok") && mFictionDoReadData.getData() != null) {
                    // The book details are fetched once, after the first delivered chapter.
                    // book_info_flag then stays 2 for the life of the activity.
                    if (book_info_flag == 1) {
                        bookInfo();
                        book_info_flag = 2;
                    }

                    textMainTitleCenter.setText(mFictionDoReadData.getData().getChapter_title());
                    String isCharge = mFictionDoReadData.getData().getIs_charge();
                    // An is_charge of "1" means the chapter text was not delivered. The title
                    // already shows the chapter name, but book_content and number stay unchanged.
                    if ("1".equals(isCharge)) {
                        //需要付费，弹出需要付费提示
                        new AlertView("提示", "您的余额不足，是否前往充值?", "取消", new String[]{"确定"}, null, FictionReadContentActivity.this, AlertView.Style.Alert, (o, position) -> {
                            // Position 0 is the single "确定" entry. The chapter is remembered so
                            // onResume can request it again once "is_book_money" is set to "1";
                            // the reader stays open for that, so closing the prompt no longer
                            // finishes it.
                            if (position == 0) {
                                select_type_number = number;
                                ((AlertView) o).setOnDismissListener(null);
                                intent_map.clear();
                                intent_map.put("book_id", book_id);
                                DialogUtils.switchTo(FictionReadContentActivity.this, RechargeActivity.class, intent_map);
                            }
                        }).setCancelable(true).setOnDismissListener(o -> {
                            // If no chapter text has been loaded yet, cancelling the prompt leaves
                            // nothing to read, so the activity closes.
                            if (book_content == null || TextUtils.isEmpty(book_content)) {
                                finish();
                            }
                        }).show();
                    } else {
                        // Only a delivered chapter updates number, so a failed or charged request
                        // leaves navigation on the previous chapter.
                        book_content = mFictionDoReadData.getData().getContent();
                        FictionReadContentActivity.this.number = number;
                        showContent(book_content, FictionReadContentActivity.this.number);
                    }
                } else if (code == 2) {
                    ToastUtils.getInstance().showToast(mFictionDoReadData.getMsg());
                } else if (code == 3) {
                    //未登录，弹出登录提示
                    new AlertView("提示", "你还尚未登录哦，是否前往登录?", "取消", new String[]{"确定"}, null, FictionReadContentActivity.this, AlertView.Style.Alert, (o, position) -> {
                        if (position == 0) {
                            is_nologin = 2;
                            // Setting is_nologin to 2 makes onResume retry select_type_number when
                            // the user comes back from the login screen, so closing the prompt must
                            // not finish the reader.
                            select_type_number = number;
                            ((AlertView) o).setOnDismissListener(null);
                            DialogUtils.switchTo(FictionReadContentActivity.this, LoginActivity.class);
                        }
                    }).setCancelable(true).setOnDismissListener(o -> {
                        if (book_content == null || TextUtils.isEmpty(book_content)) {
                            finish();
                        }
                    }).show();

                }
            }
        });

    }

    /**
     * Displays the text of the given chapter, then applies the stored theme code (1 to 7, or 1
     * when none is stored). Finally it clears the root view's intercept flag that onGranted set.
     */
    final void showContent(String book_content, final int number) {
        pageWidget(number, book_content);

        if (BaseApplication.getSharedHelper().getValue("book_read_color") != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("book_read_color"))) {
            loadUpdateColor(Integer.parseInt(BaseApplication.getSharedHelper().getValue("book_read_color")));
        } else {
            loadUpdateColor(1);
        }
        mRootView.intercept = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds views so the download button can be marked finished when a downloaded copy of the
        // book already exists.
        ButterKnife.bind(this);
        if (DownedBookFileUtil.bookFileDirIsExist(book_id)) {
            downNovelTextToSuc();
        }

    }

    /**
     * Applies one of seven reader themes by code; the code is the same one stored under
     * "book_read_color". Codes 1, 2, 3 and 7 go through colorChange, which also switches the page
     * background (types 3, 0, 1 and 2) and the button backgrounds. Codes 4 to 6 only recolour the
     * bars and their texts here. Any other code changes nothing.
     */
    public void loadUpdateColor(int type) {
        switch (type) {
            case 1: //白
                colorChange(R.color.font_color_ff, R.color.gallery_black, R.drawable.images_top_white_tags, 3);
                break;
            case 2:
                colorChange(R.color.font_color_b6b2ca, R.color.gallery_white, R.drawable.images_top_bbca_tags, 0);
                break;
            case 3:
                colorChange(R.color.font_color_ded0b, R.color.gallery_white, R.drawable.images_top_dedb_tags, 1);
                break;
            case 4:
                linearTopTitleTwo.setBackgroundResource(R.color.font_color_c1cac1);
                textMainTitleCenter.setTextColor(getResources().getColor(R.color.gallery_black));
                linearTopSet.setBackgroundResource(R.color.font_color_c1cac1);
                linearTopTitleTwo.setBackgroundResource(R.color.font_color_c1cac1);
                fictionReadBottom.setBackgroundResource(R.color.font_color_c1cac1);
                textPreviousChapter.setTextColor(getResources().getColor(R.color.font_color_ff));
                textNextChapter.setTextColor(getResources().getColor(R.color.font_color_ff));
                textFontReduction.setTextColor(getResources().getColor(R.color.font_color_ff));
                textFontIncrease.setTextColor(getResources().getColor(R.color.font_color_ff));

                // These two lines override the font_color_ff set just above, so in this theme the
                // font buttons end up white.
                textFontReduction.setTextColor(getResources().getColor(R.color.gallery_white));
                textFontIncrease.setTextColor(getResources().getColor(R.color.gallery_white));
                downNovelTextView.setTextColor(getResources().getColor(R.color.gallery_white));
                break;
            case 5:
                linearTopTitleTwo.setBackgroundResource(R.color.font_color_bf7cbf);
                textMainTitleCenter.setTextColor(getResources().getColor(R.color.gallery_black));
                linearTopSet.setBackgroundResource(R.color.font_color_bf7cbf);
                linearTopTitleTwo.setBackgroundResource(R.color.font_color_bf7cbf);
                fictionReadBottom.setBackgroundResource(R.color.font_color_bf7cbf);
                textPreviousChapter.setTextColor(getResources().getColor(R.color.font_color_ff));
                textNextChapter.setTextColor(getResources().getColor(R.color.font_color_ff));
                textFontReduction.setTextColor(getResources().getColor(R.color.font_color_ff));
                textFontIncrease.setTextColor(getResources().getColor(R.color.font_color_ff));

                downNovelTextView.setTextColor(getResources().getColor(R.color.font_color_ff));
                break;
            case 6:
                linearTopTitleTwo.setBackgroundResource(R.color.font_color_4caf);
                textMainTitleCenter.setTextColor(getResources().getColor(R.color.gallery_black));
                linearTopSet.setBackgroundResource(R.color.font_color_4caf);
                linearTopTitleTwo.setBackgroundResource(R.color.font_color_4caf);
                fictionReadBottom.setBackgroundResource(R.color.font_color_4caf);
                textPreviousChapter.setTextColor(getResources().getColor(R.color.font_color_ff));
                textNextChapter.setTextColor(getResources().getColor(R.color.font_color_ff));
                textFontReduction.setTextColor(getResources().getColor(R.color.font_color_ff));
                textFontIncrease.setTextColor(getResources().getColor(R.color.font_color_ff));

                downNovelTextView.setTextColor(getResources().getColor(R.color.font_color_ff));
                break;
            case 7: //黑
                colorChange(R.color.font_color_2e2f2d, R.color.gallery_white, R.drawable.images_top_black_tags, 2);
                break;
        }
    }

    /**
     * Applies a theme. topBgColor colours the bars, textColor colours every bar label, textChange
     * is the drawable behind the font and download buttons, and readerBgType selects the page
     * background.
     */
    private void colorChange(int topBgColor, int textColor, int textChange, int readerBgType) {
        // mConfig and mPageFactory are null until pageWidget has run. The exception is swallowed
        // so the bar colours are still applied before any chapter is open.
        try {
            // 页面背景切换
            mConfig.setBookBg(readerBgType);
            mPageFactory.changeBookBg(readerBgType);
        } catch (Exception e) {
        }

        linearTopTitleTwo.setBackgroundResource(topBgColor);
        textMainTitleCenter.setTextColor(getResources().getColor(textColor));
        mFeedBackTextView.setTextColor(getResources().getColor(textColor));

        linearTopSet.setBackgroundColor(getResources().getColor(topBgColor));
        fictionReadBottom.setBackgroundResource(topBgColor);
        textPreviousChapter.setTextColor(getResources().getColor(textColor));
        mTextTableOfContents.setTextColor(getResources().getColor(textColor));
        textNextChapter.setTextColor(getResources().getColor(textColor));
        textFontReduction.setTextColor(getResources().getColor(textColor));
        textFontIncrease.setTextColor(getResources().getColor(textColor));
        downNovelTextView.setTextColor(getResources().getColor(textColor));

        // Only the white theme (code 1) passes font_color_ff, so only that theme gets the second
        // download icon; every other theme gets the first.
        if (topBgColor == R.color.font_color_ff) {
            Drawable drawable = getResources().getDrawable(R.mipmap.down_book_icon_2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            downNovelTextView.setCompoundDrawables(drawable, null, null, null);

        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.down_book_icon_1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            downNovelTextView.setCompoundDrawables(drawable, null, null, null);
        }

        textFontIncrease.setBackgroundResource(textChange);
        textFontReduction.setBackgroundResource(textChange);
        downNovelTextView.setBackgroundResource(textChange);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A chapter number stored under "is_select_number" is opened once. The key is then
        // removed, so later resumes do not open it again.
        if (BaseApplication.getSharedHelper().getValue("is_select_number") != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("is_select_number"))) {
            doRead(1, Integer.parseInt(BaseApplication.getSharedHelper().getValue("is_select_number")));
            BaseApplication.getSharedHelper().removeVauelBykey("is_select_number");
        }

        // A value of "1" marks a completed recharge. The chapter that hit the payment prompt is
        // requested again, and the flag is set to "2" so this fires only once.
        if (BaseApplication.getSharedHelper().getValue("is_book_money") != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("is_book_money")) && BaseApplication.getSharedHelper().getValue("is_book_money").equals("1")) {
            doRead(1, select_type_number);
            BaseApplication.getSharedHelper().setValue("is_book_money", "2");
        }
        // The login prompt's confirm button sets this flag. The held chapter is retried once and
        // the flag is reset.
        if (is_nologin == 2) {
            doRead(1, select_type_number);
            is_nologin = 1;
        }

    }

    @OnClick({R.id.linear_main_title_left, R.id.linear_main_title_right, R.id.images_top_white_tags, R.id.images_top_bbca_tags, R.id.images_top_dedb_tags,
            R.id.images_top_ccac_tags, R.id.images_top_bfcbf_tags, R.id.images_top_4caf_tags, R.id.images_top_black_tags,
            R.id.fiction_read_bottom, R.id.linear_next_chapter, R.id.text_font_reduction, R.id.text_font_increase, R.id.down_novel_text_view,
            R.id.linear_table_of_contents, R.id.linear_chasing_report})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                this.finish();
                break;
            // The right title button also just closes the reader.
            case R.id.linear_main_title_right:
                this.finish();
                break;
            case R.id.images_top_white_tags: //切换白色
                // Each theme tap stores its code under "book_read_color", so showContent reapplies
                // it to later chapters.
                BaseApplication.getSharedHelper().setValue("book_read_color", "1");
                loadUpdateColor(1);
                break;
            case R.id.images_top_bbca_tags:
                loadUpdateColor(2);
                BaseApplication.getSharedHelper().setValue("book_read_color", "2");
                break;
            case R.id.images_top_dedb_tags:
                BaseApplication.getSharedHelper().setValue("book_read_color", "3");
                loadUpdateColor(3);
                break;
            case R.id.images_top_ccac_tags:
                BaseApplication.getSharedHelper().setValue("book_read_color", "4");
                loadUpdateColor(4);
                break;
            case R.id.images_top_bfcbf_tags:
                BaseApplication.getSharedHelper().setValue("book_read_color", "5");
                loadUpdateColor(5);
                break;
            case R.id.images_top_4caf_tags:
                BaseApplication.getSharedHelper().setValue("book_read_color", "6");
                loadUpdateColor(6);
                break;
            case R.id.images_top_black_tags: //切换黑色
                BaseApplication.getSharedHelper().setValue("book_read_color", "7");
                loadUpdateColor(7);
                break;
            // A tap on the bottom bar itself goes to the previous chapter.
            case R.id.fiction_read_bottom:
                preChapter();
                break;
            case R.id.linear_next_chapter: //下一章
                nextChapter();
                break;
            case R.id.text_font_reduction: //小一号
                // Font size changes by one unit per tap and is bounded by the
                // reading_min_text_size and reading_max_text_size dimensions, both in pixels. At a
                // bound only a toast appears.
                if (mPageFactory.getFontSize() > getResources().getDimension(R.dimen.reading_min_text_size)) {
                    mPageFactory.changeFontSize((int) (mPageFactory.getFontSize() - 1));
                } else {
                    DialogUtils.showToast(this, "字体已经最小了哦!");
                }
                break;
            case R.id.text_font_increase: //大一号
                if (mPageFactory.getFontSize() < getResources().getDimension(R.dimen.reading_max_text_size)) {
                    mPageFactory.changeFontSize((int) (mPageFactory.getFontSize() + 1));
                } else {
                    DialogUtils.showToast(this, "字体已经最大了哦!");
                }
                break;
            case R.id.down_novel_text_view: //下载
                // Downloading needs a login token. Without one the login screen opens and nothing
                // is requested.
                if (TextUtils.isEmpty(ObtainSharedData.getUsertoken())) {
                    DialogUtils.switchTo(this, LoginActivity.class);
                    return;
                }
                net_map.clear();
                net_map.put("book_id", book_id);
                // An is_confirm of "2" only asks for the cost. The confirm dialog's button then
                // starts downDirectory, and that chain later sends is_confirm "1".
                net_map.put("is_confirm", "2");
                RxRequestManager.getInstance().getDownNovelBookInfo(FictionReadContentActivity.this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccessResponse(String response) {
                        DebugModel.eLog("下载信息", response);
                        DownFileInfo downFileInfo = JSON.parseObject(response, DownFileInfo.class);
                        if (downFileInfo != null && downFileInfo.getCode() == 1) {
                            GetDialog.getDownConfirmDialog(FictionReadContentActivity.this, new GetDialog.ConfigView() {
                                @Override
                                public void config(View view, Dialog dialog) {
                                    ((TextView) view.findViewById(R.id.tip_text_view)).setText("下载本书需要扣除" + downFileInfo.getData().getNeed_money() + "书币");
                                    view.findViewById(R.id.down).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            downDirectory();
                                        }
                                    });
                                }
                            });
                        } else {
                            ToastUtils.getInstance().showToast("获取需要的书币信息失败");
                        }
                    }
                });
                break;
            case R.id.linear_table_of_contents: //目录
                // The contents screen replaces this reader, which finishes right after starting
                // it.
                intent = new Intent(this, FictionAndComicDetailsTableActivity.class);
                intent.putExtra("bookid", book_id);
                intent.putExtra("type", "1");
                startActivity(intent);
                this.finish();
                break;
            case R.id.linear_chasing_report: //反馈
                intent_map.clear();
                intent_map.put("book_id", book_id);
                // The report carries the chapter currently shown.
                intent_map.put("number", String.valueOf(number));
                DialogUtils.switchTo(this, BookReportActivity.class, intent_map);
                break;
        }
    }

    /**
     * First download step. It shows a loading dialog, fetches the full chapter list and stores it
     * for this book, then moves on to requestDownBookInfo. recordChapterReadRecent later reads
     * chapter names from this stored list. A response without data only shows a retry toast.
     */
    private void downDirectory() {
        LoadingManager.getInstance().loadingDialogshow(this);
        net_map.clear();
        net_map.put("book_id", book_id);
        RxRequestManager.getInstance().getBookGetChapterList(FictionReadContentActivity.this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                BookGetChapterListData chapterListData = JSON.parseObject(response, BookGetChapterListData.class);
                DebugModel.eLog("获取小说章节列表", response);
                if (chapterListData.getData() != null) {
                    BookGetChapterListData.writeStoreInfo(chapterListData.getData(), book_id);
                    requestDownBookInfo();
                } else {
                    ToastUtils.getInstance().showToast("下载目录失败，请重试");
                }
            }
        });
    }

    /**
     * Sends the confirming request with is_confirm "1". When the response flag is 1, the returned
     * zip URL is downloaded to the book's zip file. Any other flag shows the server message with a
     * button to the recharge screen, and a null parse result shows a failure toast.
     */
    private void requestDownBookInfo() {
        // Uses its own map instead of the shared net_map field.
        Map<String, String> net_map = new HashMap<>();
        net_map.clear();
        net_map.put("book_id", book_id);
        net_map.put("is_confirm", "1");
        RxRequestManager.getInstance().getDownNovelBookInfo(FictionReadContentActivity.this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("下载信息2", response);

                DownFileInfo downFileInfo = JSON.parseObject(response, DownFileInfo.class);
                if (downFileInfo != null) {
                    if (downFileInfo.getData().getFlag() == 1) {
                        String zipUrl = downFileInfo.getData().getZip_file();
                        // Progress callbacks arrive at most every 16 ms. setPassIfAlreadyCompleted
                        // lets an already complete file end the task as COMPLETED without
                        // downloading it again.
                        DownloadTask downTask = new DownloadTask.Builder(zipUrl, DownedBookFileUtil.bookZipFile(book_id))
                                .setMinIntervalMillisCallbackProcess(16)
                                .setPassIfAlreadyCompleted(true)
                                .build();

                        downTask.enqueue(new DownloadListener4WithSpeed() {
                            private long originalTotalLength;

                            @Override
                            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info,
                                                  boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                                // The total size is saved here, once it is known, because progress
                                // divides by it.
                                originalTotalLength = info.getTotalLength();

                            }

                            @Override
                            public void progressBlock(@NonNull DownloadTask task, int blockIndex,
                                                      long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
                            }

                            @Override
                            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                                // Fraction of the file received so far; for example, 512 KB of
                                // 2048 KB gives 0.25.
                                final float originalProgress = currentOffset * 1.0f / originalTotalLength;
                                showDownProgress(originalProgress);
                            }

                            @Override
                            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info,
                                                 @NonNull SpeedCalculator blockSpeed) {
                            }

                            @Override
                            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                                                @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                                // Only COMPLETED goes on to unzip and record the book. ERROR and
                                // any other end cause leave the button showing the last
                                // percentage.
                                switch (cause) {
                                    case COMPLETED:
                                        //下载文件
                                        File bookZipFile = task.getFile();
                                        Log.i(TAG, "down original singer music success" + bookZipFile.getAbsolutePath());
                                        //解压并记录下载信息
                                        downBookZipFinished(bookZipFile);

                                        break;
                                    case ERROR:
                                        break;
                                }

                            }

                            @Override
                            public void taskStart(@NonNull DownloadTask task) {
                            }

                            @Override
                            public void connectStart(@NonNull DownloadTask task, int blockIndex,
                                                     @NonNull Map<String, List<String>> requestHeaderFields) {
                            }

                            @Override
                            public void connectEnd(@NonNull DownloadTask task, int blockIndex,
                                                   int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
                            }
                        });
                    } else {
                        // The dialog shows the server's refusal message and offers a path to the
                        // recharge screen.
                        GetDialog.getDownFailDialog(FictionReadContentActivity.this, new GetDialog.ConfigView() {
                            @Override
                            public void config(View view, Dialog dialog) {
                                ((TextView) view.findViewById(R.id.tips_text_view)).setText(downFileInfo.getData().getMsg());
                                view.findViewById(R.id.to_charge).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        intent_map.clear();
                                        intent_map.put("book_id", book_id);
                                        DialogUtils.switchTo(FictionReadContentActivity.this, RechargeActivity.class, intent_map);
                                    }
                                });
                            }
                        });
                    }
                } else {
                    ToastUtils.getInstance().showToast("获取书本下载信息失败");
                }
            }
        });
    }

    /**
     * Final download step. It shows the success dialog, marks the button, unzips the book into a
     * folder named after book_id next to the zip, then adds a new entry at the front of the
     * downloaded-books list and records the current chapter. mBookInfoData must already be loaded
     * by bookInfo, because its name, cover and id fill the entry.
     */
    private void downBookZipFinished(File bookZipFile) {
        GetDialog.getDownSuccessDialog(this);
        // 下载按钮显示为下载成功
        downNovelTextToSuc();
        //将下载到路径的数据解压完成
        FileUtils.unZip(bookZipFile, bookZipFile.getParentFile().getAbsolutePath() + File.separator + book_id);
        // 下载过后写入缓存
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date_str = format.format(date); //当前时间
        ArrayList<DownloadedBookInfo> downedBookInfos = DownloadedBookInfo.readStoreInfo();
        NewBookInfoData.DataBean bookInfoData = mBookInfoData.getData();
        DownloadedBookInfo downloadedBookInfo = new DownloadedBookInfo(bookInfoData.getName(), bookInfoData.getCover(), number, bookInfoData.getId(), date_str, "");
        downedBookInfos.add(0, downloadedBookInfo);//放到最前
        DownloadedBookInfo.writeStoreInfo(downedBookInfos);
        // Runs after the new entry is written, so recordChapterReadRecent finds it and fills in
        // the chapter name.
        recordChapterReadRecent(number); // 记录当前阅读的章节
    }

    private void showDownProgress(float originalProgress) {
        // The fraction from 0 to 1 is shown as a whole percentage, truncated; for example, 0.257
        // shows as "25%".
        downNovelTextView.setText(((int) (originalProgress * 100)) + "%");
    }




    /**
     * Goes to chapter number - 1 when there is one. On chapter 1 a toast appears instead, limited
     * by lastShowTime to once per second so repeated page flips do not stack toasts.
     */
    private void preChapter() {
        if (number >= 2) {
            doRead(1, number - 1);
        } else {

            if (System.currentTimeMillis() - lastShowTime >= 1000) {
                lastShowTime = System.currentTimeMillis();
                Toast.makeText(FictionReadContentActivity.this, "已经是第一页了!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Needs total_num to be set. The next chapter opens while number is below it: with 10
     * chapters, chapter 9 opens chapter 10, and chapter 10 only shows the no-next-chapter toast.
     */
    private void nextChapter() {
        if (TextUtils.isEmpty(total_num)) {
            ToastUtils.getInstance().showToast("未获取到总章节数");
            return;
        }
        if (number <= Integer.parseInt(total_num) - 1) {
            doRead(1, number + 1); //调转到下一章的内容
        } else {
            DialogUtils.showToast(this, "没有下一章啦~");
        }
    }

    /**
     * 根据id获取书籍详情
     */
    final void bookInfo() {
        // A fresh map is used because this runs inside the chapter callback, so the shared net_map
        // is left untouched.
        Map<String, String> new_net_map = new HashMap<>();
        new_net_map.put("book_id", book_id);
        RxRequestManager.getInstance().getBookGetBookInfo(FictionReadContentActivity.this, new_net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取书籍详情", response);
                mBookInfoData = JSON.parseObject(response, NewBookInfoData.class);
                if (mBookInfoData != null && mBookInfoData.getData() != null) {
                    // The chapter count from the details replaces any earlier total_num and lets
                    // nextChapter work during online reading.
                    total_num = mBookInfoData.getData().getChapter().getNum();
                }
            }
        });
    }


}
