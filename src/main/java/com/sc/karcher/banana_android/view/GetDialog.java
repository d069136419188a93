/*
 * Static factories that build, show and return dialogs for the app's screens. Each one inflates a
 * layout with no parent and creates an AlertDialog with the simpleDialogStyle theme. It shows the
 * dialog and only then puts the inflated view into the dialog's window, because AlertDialog
 * installs its own content on first show and would replace a view set earlier. Click handlers are
 * bound on the inflated view, so it makes no difference whether they are bound before or after
 * show. contactService first fetches data over the network and then binds a dialog-opening click
 * listener to a text view.
 */
package com.sc.karcher.banana_android.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import book_reader.util.BitmapUtil;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.ContentWebActivity;
import com.sc.karcher.banana_android.activity.min.DownManagerCenterActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.AboutMsgData;
import com.sc.karcher.banana_android.entitty.ShareInfoBean;
import com.sc.karcher.banana_android.inteface.CallbackView;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.ClipboardUtil;
import com.sc.karcher.banana_android.utils.ImageUtils;
import com.sc.karcher.banana_android.utils.ShareUtil;
import com.sc.karcher.banana_android.utils.glide.ImageLoaderUtils;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class GetDialog {

    /**
     * confirmCallBack must be non-null. It runs only from the confirm button, after the dialog is
     * dismissed, while cancel only dismisses.
     */
    public static Dialog getRemoveDialog(Context context, Runnable confirmCallBack){

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.simpleDialogStyle);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_delete_confirm,null);

        v.findViewById(R.id.dialog_content);
        Button btn_sure = v.findViewById(R.id.dialog_btn_confirm);
        Button btn_cancel = v.findViewById(R.id.dialog_btn_cancel);

        Dialog dialog = builder.create();
        dialog.show();

        dialog.getWindow().setContentView(v);

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                confirmCallBack.run();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        return dialog;

    }

    /**
     * shareImageBean must be non-null because getData is read at once. Fields of the data bean are
     * read only when a share button is tapped, so a null bean fails on that tap rather than here.
     */
    public static Dialog getShareInfoDialog(Context context, ShareInfoBean shareImageBean){

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.simpleDialogStyle);
        View v = LayoutInflater.from(context).inflate(R.layout.share_info,null);
        Dialog dialog = builder.create();
        dialog.show();

        dialog.getWindow().setContentView(v);

        // Decoded and resized once per dialog, so both share buttons pass the same logo bitmap.
        Bitmap logoBtm = BitmapUtil.toTargetSize(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_new),30);
        ShareInfoBean.DataBean data = shareImageBean.getData();

        // The two share buttons make the same ShareUtil.shareLink call and differ only in the last
        // argument, 0 here and 1 below. Neither button closes the dialog.
        v.findViewById(R.id.share_to_wechat).setOnClickListener(v1 -> ShareUtil.shareLink(data.getUrl(),
                data.getTitle(),data.getDesc(),logoBtm,0));


        v.findViewById(R.id.share_to_wechat_circle).setOnClickListener(v12 -> ShareUtil.shareLink(data.getUrl(),
                data.getTitle(),data.getDesc(),logoBtm,1));

        v.findViewById(R.id.cancel_text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        return dialog;

    }

    /**
     * Has a single button that only dismisses, and the dialog takes no callback.
     */
    public static Dialog getFillShareCodeFailsDialog(Context context){

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.simpleDialogStyle);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_fill_code_fail,null);

        Dialog dialog = builder.create();

        v.findViewById(R.id.again_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

        dialog.getWindow().setContentView(v);

        return dialog;
    }

    /**
     * Lets a caller wire its own views on the inflated layout before the dialog is shown. The
     * dialog is passed in so that those handlers can dismiss it.
     */
    public interface ConfigView{
        void config(View v,Dialog dialog);
    }

    public static Dialog getDownConfirmDialog(Context context, ConfigView configView){

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.simpleDialogStyle);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_down_confirm,null);

        Dialog dialog = builder.create();

        // Runs before the cancel listener below is bound, so any listener the caller puts on
        // R.id.cancel is replaced and cancel only dismisses. configView must be non-null.
        configView.config(v, dialog);


        v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

        dialog.getWindow().setContentView(v);

        return dialog;
    }

    /**
     * The second button opens DownManagerCenterActivity from the given context and then dismisses
     * the dialog.
     */
    public static Dialog getDownSuccessDialog(Context context){

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.simpleDialogStyle);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_down_success,null);
        Dialog dialog = builder.create();

        v.findViewById(R.id.cancel).setOnClickListener(v1 -> {
            dialog.dismiss();
        });

        v.findViewById(R.id.to_down_center).setOnClickListener(v12 -> {
            context.startActivity(new Intent(context,DownManagerCenterActivity.class));
            dialog.dismiss();
        });
        dialog.show();

        dialog.getWindow().setContentView(v);

        return dialog;
    }

    public static Dialog getDownFailDialog(Context context, ConfigView configView){

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.simpleDialogStyle);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_down_fail,null);

        Dialog dialog = builder.create();

        // Uses the same order as getDownConfirmDialog: the caller's config runs first, then cancel
        // is bound to dismiss, which overrides any cancel handler the caller set.
        configView.config(v,dialog);

        v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

        dialog.getWindow().setContentView(v);

        return dialog;
    }

    /**
     * Takes an Activity rather than a Context because the back button finishes it.
     */
    public static Dialog getFillShareCodeSuccessDialog(Activity activity){

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_fill_code_success,null);

        Dialog dialog = builder.create();

        // Back closes the dialog and finishes the whole activity.
        v.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();

        dialog.getWindow().setContentView(v);

        return dialog;
    }

    /**
     * Same shape as getFillShareCodeSuccessDialog but with its own layout: back dismisses the
     * dialog and finishes the activity.
     */
    public static Dialog getFeedBackSuccessDialog(Activity activity){

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback_success,null);

        Dialog dialog = builder.create();

        v.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();

        dialog.getWindow().setContentView(v);

        return dialog;
    }

    /**
     * callbackView, when non-null, fills the inflated view before the dialog exists. A null
     * callbackView leaves the layout as inflated.
     */
    public static Dialog getContactCustomerDialog(Activity activity, CallbackView callbackView){

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_contact_customer,null);

        if (callbackView != null) {
            callbackView.callBack(v);
        }

        Dialog dialog = builder.create();

        dialog.show();

        // A tap on any part of the root view dismisses the dialog. Taps on child views with their
        // own click or long-click listeners are consumed by those views and do not close it.
        v.setOnClickListener(v1 -> dialog.dismiss());

        dialog.getWindow().setContentView(v);

        return dialog;
    }

    //获取客服信息后，点击触发控件弹出联系客服对话框
    public static void contactService(Activity activity, TextView triggerTextView){
        // Sends an empty parameter map. triggerTextView gets its listener only from the success
        // callback, so until a reply with code 1 and msg "ok" arrives, it keeps whatever listener
        // it had before.
        Map<String, String> net_map = new HashMap<>();
        RxRequestManager.getInstance().getAboutUs(activity, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                Log.i("关于我们", response);
                final AboutMsgData aboutMsgData = JSON.parseObject(response, AboutMsgData.class);
                // Any other reply shows the server's msg as a toast and binds nothing.
                if (aboutMsgData.getCode() == 1 && aboutMsgData.getMsg().equals("ok")) {
                    AboutMsgData.DataBean data = aboutMsgData.getData();

                    // Each tap builds a new dialog and starts a new download thread, so the QR
                    // bitmap is not kept between taps.
                    triggerTextView.setOnClickListener(v -> getContactCustomerDialog(activity, dialogView -> {
                        // The download runs off the UI thread, and the views are touched only
                        // inside runOnUiThread. The ID text below is set at once, before the image
                        // arrives.
                        new Thread(() -> {
                            Bitmap qrBitmap = ImageLoaderUtils.downloadAsBitmap(activity, data.getQrcode());
                            activity.runOnUiThread(() -> {
                                ImageView qrImageView = dialogView.findViewById(R.id.sdv_qr);
                                qrImageView.setImageBitmap(qrBitmap);
                                View copyView = dialogView.findViewById(R.id.tv_copy);
                                qrImageView.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        boolean res = ImageUtils.saveImageToStorage("书屋分享码", qrBitmap);
                                        if (res) {
                                            ToastUtils.getInstance().showToast("保存成功");
                                        } else {
                                            ToastUtils.getInstance().showToast("保存失败");
                                        }
                                        // Returning true consumes the long press, so it is not
                                        // also delivered as a click.
                                        return true;
                                    }
                                });
                                copyView.setOnClickListener(v1 -> {
                                    BaseApplication.getSharedHelper();
                                    // Copies the same user ID that tv_id shows.
                                    ClipboardUtil.copy(ObtainSharedData.getUserId());
                                });
                            });
                        }).start();

                        TextView view = dialogView.findViewById(R.id.tv_id);
                        BaseApplication.getSharedHelper();
                        view.setText("咨询请提供ID: " + ObtainSharedData.getUserId());
                    }));
                } else {
                    ToastUtils.getInstance().showToast(aboutMsgData.getMsg());
                }
            }
        });
    }

    /**
     * Follows the same back-finishes-activity pattern as the other success dialogs.
     */
    public static Dialog getBackPwdSuccessDialog(Activity activity){

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_back_pwd_success,null);

        Dialog dialog = builder.create();

        v.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();

        dialog.getWindow().setContentView(v);

        return dialog;
    }

    public static Dialog getBindPhoneSuccessDialog(Activity activity, String telPhone){

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_bind_phone_success,null);

        TextView tipTwo = v.findViewById(R.id.tip_two);
        // Text is set on the inflated view before the dialog is created. A null telPhone shows as
        // the word null through string concatenation.
        tipTwo.setText("您已绑定手机号码：" + telPhone);

        Dialog dialog = builder.create();

        v.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();

        dialog.getWindow().setContentView(v);

        return dialog;
    }

    /**
     * Follows the same back-finishes-activity pattern as the other success dialogs.
     */
    public static Dialog getCommentsSuccessDialog(Activity activity){

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_comments_success,null);

        Dialog dialog = builder.create();

        v.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();

        dialog.getWindow().setContentView(v);

        return dialog;
    }

    /**
     * The two links open ContentWebActivity with web_url and title extras while the dialog stays
     * open. Agreeing dismisses the dialog and calls the callback, while declining dismisses it and
     * finishes the activity.
     */
    public static Dialog getPrivacyDialog(Activity activity, CallbackView agreementCallbackView){

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
        View v = LayoutInflater.from(activity).inflate(R.layout.app_privacy_dialog,null);

        v.findViewById(R.id.privacy_url).setOnClickListener(v1 -> {
            Intent intent = new Intent(activity,ContentWebActivity.class);
            intent.putExtra("web_url", "http://reader.example/api/com/privacyPolicy");
            intent.putExtra("title","隐私政策");
            activity.startActivity(intent);
        });

        v.findViewById(R.id.agreement_url).setOnClickListener(v1 -> {
            Intent intent = new Intent(activity,ContentWebActivity.class);
            intent.putExtra("web_url", "http://reader.example/api/com/agreement");
            intent.putExtra("title","用户协议");
            activity.startActivity(intent);
        });

        Dialog dialog = builder.create();

        v.findViewById(R.id.app_feedbackimageview2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
                if (agreementCallbackView != null) {
                    // Here v is the clicked agree view, which shadows the inflated layout, so the
                    // callback receives that view and not the dialog root.
                    agreementCallbackView.callBack(v);
                }
            }
        });

        v.findViewById(R.id.not_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });

        dialog.show();

        dialog.getWindow().setContentView(v);

        return dialog;
    }
}
