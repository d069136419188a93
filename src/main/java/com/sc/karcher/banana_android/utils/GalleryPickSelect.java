/*
 * init adds a headless PickFragment to the activity, and uploadImagesTwo starts the gallery picker
 * from that fragment. The result comes back to the fragment's onActivityResult, which removes the
 * fragment and copies the chosen image into the cache directory. The image is saved whole or as
 * its center square, and the file path goes to the callback in a one-item list. The callback may
 * be set after the picker starts, but it must be set before the result arrives or the result is
 * dropped.
 */
package com.sc.karcher.banana_android.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * 从系统相册选一张图片，把它的本地文件路径交给回调。
 * 结果由加到页面上的一个无界面 Fragment 接收，页面本身不用处理 onActivityResult。
 */
public class GalleryPickSelect {
    /**
     * Tag of the headless fragment; each init adds a new fragment under this tag.
     */
    private static final String TAG_FRAGMENT = "gallery_pick_select";
    /**
     * Holds crop and callback between the start of the picker and its result.
     */
    private final PickFragment fragment = new PickFragment();

    /**
     * Always receives a list with exactly one path.
     */
    public interface Mycallback {
        void onPhotos(List<String> photoList);
    }

    /**
     * commitNow attaches the fragment at once, so startActivityForResult can run from it right
     * away; the activity must be a FragmentActivity or the cast throws.
     */
    public static GalleryPickSelect init(Activity activity) {
        GalleryPickSelect select = new GalleryPickSelect();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(select.fragment, TAG_FRAGMENT).commitNow();
        return select;
    }

    /**
     * 打开相册；只选一张图片（多选开关不起作用），crop 为 true 时交回图片中间的正方形
     */
    public GalleryPickSelect uploadImagesTwo(Activity activity, boolean multiSelect, boolean crop) {
        // Read when the result arrives, so it must be set before the picker starts.
        fragment.crop = crop;
        // The request code is not checked when the result comes back.
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        return this;
    }

    public void setMycallback(Mycallback callback) {
        fragment.callback = callback;
    }

    /**
     * Must stay public and static so the system can re-create it.
     */
    public static class PickFragment extends Fragment {
        Mycallback callback;
        boolean crop;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Removes itself on every result, success or not; allowing state loss lets this run
            // after the activity has saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A cancel, an empty result or a missing callback ends here with no call.
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null || callback == null) {
                return;
            }
            String path = copyToCache(data.getData());
            if (path != null) {
                callback.onPhotos(Collections.singletonList(path));
            }
        }

        /**
         * 把选中的图片（裁剪时为其中间的正方形）存到 cache 目录，返回文件路径
         */
        private String copyToCache(Uri uri) {
            // The timestamp in the name keeps earlier picks from being overwritten.
            File file = new File(getActivity().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (crop) {
                    Bitmap picked = BitmapFactory.decodeStream(in);
                    // Center crop: for a 1200×800 image, side is 800 and the offsets are x = 200
                    // and y = 0.
                    int side = Math.min(picked.getWidth(), picked.getHeight());
                    // Re-encodes the square as JPEG at quality 90.
                    Bitmap.createBitmap(picked, (picked.getWidth() - side) / 2, (picked.getHeight() - side) / 2, side, side)
                            .compress(Bitmap.CompressFormat.JPEG, 90, out);
                    return file.getAbsolutePath();
                }
                // Without crop the original bytes are copied unchanged, whatever their format.
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                return file.getAbsolutePath();
            } catch (IOException e) {
                // An I/O failure is logged and the callback is not called.
                ExceptionUtil.logException(e);
                return null;
            }
        }
    }
}
