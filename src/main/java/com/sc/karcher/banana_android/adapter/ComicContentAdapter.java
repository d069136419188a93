/*
 * Shows the comic's pages as a vertical list of images, one image URL per row. A row first shows a
 * wait image at half the screen height. Glide then loads the bitmap, and the row is resized to
 * full screen width with the height kept in the bitmap's proportions. The Glide target is stored
 * in the view's tag so that the next bind of the same view can cancel it. The Context given to the
 * constructor must be an Activity.
 */
package com.sc.karcher.banana_android.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.karcher.banana_android.R;
import com.yancy.gallerypick.utils.ScreenUtils;

public class ComicContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private String TAG = "ComicContentAdapter";

    /**
     * One RequestOptions object serves every load, with the same wait image used both as
     * placeholder and as error image.
     */
    private RequestOptions options = new RequestOptions()
            .error(R.mipmap.icon_rea_content_comic_wait)
            .placeholder(R.mipmap.icon_rea_content_comic_wait);

    public ComicContentAdapter(Context context) {
        super(R.layout.comic_content_item_layout);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String img) {
        // indexOf scans the whole list, and for a URL that appears twice it logs the first index.
        Log.i(TAG, "load " + getData().indexOf(img));

        final ImageView imageView = baseViewHolder.getView(R.id.image_view);

        // Resetting to the wait image keeps a recycled row from showing the previous page while
        // the new one loads.
        imageView.setImageResource(R.mipmap.icon_rea_content_comic_wait);

        // The layout params are cast to RecyclerView.LayoutParams, so the view must sit directly
        // in a RecyclerView. The half-screen height holds space until the real size is known.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight(mContext) / 2;
        imageView.setLayoutParams(layoutParams);

        // The cast needs an Activity context. Glide.with fails on a destroyed Activity, so binding
        // stops here and the row keeps the wait image.
        if (isDestroy((Activity) mContext)) {
            return;
        }
        // A rebound view drops the load it started for its previous page, so that page cannot land
        // here later.
        Glide.with(mContext).clear((Target<?>) imageView.getTag());
        // The returned target goes into the tag so that the clear call above can find it at the
        // next bind.
        imageView.setTag(Glide.with(mContext)
                .asBitmap()
                .apply(options)
                .load(img)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) imageView.getLayoutParams();
                        layoutParams.width = ScreenUtils.getScreenWidth(mContext);

                        // height = screenWidth * bitmapHeight / bitmapWidth. For example, a
                        // 1080-wide screen and an 800x1200 bitmap give 1080*1200/800 = 1620.
                        int height = (int) ((float) (ScreenUtils.getScreenWidth(mContext) * resource.getHeight()) / resource.getWidth());
                        layoutParams.height = height;

                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageBitmap(resource);
                    }
                }));
    }

    /**
     * isDestroyed is checked only from API 17 on, so older devices rely on isFinishing alone. A
     * null Activity also counts as destroyed.
     */
    private boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
