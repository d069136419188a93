/*
 * Loads the signed-in user's profile into an avatar, nickname and sex form, lets the user replace
 * the avatar, and submits the three values back to the server. Three fields carry state between
 * steps. flag_images holds the avatar URL and is set by either the profile load or a finished
 * upload. flag_sex is set by the profile load or by the sex taps, and flag_name is set on load and
 * on submit. Tapping the avatar requests permissions, then opens a picker, then uploads the image.
 * Only a successful upload changes the URL that commint sends.
 */
package com.sc.karcher.banana_android.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.PermissonListener;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.entitty.UploadImagesData;
import com.sc.karcher.banana_android.entitty.UserInfoData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.FrescoUtils;
import com.sc.karcher.banana_android.utils.GalleryPickSelect;
import com.sc.karcher.banana_android.view.CommenDialogFragment;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class PersonalInformationActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.simple_personal_information_head)
    SimpleDraweeView simplePersonalInformationHead;
    @BindView(R.id.edit_input_nickname)
    EditText editInputNickname;
    @BindView(R.id.images_select_male)
    ImageView imagesSelectMale;
    @BindView(R.id.linear_select_male)
    LinearLayout linearSelectMale;
    @BindView(R.id.images_select_female)
    ImageView imagesSelectFemale;
    @BindView(R.id.linear_select_female)
    LinearLayout linearSelectFemale;
    @BindView(R.id.linear_resigster_next)
    TextView linearResigsterNext;
    /**
     * Last parsed profile response; it is replaced on each profile load and not read after the
     * load callback.
     */
    private UserInfoData userInfoData;
    private String flag_name;
    /**
     * 1 for the male row and 2 for the female row. It starts at 1 until a profile loads or the
     * user taps a row, and commint sends it as the text "1" or "2".
     */
    private int flag_sex = 1;
    /**
     * Server URL of the avatar, not a local path. It stays null until the profile has a non-empty
     * head image URL or an upload returns code 1 with "ok", and commint refuses to submit while it
     * is empty.
     */
    private String flag_images;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        textMainTitleCenter.setText("个人信息");
        usergetUserInfo();
    }

    private void usergetUserInfo() {
        LoadingManager.getInstance().loadingDialogshow(this);
        // net_map is shared with commint, so it is cleared to stop keys from an earlier submit
        // going out with this request; the profile request sends no parameters.
        net_map.clear();
        RxRequestManager.getInstance().postUserGetUserInfo(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取个人信息", response);
                userInfoData = JSON.parseObject(response, UserInfoData.class);
                // A response without data is handled only when its code is 3, which goes to
                // nologin; any other code leaves the form unfilled.
                if (userInfoData.getData() != null) {
                    if (userInfoData.getData().getHeadimgurl() != null &&
                            !TextUtils.isEmpty(userInfoData.getData().getHeadimgurl())) {
                        flag_images = userInfoData.getData().getHeadimgurl();
                        FrescoUtils.showProgressivePic(userInfoData.getData().getHeadimgurl(), simplePersonalInformationHead);
                    }
                    editInputNickname.setText(userInfoData.getData().getNickname());
                    // Moves the cursor to the end of the loaded nickname, which is empty when none
                    // is set yet.
                    editInputNickname.setSelection(editInputNickname.length());
                    flag_name = userInfoData.getData().getNickname();
                    // Only sex 1 selects the male row; any other value, including 0, selects the
                    // female row and sets flag_sex to 2. The chosen row gets icon_is_moren and the
                    // other row gets icon_is_more_select.
                    if (userInfoData.getData().getSex() == 1) {
                        imagesSelectMale.setBackgroundResource(R.mipmap.icon_is_moren);
                        imagesSelectFemale.setBackgroundResource(R.drawable.icon_is_more_select);
                        flag_sex = 1;
                    } else {
                        imagesSelectFemale.setBackgroundResource(R.mipmap.icon_is_moren);
                        imagesSelectMale.setBackgroundResource(R.drawable.icon_is_more_select);
                        flag_sex = 2;
                    }
                } else if (userInfoData.getCode() == 3) {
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

    /**
     * Routes the five views wired in the binding: back closes the screen, next submits, the two
     * rows switch sex, and the avatar starts the image flow.
     */
    @OnClick({R.id.linear_main_title_left, R.id.linear_resigster_next, R.id.linear_select_male, R.id.linear_select_female, R.id.simple_personal_information_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.linear_resigster_next:
                commint();
                break;
            case R.id.linear_select_male:
                flag_sex = 1;
                imagesSelectMale.setBackgroundResource(R.mipmap.icon_is_moren);
                imagesSelectFemale.setBackgroundResource(R.drawable.icon_is_more_select);
                break;
            case R.id.linear_select_female:
                flag_sex = 2;
                imagesSelectMale.setBackgroundResource(R.drawable.icon_is_more_select);
                imagesSelectFemale.setBackgroundResource(R.mipmap.icon_is_moren);
                break;
            case R.id.simple_personal_information_head:
                // The picker opens only after all three of these permissions are granted.
                cameraPermissionsdetect(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
        }
    }

    /**
     * Asks BaseActivity for the given runtime permissions. Granting opens the image picker;
     * denying shows a dialog that leaves the app either way.
     */
    public void cameraPermissionsdetect(String[] sources) {
        requestRuntimePermison(sources, new PermissonListener() {
            @Override
            public void onGranted() {
                Log.i("cf", "授权成功-----onGranted");
                selectImages();
            }

            @Override
            public void onDenide(List<String> denidePression) {
                Log.i("cf", "授权失败----ondenide");
                final CommenDialogFragment commenDialogFragment = new CommenDialogFragment();
                commenDialogFragment.setAbOnclickLisetener(Objects.requireNonNull(commenDialogFragment).new AhintcommenClickMethod() {
                    @Override
                    public void onClickNegative() {
                        super.onClickNegative();
                        // Declining ends the whole process, not just this screen.
                        System.exit(0);
                    }

                    @Override
                    public void onClickPositive() {
                        super.onClickPositive();
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // From GINGERBREAD on, this opens this package's app-details settings
                        // page. On FROYO and earlier it targets the legacy settings activity and
                        // passes the package name as an extra.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                            localIntent.setAction(Intent.ACTION_VIEW);
                            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(localIntent);
                        // The process is ended right after the settings screen is started, so the
                        // user returns to a fresh launch.
                        System.exit(0);
                    }

                    @Override
                    public void onResumeTodo(CommenDialogFragment dialogFragment) {
                        super.onResumeTodo(dialogFragment);
                        dialogFragment.setContent("是否前往设置权限?");
                    }
                });
                // Not cancelable, so back or an outside tap cannot dismiss it; the user must pick
                // one of the two buttons.
                commenDialogFragment.setCancelable(false);
                commenDialogFragment.show(getFragmentManager(), "splashactivity");
            }
        });
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops. An empty nickname is
     * reported before a missing avatar, so a user with nickname "abc" and a null flag_images gets
     * only the avatar toast. If both checks pass, it posts the trimmed-free nickname text, the
     * avatar URL and the sex.
     */
    private void commint() {
        if (TextUtils.isEmpty(editInputNickname.getText().toString())) {
            DialogUtils.showToast(PersonalInformationActivity.this, "请输入您的昵称");
        } else if (TextUtils.isEmpty(flag_images)) {
            DialogUtils.showToast(PersonalInformationActivity.this, "请选择您的头像图片");
        } else {
            LoadingManager.getInstance().loadingDialogshow(this);
            flag_name = editInputNickname.getText().toString();
            // Clears leftover keys from the profile request before filling the three submit
            // parameters.
            net_map.clear();
            net_map.put("nickname", flag_name);
            net_map.put("headimgurl", flag_images);
            net_map.put("sex", "" + flag_sex);
            RxRequestManager.getInstance().postUserDoPerfectUser(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
                @Override
                public void onSuccessResponse(String response) {
                    DebugModel.eLog("提交用户信息结果", response);
                    GeneralPurposeData generalPurposeData = JSON.parseObject(response, GeneralPurposeData.class);
                    // Success needs both code 1 and msg "ok", and then the screen closes. Code 3
                    // goes to nologin, and any other result leaves the screen open with no
                    // message.
                    if (generalPurposeData.getCode() == 1 &&
                            generalPurposeData.getMsg().equals("ok")) {
                        DialogUtils.showToast(PersonalInformationActivity.this, "提交用户信息成功!");
                        finish();
                    } else if (generalPurposeData.getCode() == 3) {
                        nologin(null);
                    }
                }
            });
        }
    }

    /**
     * The callback first previews the first picked path as a file URI, so the new avatar shows
     * before the upload finishes. It then uploads the paths, and flag_images changes only if that
     * upload succeeds.
     */
    private void selectImages() {
        GalleryPickSelect.init(this)
                .uploadImagesTwo(PersonalInformationActivity.this, false, true)
                .setMycallback(photoList -> {
                    // get(0) assumes the picker returns at least one path.
                    simplePersonalInformationHead.setImageURI(new Uri.Builder()
                            .scheme("file")
                            .path(photoList.get(0))
                            .build());
                    // The upload receives a new list holding the same paths rather than the
                    // picker's own list instance.
                    List<String> imgList = new ArrayList<>();
                    imgList.addAll(photoList);
                    updataImage(imgList);
                });
    }

    private void updataImage(List<String> imgList) {
        LoadingManager.getInstance().loadingDialogshow(this);
        // Posts the images to "api" and "com/uploadImg" with an empty extra-parameter map.
        RxRequestManager.getInstance().postuploadImag(this, "api", "com/uploadImg", imgList, new HashMap<String, String>()
                , Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
                    @Override
                    public void onSuccessResponse(String response) {
                        DebugModel.eLog("图片上传结果", response);
                        // The loading dialog is closed before the response is parsed, so it closes
                        // whether or not the upload succeeded.
                        LoadingManager.getInstance().loadingDialogDismiss();
                        UploadImagesData uploadImagesData = JSON.parseObject(response, UploadImagesData.class);
                        if (uploadImagesData.getCode() == 1 &&
                                uploadImagesData.getMsg().equals("ok")) {
                            // Only the returned URL is kept. If the upload fails, the preview
                            // shows the new picture while commint still sends the previous URL.
                            flag_images = uploadImagesData.getData().getUrl();
                        }
                    }
                });
    }
}
