/*
 * showUploadHeadDialog stores the activity and listener in the singleton and offers the camera or
 * the album. The activity must pass its results to onActivityResult. That method copies the
 * picture to a new JPEG in the cache dir. upload then sends it as the multipart part "file"
 * through ApiClient, and the result reaches the listener on the main thread. Each new dialog
 * overwrites the stored activity and listener, so a result is handled with whatever was stored
 * last.
 */
package cn.com.teldavia.shopec.yclc.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Takes a photo with the camera or picks one from the album, uploads it to app/upload/files and
 * hands back its URL. The activity passes its onActivityResult on to this class.
 */
public class UploadUtil {
    /**
     * These codes mark this class's requests; onActivityResult ignores any other code, so the
     * activity can forward every result.
     */
    private static final int REQUEST_CAMERA = 2001;
    private static final int REQUEST_ALBUM = 2002;
    private static final UploadUtil INSTANCE = new UploadUtil();
    private Activity activity;
    private UploadListener listener;

    public interface UploadListener {
        void upLoadSuccess(String url);

        void upLoadError(String msg);
    }

    public static UploadUtil getInstance() {
        return INSTANCE;
    }

    public void showUploadHeadDialog(final Activity activity, UploadListener listener) {
        this.activity = activity;
        this.listener = listener;
        final Dialog dialog = DialogUtil.newDialog(activity, R.layout.dialog_upload, true);
        dialog.findViewById(R.id.dialog_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        });
        dialog.findViewById(R.id.dialog_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                activity.startActivityForResult(intent, REQUEST_ALBUM);
            }
        });
        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, a missing intent or a different request ends here without calling the
        // listener.
        if (resultCode != Activity.RESULT_OK || data == null
                || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM)) {
            return;
        }
        // A millisecond timestamp names each pick, e.g. "upload_<millis>.jpg", so a new pick never
        // writes into an earlier pick's file.
        File file = new File(activity.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try {
            if (requestCode == REQUEST_CAMERA) {
                // without EXTRA_OUTPUT the camera hands back its picture as the extra "data"
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                OutputStream out = new FileOutputStream(file);
                // The thumbnail is written as JPEG at quality 90.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } else {
                // The album picture is copied unchanged in 4 KB chunks.
                Uri uri = data.getData();
                InputStream in = activity.getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                out.close();
            }
        } catch (IOException | RuntimeException e) {
            // RuntimeException is caught as well, so missing extras or a null stream also end
            // here, and nothing is uploaded.
            listener.upLoadError("图片读取失败");
            return;
        }
        upload(file);
    }

    private void upload(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        // The listener is captured now, so a later dialog replacing the field does not redirect
        // this upload's result.
        final UploadListener uploadListener = listener;
        // The request runs on the io scheduler; onSuccess and onFail run on the main thread.
        ApiClient.getApiService().upload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String url) {
                        uploadListener.upLoadSuccess(url);
                    }

                    @Override
                    public void onFail(String msg) {
                        uploadListener.upLoadError(msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
