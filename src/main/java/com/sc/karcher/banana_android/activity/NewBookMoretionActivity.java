/*
 * Shows a "more" list of books for the area named in the launching Intent, with pull-up loading
 * but no pull-down refresh. initData reads the area and type extras, binds and sets up the list,
 * then loads page 1 and installs the footer listener. bookgetMore posts the area, the page number
 * and a fixed type of "1". It turns each returned item into a GeneralAdapter.GeneralBean tagged
 * with the Intent's type and adds it to the list. If the first page comes back empty, the screen
 * toasts and closes itself.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.GeneralAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.ComicRecommedNovelData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

public class NewBookMoretionActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.recycler_new_book_selection)
    MyRecyclerView recyclerNewBookSelection;
    @BindView(R.id.spring_book_select)
    SpringView springBookSelect;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.text_look_type)
    TextView textLookType;

    /**
     * The Intent's "area" extra; it is shown in textLookType and sent as the request's area
     * parameter.
     */
    private String area;
    private GeneralAdapter selectionAdapter;
    /**
     * Next page to request; it starts at 1 and advances only after a non-empty response.
     */
    private int page = 1;
    /**
     * Overwritten in initData by the Intent's "type" extra, which is null if the extra is absent.
     * It only tags each adapter item and is not what the request sends as type.
     */
    private String type = "";

    @Override
    protected int getContentViewResId() {
        mShowTitleHomeIcon = true;
        return R.layout.activity_new_book_selection;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        area = getIntent().getStringExtra("area");
        type = getIntent().getStringExtra("type");
        textMainTitleCenter.setText("更多");
        textLookType.setText(area);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setScrollEnabled(false);
        recyclerNewBookSelection.setLayoutManager(layoutManager);
        selectionAdapter = new GeneralAdapter(this);
        recyclerNewBookSelection.setAdapter(selectionAdapter);
        // The first call uses page 1, so its response clears the adapter before filling it.
        bookgetMore();
        sprinng();
    }

    private void sprinng() {
        // Only a footer is set, so only pull-up loading is offered; onRefresh below does nothing.
        springBookSelect.setFooter(new DefaultFooter(this));
        springBookSelect.setType(SpringView.Type.FOLLOW);
        springBookSelect.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // 不支持下拉刷新
            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {
                    // 列表条数不是10的整数倍时说明已没有更多数据
                    if (selectionAdapter.getDataList().size() % 10 == 0) {
                        bookgetMore();
                    } else {
                        if (springBookSelect != null) {
                            springBookSelect.onFinishFreshAndLoad();
                            DialogUtils.showToast(NewBookMoretionActivity.this, getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    if (springBookSelect != null) {
                        springBookSelect.onFinishFreshAndLoad();
                        DialogUtils.showToast(NewBookMoretionActivity.this, getString(R.string.no_net_msg));
                    }
                }
            }
        });
    }

    private void bookgetMore() {
        LoadingManager.getInstance().loadingDialogshow(this);
        // Clears the shared base-class map so no parameters from an earlier request are sent.
        net_map.clear();
        net_map.put("area", area);
        net_map.put("page", page + "");
        // The request always sends "1" here, whatever type came in the Intent.
        net_map.put("type", "1");
        RxRequestManager.getInstance().postBookGetMore(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("返回更多的漫画列表", response);
                ComicRecommedNovelData hotNovelData = JSON.parseObject(response, ComicRecommedNovelData.class);
                // Ends the footer animation started by load-more, before the branches below.
                if (springBookSelect != null) {
                    springBookSelect.onFinishFreshAndLoad();
                }
                // A null or empty list on page 1 means the category has nothing, so the screen
                // closes after the toast. On later pages it only toasts and keeps the loaded
                // items. In both cases page does not advance.
                if (hotNovelData.getData() == null || hotNovelData.getData().size() < 1) {
                    if (page == 1) {
                        DialogUtils.showToast(NewBookMoretionActivity.this, "该分类没有数据哦");
                        finish();
                    } else {
                        DialogUtils.showToast(NewBookMoretionActivity.this, "没有更多书籍数据了哦");
                    }
                } else {
                    if (page == 1) {
                        selectionAdapter.ClearData();
                    }
                    // Each returned bean becomes a GeneralBean carrying its id, cover, name,
                    // summary and category plus the Intent's type.
                    for (ComicRecommedNovelData.DataBean bean : hotNovelData.getData()) {
                        selectionAdapter.add(new GeneralAdapter.GeneralBean(bean.getId(), bean.getCover(), bean.getName(), bean.getSummary(), bean.getCategory(), type));
                    }
                    // Advanced only after items were added, so the next load-more requests the
                    // following page.
                    page++;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.linear_main_title_left)
    public void onViewClicked() {
        finish();
    }
}
