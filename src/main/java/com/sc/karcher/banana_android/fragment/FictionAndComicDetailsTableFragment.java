/*
 * Lists a book's chapters in a vertical RecyclerView and adds a grid of 50-chapter ranges that
 * scroll that list. Callers set book_id, type and optionally infoData before the view is created.
 * initData then loads the chapters from a locally stored directory or from the network, and
 * showDirectories fills both adapters. A tapped chapter opens at once when the directory is stored
 * locally or the chapter costs nothing; otherwise doRead asks the server first. When the server
 * reports no login, the position is saved in chapterAdapter_postion with is_login set to 2, and
 * onResume repeats the request after login. net_map and intent_map are shared request and intent
 * maps that each user clears before filling.
 */
package com.sc.karcher.banana_android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import book_reader.util.BookUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.activity.min.RechargeActivity;
import com.sc.karcher.banana_android.adapter.FictionAndComicChapterAdapter;
import com.sc.karcher.banana_android.adapter.FictionDirectionChooseAdapter;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.BookGetChapterListData;
import com.sc.karcher.banana_android.entitty.ComicBookReadData;
import com.sc.karcher.banana_android.entitty.DirectionShowedBean;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 小说目录
 */
public class FictionAndComicDetailsTableFragment extends BaseFragment {
  /**
   * Only the first call to newInstance creates a fragment, and later calls on the same object
   * return that one. The new fragment gets none of this object's book_id, type or infoData, so the
   * setters must be called on the returned fragment.
   */
  private FictionAndComicDetailsTableFragment instance;
  private String book_id;
  private String type;

  public FictionAndComicDetailsTableFragment newInstance() {
    if (instance == null) {

      instance = new FictionAndComicDetailsTableFragment();
    }
    return instance;
  }


  public void setBook_id(String book_id) {
    this.book_id = book_id;
  }

  public void setType(String type) {
    this.type = type;
  }

  @Override
  public View CreateViewByInflate(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated without a parent. onCreateView below binds the @BindView fields onto the resulting
    // view.
    return inflater.inflate(R.layout.fragment_details_fiction, null);
  }

  @BindView(R.id.rv_content)
  RecyclerView rvContent;

  private FictionAndComicChapterAdapter chapterAdapter;

  @Override
  public void initView() {
    // Tapping the current-range label shows the range picker overlay, and tapping the overlay
    // itself hides it again.
    tvCurrentContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mRvDirectionChooseContainer.setVisibility(View.VISIBLE);
      }
    });
    mRvDirectionChooseContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mRvDirectionChooseContainer.setVisibility(View.GONE);
      }
    });

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    rvContent.setLayoutManager(linearLayoutManager);
    chapterAdapter = new FictionAndComicChapterAdapter(new ArrayList<>());
    rvContent.setAdapter(chapterAdapter);


    chapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A locally stored directory means the chapter opens with no server check. Otherwise free
        // chapters (money 0) open directly and paid ones go through doRead first.
        if (BookGetChapterListData.isDirectoryExist(book_id)) {
          skipToContent(position);
        } else {

          if (chapterAdapter.getData().get(position).getMoney() == 0) {
            skipToContent(position);
          } else {
            doRead(1, position);
          }
        }
      }
    });

    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);

    mRvDirectionChoose.setLayoutManager(gridLayoutManager);

    mFictionDirectionChooseAdapter = new FictionDirectionChooseAdapter(new ArrayList<>());
    mFictionDirectionChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped view is marked selected at once. The loop below then clears every model flag,
        // so after notifyDataSetChanged only the clicked range shows as selected.
        view.findViewById(R.id.chapter_range_text_view).setSelected(true);
        DirectionShowedBean item1 = (DirectionShowedBean) adapter.getItem(position);
        // For example, a range shown as "50~100" sets the label to "选章(50-100)".
        tvCurrent.setText(("选章(" + item1.getShowedContent() + ")").replace("~", "-"));
        for (Object o : adapter.getData()) {
          DirectionShowedBean item = (DirectionShowedBean) o;
          item.setSelected(false);
        }

        DirectionShowedBean clickedItem = (DirectionShowedBean) adapter.getItem(position);
        clickedItem.setSelected(true);
        adapter.notifyDataSetChanged();
        mRvDirectionChooseContainer.setVisibility(View.GONE);

        // each range covers 50 chapters
        rvContent.scrollToPosition(position * 50);

      }
    });
    mRvDirectionChoose.setAdapter(mFictionDirectionChooseAdapter);

  }

  /**
   * Every caller passes i = 1; only i = 4 adds is_sure=1 to the request. net_map is cleared first
   * so that parameters from an earlier request are not sent again.
   */
  private void doRead(int i, int position) {

    LoadingManager.getInstance().loadingDialogshow(getActivity());
    net_map.clear();
    net_map.put("book_id", book_id);
    net_map.put("number", chapterAdapter.getData().get(position).getNumber() + "");

    if (i == 4) {
      net_map.put("is_sure", "1");
    }
    RxRequestManager.getInstance().getBookDoRead(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
      @Override
      public void onSuccessResponse(String response) {
        DebugModel.eLog("阅读漫画章节内容", response);
        ComicBookReadData comicBookReadData = JSON.parseObject(response, ComicBookReadData.class);
        JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
        // code and msg are read with Gson, while the code-2 message comes from the fastjson
        // object. Code 1 with msg "ok" opens the chapter, 2 shows the server message, and 3 offers
        // login. Any other code does nothing.
        int code = jsonObject.get("code").getAsInt();
        String msg = jsonObject.get("msg").getAsString();
        if (code == 1 && msg.equals("ok")) {
          skipToContent(position);
        } else if (code == 2) {
          ToastUtils.getInstance().showToast(comicBookReadData.getMsg());
        } else if (code == 3) {
          new AlertView("提示", "您尚未登录，是否前往登录？", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, (o2, which) -> {
            if (which == 0) {
              // Both values are saved so that onResume can repeat doRead for this chapter once the
              // login screen returns with a token.
              is_login = 2;
              chapterAdapter_postion = position;
              DialogUtils.switchTo(getActivity(), LoginActivity.class);
            }
          }).setCancelable(true).setOnDismissListener(o -> {
          }).show();
        }
      }


    });


  }

  /**
   * Opens the reader for this fragment's type, passing the chapter's number as a string, not the
   * list position.
   */
  final void skipToContent(int position) {
    DialogUtils.switchToFictionOrComicContent(getActivity(), type, book_id,
            "" + chapterAdapter.getData().get(position).getNumber());
  }

  //可能会有书币充值的情形
  public void money() {
    // Button index 0 is "确定"; it opens the recharge screen with book_id. Cancelling or dismissing
    // does nothing.
    new AlertView("提示", "您的书币不足，是否前往充值？", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, (o, position) -> {
      if (position == 0) {
        intent_map.clear();
        intent_map.put("book_id", book_id);
        DialogUtils.switchTo(getActivity(), RechargeActivity.class, intent_map);

      }
    }).setCancelable(true).setOnDismissListener(o -> {
    }).show();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The retry runs only when a token now exists and a login was pending. Resetting is_login to 1
    // makes it run once per login prompt.
    if (BaseApplication.getSharedHelper().getUsertoken() != null &&
            !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken()) &&
            is_login == 2) {
      doRead(1, chapterAdapter_postion);
      is_login = 1;
    }
    // A stored "is_book_money" value of "1" reopens the reader at the saved chapter, and the flag
    // is then set to "2" so it runs once. If isFastDoubleClick2000 reports a repeated call,
    // nothing happens and the flag stays "1".
    if (BaseApplication.getSharedHelper().getValue("is_book_money") != null
            && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("is_book_money"))
            && BaseApplication.getSharedHelper().getValue("is_book_money").equals("1")) {
      if (BookUtil.isFastDoubleClick2000()) {

      } else {
        intent_map.clear();
        intent_map.put("book_id", book_id);
        intent_map.put("number", chapterAdapter.getData().get(chapterAdapter_postion).getNumber() + "");
        DialogUtils.switchTo(getActivity(), FictionReadContentActivity.class, intent_map);
        BaseApplication.getSharedHelper().setValue("is_book_money", "2");
      }
    }
  }

  private NewBookInfoData infoData;
  /**
   * 1 means no retry is pending; 2 means doRead should repeat in onResume after login.
   */
  int is_login = 1;
  /**
   * Position of the chapter that triggered the login prompt. It is also the chapter opened by the
   * "is_book_money" path in onResume, and it starts at 0.
   */
  int chapterAdapter_postion;

  @BindView(R.id.linear_main_title_left)
  LinearLayout linearMainTitleLeft;
  @BindView(R.id.linear_main_title_right)
  LinearLayout linearMainTitleRight;

  @BindView(R.id.text_main_title_center)
  TextView textMainTitleCenter;
  @BindView(R.id.ll_title)
  LinearLayout llTitle;

  @Override
  public void initData() {
    // infoData stays null unless setInfoData was called, and then the count and title are left
    // unchanged.
    if (infoData != null) {
      tvCount.setText("共" + infoData.getData().getChapter().getNum() + "章");
      textMainTitleCenter.setText(infoData.getData().getName());
    }

    linearMainTitleLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });

    // The chapter list loads on every initData call; showDirectories fills the list and the range
    // grid.
    chapterList();

  }

  @BindView(R.id.rv_direction_choose_container)
  FrameLayout mRvDirectionChooseContainer;
  @BindView(R.id.rv_direction_choose)
  RecyclerView mRvDirectionChoose;

  private FictionDirectionChooseAdapter mFictionDirectionChooseAdapter;

  private void chapterList() {

    // The stored directory is used when it exists, with no network call or loading dialog.
    if (BookGetChapterListData.isDirectoryExist(book_id)) {
      ArrayList<BookGetChapterListData.ListBean> directories = BookGetChapterListData.readStoreInfo(book_id);
      showDirectories(directories);
    } else {
      LoadingManager.getInstance().loadingDialogshow(getActivity());
      net_map.clear();
      net_map.put("book_id", book_id);
      RxRequestManager.getInstance().getBookGetChapterList(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
        @Override
        public void onSuccessResponse(String response) {
          BookGetChapterListData chapterListData = JSON.parseObject(response, BookGetChapterListData.class);
          DebugModel.eLog("获取小说章节列表", response);
          ArrayList<BookGetChapterListData.ListBean> directories = chapterListData.getData();
          showDirectories(directories);

        }
      });
    }
  }

  @BindView(R.id.tv_count)
  TextView tvCount;
  @BindView(R.id.tv_current)
  TextView tvCurrent;
  @BindView(R.id.tv_current_container)
  View tvCurrentContainer;
  @BindView(R.id.iv_arrow)
  ImageView ivArrow;

  /**
   * A null list is ignored and both adapters stay unchanged. For 120 chapters the loop adds "0~50"
   * (selected) and "50~100", and the remainder 20 adds "100~120". An empty list gives i == 0, so a
   * single selected "0~0" range is added. Range k covers positions k*50 onward, which matches the
   * position * 50 scroll in the range click handler.
   */
  private void showDirectories(ArrayList<BookGetChapterListData.ListBean> directories) {

    if (directories != null) {
      // replaceData swaps in the new chapter list, while the ranges below are appended with
      // addData.
      chapterAdapter.replaceData(directories);
      //"55~80"
      int size = directories.size();
      int remainder = size % 50;
      int i = 0;
      while (i < size / 50) {
        mFictionDirectionChooseAdapter.addData(new DirectionShowedBean(i * 50 + "~" + ((i + 1) * 50), i == 0));
        i++;
      }
      // Adds the final partial range. With fewer than 50 chapters, for example 30, this is the
      // only range, "0~30", and it starts selected. An exact multiple of 50, such as 100, has no
      // partial range left.
      if (remainder > 0 || i == 0) {
        mFictionDirectionChooseAdapter.addData(new DirectionShowedBean(i * 50 + "~" + (i * 50 + remainder), i == 0));
      }

    }


  }

  public void setInfoData(NewBookInfoData infoData) {
    this.infoData = infoData;
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Binds the @BindView fields onto the view from the base class and keeps the Unbinder for
    // onDestroyView.
    View v = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, v);
    return v;
  }

  Unbinder unbinder;

  /**
   * Releases the view references bound in onCreateView; unbinder is set there, so this relies on
   * onCreateView having run.
   */
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

}
