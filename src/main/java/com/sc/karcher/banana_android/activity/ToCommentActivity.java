/*
 * Screen for posting a comment on one book. initData reads the book's id, image, name, count and
 * type text from the launching intent, then shows the cover, name and type text. A publish tap
 * with non-empty text sends the book id and the typed text through RxRequestManager. The parsed
 * reply decides what happens next: a success dialog, or a login prompt when the reply code is 3.
 */
package com.sc.karcher.banana_android.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.FrescoUtils;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * @类描述 :发布评论
 */

public class ToCommentActivity extends BaseActivity {
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;

    @BindView(R.id.status_text_view)
    TextView mStatusTextView;
    /**
     * Filled from string intent extras in initData; getStringExtra returns null for any extra the
     * caller left out, and book_id becomes the "pid" sent with the comment.
     */
    private String book_id, book_images, book_name, book_type_text, book_num;

    @BindView(R.id.simple_books_comments)
    SimpleDraweeView simpleBooksComments;
    @BindView(R.id.text_books_comments_name)
    TextView textBooksCommentsName;
    @BindView(R.id.edit_comments_bottom)
    EditText editCommentsBottom;
    @BindView(R.id.linear_comments_publish)
    LinearLayout linearCommentsPublish;
    /**
     * Sets the title text and home-icon flag declared on BaseActivity before handing back the
     * layout id.
     */
    @Override
    protected int getContentViewResId() {
        mCustomTitle = "发布评价";
        mShowTitleHomeIcon = true;
        return R.layout.activity_to_comments;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // ButterKnife.bind is also called in onCreate, so the view fields are bound before the
        // intent data is written into them here.
        ButterKnife.bind(this);
        book_id = getIntent().getStringExtra("book_id");
        book_images = getIntent().getStringExtra("book_images");
        book_name = getIntent().getStringExtra("book_name");
        book_num = getIntent().getStringExtra("book_num");
        book_type_text = getIntent().getStringExtra("book_type_text");
        // The cover URL goes to Fresco progressive loading, so a partially downloaded image can
        // appear before the full one.
        FrescoUtils.showProgressivePic(book_images,simpleBooksComments);
        textBooksCommentsName.setText(book_name);
        mStatusTextView.setText(book_type_text);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Receives clicks from the two views wired up by ToCommentActivity_ViewBinding: the title-bar
     * back container finishes the screen, and the publish container validates and sends.
     */
    @OnClick({R.id.linear_main_title_left, R.id.linear_comments_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.linear_comments_publish:
                // TextUtils.isEmpty only rejects zero-length text, so a comment made only of
                // spaces still reaches commint().
                if(TextUtils.isEmpty(editCommentsBottom.getText().toString())){
                    DialogUtils.showToast(this,"请输入您的评论哦");
                }else {
                    closeKeyboard();
                    commint();
                }
                break;
        }
    }

    /**
     * 发布评论
     */
    private void commint() {
        // The request body has exactly two keys: "pid" holds the book id from the intent and
        // "content" holds the text exactly as typed.
        Map<String, String> new_net_map = new HashMap<>();
        new_net_map.put("pid", book_id);
        new_net_map.put("content", editCommentsBottom.getText().toString());
        // The loading dialog goes up before the request starts.
        LoadingManager.getInstance().loadingDialogshow(this);
        // AbstractNetCallBack is an inner class of RxRequestManager, so it is created with a
        // qualified new on the singleton; requireNonNull throws NullPointerException if
        // getInstance returns null.
        RxRequestManager.getInstance().postBookDoCommont(this, new_net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("发布评论", response);
                // fastjson maps the raw reply onto GeneralPurposeData, and the code and msg fields
                // drive the branches below.
                GeneralPurposeData generalPurposeData = JSON.parseObject(response, GeneralPurposeData.class);
                if(generalPurposeData.getCode()==1){
                    // Success needs both code 1 and msg exactly "ok"; code 1 with any other
                    // message changes nothing on screen.
                    if(generalPurposeData.getCode()==1&&generalPurposeData.getMsg().equals("ok")){
                        // Clearing the input means a second tap on publish hits the empty-text
                        // check instead of posting the same comment again.
                        editCommentsBottom.getText().clear();
                        GetDialog.getCommentsSuccessDialog(ToCommentActivity.this).show();
                    }

                }else if(generalPurposeData.getCode()==3){
                    // The cancel label is "取消" and the only other button is "确定"; position 0 is
                    // the first entry of that other-buttons array, so only "确定" opens
                    // LoginActivity.
                    new AlertView("提示", "您尚未登录，是否前往登录？","取消" , new String[]{"确定"}, null, ToCommentActivity.this, AlertView.Style.Alert, (alertView, position) -> {
                        if(position==0){
                            DialogUtils.switchTo(ToCommentActivity.this, LoginActivity.class);
                        }
                    }).setCancelable(true).setOnDismissListener(dialog ->{
                        Log.e("cancle","取消");
                    }).show();
                }
            }
        });
    }
}
