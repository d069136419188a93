/*
 * Binds the views of an account home layout onto fields of the given fragment and sends clicks on
 * thirteen of those views to the fragment's single onViewClicked method, which receives the
 * clicked View. The constructor looks up each view by resource id under the source view and casts
 * it to the field's declared type. It also keeps its own reference to each clickable view. unbind
 * undoes this: it nulls the fragment's view fields, detaches every click listener and clears
 * target, so the object can be unbound only once and is not reused afterwards.
 */
package com.sc.karcher.banana_android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

/**
 * The type parameter lets the binding write directly into the fragment's fields. Those fields must
 * therefore be visible from this package, and the fragment must declare an onViewClicked(View)
 * method.
 */
public class AccountHomeFragment_ViewBinding<T extends AccountHomeFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind runs; unbind uses null here to detect a second call.
     */
    protected T target;

    /**
     * These thirteen references exist only so unbind can remove the click listeners. For the
     * "down" view, this field is the only reference, because the fragment keeps no field for it.
     */
    private View linearMyHomeMoneyView;
    private View linearMyHomeAnnualFeeView;
    private View linearMyHomeFillMoneyView;
    private View linearMySignInCourtesyView;
    private View linearMyHomeRecordView;
    private View linearMyHomeBindPhoneView;
    private View linearMyHomeFeedbackView;
    private View mLinearMyHomeConsumeView;
    private View mLinearMyHomeHistoryView;
    private View mLinearMyHomeShareCodeView;
    private View mLinearMyHomeFillShareCodeView;
    private View mLinearMyHomeSettingView;
    private View linearMyHomeDownView;

    /**
     * Must run on the UI thread after the layout holding all these ids has been inflated into
     * source. Any lookup that fails aborts construction, and the fragment is left with only the
     * fields assigned before that point.
     */
    @UiThread
    public AccountHomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // another type. The quoted text only names the field in that error message.
        target.simpleMuHomeHead = Utils.findRequiredViewAsType(source, R.id.simple_mu_home_head, "field 'simpleMuHomeHead'", SimpleDraweeView.class);
        target.textMyHomeHeadName = Utils.findRequiredViewAsType(source, R.id.text_my_home_head_name, "field 'textMyHomeHeadName'", TextView.class);
        target.textMyHomeHeadId = Utils.findRequiredViewAsType(source, R.id.text_my_home_head_id, "field 'textMyHomeHeadId'", TextView.class);
        target.textMyHomeMoneyNum = Utils.findRequiredViewAsType(source, R.id.text_my_home_money_num, "field 'textMyHomeMoneyNum'", TextView.class);
        // Clickable views take two steps. The view is first fetched untyped so it can be kept as
        // the listener holder, then cast for the fragment's field. The error text mentions both
        // the field and the method, so a missing id points to the binding that needs it.
        View view = Utils.findRequiredView(source, R.id.linear_my_home_money, "field 'linearMyHomeMoney' and method 'onViewClicked'");
        // castView checks the same view against LinearLayout and fails with the field name if the
        // layout uses another type for this id.
        target.linearMyHomeMoney = Utils.castView(view, R.id.linear_my_home_money, "field 'linearMyHomeMoney'", LinearLayout.class);
        // Saved here because unbind must clear the listener even though it nulls the fragment's
        // field first.
        linearMyHomeMoneyView = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still pending. This blocks a double tap from opening the same screen twice. All thirteen
        // listeners forward to the same fragment method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through unchanged, so the fragment can tell the entries
                // apart by view or id.
                target.onViewClicked(p0);
            }
        });
        target.textMyHomeMoneyAnnualFee = Utils.findRequiredViewAsType(source, R.id.text_my_home_money_annual_fee, "field 'textMyHomeMoneyAnnualFee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_my_home_annual_fee, "field 'linearMyHomeAnnualFee' and method 'onViewClicked'");
        target.linearMyHomeAnnualFee = Utils.castView(view, R.id.linear_my_home_annual_fee, "field 'linearMyHomeAnnualFee'", LinearLayout.class);
        linearMyHomeAnnualFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a field only, with no listener. Taps on this layout reach no handler here.
        target.linearMyHomeAnnualVip = Utils.findRequiredViewAsType(source, R.id.linear_my_home_annual_vip, "field 'linearMyHomeAnnualVip'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.linear_my_home_fill_money, "field 'linearMyHomeFillMoney' and method 'onViewClicked'");
        target.linearMyHomeFillMoney = Utils.castView(view, R.id.linear_my_home_fill_money, "field 'linearMyHomeFillMoney'", LinearLayout.class);
        linearMyHomeFillMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_my_sign_in_courtesy, "field 'linearMySignInCourtesy' and method 'onViewClicked'");
        target.linearMySignInCourtesy = Utils.castView(view, R.id.linear_my_sign_in_courtesy, "field 'linearMySignInCourtesy'", LinearLayout.class);
        linearMySignInCourtesyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_my_home_record, "field 'linearMyHomeRecord' and method 'onViewClicked'");
        target.linearMyHomeRecord = Utils.castView(view, R.id.linear_my_home_record, "field 'linearMyHomeRecord'", LinearLayout.class);
        linearMyHomeRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_my_home_bind_phone, "field 'linearMyHomeBindPhone' and method 'onViewClicked'");
        target.linearMyHomeBindPhone = Utils.castView(view, R.id.linear_my_home_bind_phone, "field 'linearMyHomeBindPhone'", LinearLayout.class);
        linearMyHomeBindPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_my_home_feedback, "field 'linearMyHomeFeedback' and method 'onViewClicked'");
        target.linearMyHomeFeedback = Utils.castView(view, R.id.linear_my_home_feedback, "field 'linearMyHomeFeedback'", LinearLayout.class);
        linearMyHomeFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views from here to vipIcon get fields but no click wiring. The fragment is
        // expected to update their text or images itself.
        target.btnLoginBottom = Utils.findRequiredViewAsType(source, R.id.btn_login_bottom, "field 'btnLoginBottom'", TextView.class);
        target.isVipTextView = Utils.findRequiredViewAsType(source, R.id.is_vip_text_view, "field 'isVipTextView'", TextView.class);
        target.accountPropertyDesc = Utils.findRequiredViewAsType(source, R.id.account_property_desc, "field 'accountPropertyDesc'", TextView.class);
        target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_my_home_consume, "field 'mLinearMyHomeConsume' and method 'onViewClicked'");
        target.mLinearMyHomeConsume = Utils.castView(view, R.id.linear_my_home_consume, "field 'mLinearMyHomeConsume'", LinearLayout.class);
        mLinearMyHomeConsumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_my_home_history, "field 'mLinearMyHomeHistory' and method 'onViewClicked'");
        target.mLinearMyHomeHistory = Utils.castView(view, R.id.linear_my_home_history, "field 'mLinearMyHomeHistory'", LinearLayout.class);
        mLinearMyHomeHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The right-side icons interleaved with the clickable rows are plain fields. Their order
        // in this constructor has no effect on behaviour, since each lookup is independent.
        target.mRightIconC = Utils.findRequiredViewAsType(source, R.id.right_icon_c, "field 'mRightIconC'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_my_home_share_code, "field 'mLinearMyHomeShareCode' and method 'onViewClicked'");
        target.mLinearMyHomeShareCode = Utils.castView(view, R.id.linear_my_home_share_code, "field 'mLinearMyHomeShareCode'", LinearLayout.class);
        mLinearMyHomeShareCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'mRightIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_my_home_fill_share_code, "field 'mLinearMyHomeFillShareCode' and method 'onViewClicked'");
        target.mLinearMyHomeFillShareCode = Utils.castView(view, R.id.linear_my_home_fill_share_code, "field 'mLinearMyHomeFillShareCode'", LinearLayout.class);
        mLinearMyHomeFillShareCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRightIcon4 = Utils.findRequiredViewAsType(source, R.id.right_icon_4, "field 'mRightIcon4'", ImageView.class);
        target.mRightIcon3 = Utils.findRequiredViewAsType(source, R.id.right_icon_3, "field 'mRightIcon3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_my_home_setting, "field 'mLinearMyHomeSetting' and method 'onViewClicked'");
        target.mLinearMyHomeSetting = Utils.castView(view, R.id.linear_my_home_setting, "field 'mLinearMyHomeSetting'", LinearLayout.class);
        mLinearMyHomeSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFeedBackTips = Utils.findRequiredViewAsType(source, R.id.feedBack_tips, "field 'mFeedBackTips'", TextView.class);
        target.mCustomerServiceTextView = Utils.findRequiredViewAsType(source, R.id.customer_service_text_view, "field 'mCustomerServiceTextView'", TextView.class);
        // This view is wired for clicks but never assigned to a fragment field, so the error text
        // names only the method. The fragment reaches it only through the View argument of
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.linear_my_home_down, "method 'onViewClicked'");
        linearMyHomeDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        // This exposes a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field lets the fragment outlive its view without holding the old
        // view tree. It also makes any later access fail with a NullPointerException rather than
        // touch stale views.
        target.simpleMuHomeHead = null;
        target.textMyHomeHeadName = null;
        target.textMyHomeHeadId = null;
        target.textMyHomeMoneyNum = null;
        target.linearMyHomeMoney = null;
        target.textMyHomeMoneyAnnualFee = null;
        target.linearMyHomeAnnualFee = null;
        target.linearMyHomeAnnualVip = null;
        target.linearMyHomeFillMoney = null;
        target.linearMySignInCourtesy = null;
        target.linearMyHomeRecord = null;
        target.linearMyHomeBindPhone = null;
        target.linearMyHomeFeedback = null;
        target.btnLoginBottom = null;
        target.isVipTextView = null;
        target.accountPropertyDesc = null;
        target.vipIcon = null;
        target.mLinearMyHomeConsume = null;
        target.mLinearMyHomeHistory = null;
        target.mRightIconC = null;
        target.mLinearMyHomeShareCode = null;
        target.mRightIcon = null;
        target.mLinearMyHomeFillShareCode = null;
        target.mRightIcon4 = null;
        target.mRightIcon3 = null;
        target.mLinearMyHomeSetting = null;
        target.mFeedBackTips = null;
        target.mCustomerServiceTextView = null;

        // Listeners are removed before dropping the saved reference because each anonymous
        // listener captures target. Leaving one set would keep the fragment reachable from a view
        // that may live on. The order matches the constructor, and each pair is independent.
        linearMyHomeMoneyView.setOnClickListener(null);
        linearMyHomeMoneyView = null;
        linearMyHomeAnnualFeeView.setOnClickListener(null);
        linearMyHomeAnnualFeeView = null;
        linearMyHomeFillMoneyView.setOnClickListener(null);
        linearMyHomeFillMoneyView = null;
        linearMySignInCourtesyView.setOnClickListener(null);
        linearMySignInCourtesyView = null;
        linearMyHomeRecordView.setOnClickListener(null);
        linearMyHomeRecordView = null;
        linearMyHomeBindPhoneView.setOnClickListener(null);
        linearMyHomeBindPhoneView = null;
        linearMyHomeFeedbackView.setOnClickListener(null);
        linearMyHomeFeedbackView = null;
        mLinearMyHomeConsumeView.setOnClickListener(null);
        mLinearMyHomeConsumeView = null;
        mLinearMyHomeHistoryView.setOnClickListener(null);
        mLinearMyHomeHistoryView = null;
        mLinearMyHomeShareCodeView.setOnClickListener(null);
        mLinearMyHomeShareCodeView = null;
        mLinearMyHomeFillShareCodeView.setOnClickListener(null);
        mLinearMyHomeFillShareCodeView = null;
        mLinearMyHomeSettingView.setOnClickListener(null);
        mLinearMyHomeSettingView = null;
        // The unnamed "down" view is cleared like the others even though the fragment never held a
        // field for it.
        linearMyHomeDownView.setOnClickListener(null);
        linearMyHomeDownView = null;

        // Cleared last so the guard at the top rejects any later call. This also drops the
        // binding's own reference to the fragment.
        this.target = null;
    }
}
