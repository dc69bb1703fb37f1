/*
 * Downloads a file to local storage and fetches an agreement text for a PdfView. download enqueues
 * a Retrofit call directly rather than through addSubscription. It writes the body to a time-named
 * .pdf under Constants.ROOT_DIR_IMG with writeResponseBodyToDisk and passes that path to the view
 * only after the write finishes. getData follows the usual pattern: a parameter map is sent
 * through addSubscription, and the resulting string goes to the view.
 */
package cn.com.teldavia.shopec.yclc.presenter;

import android.util.Log;

import cn.com.teldavia.shopec.yclc.app.Constants;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.view.PdfView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PdfPresenter extends BasePresenter<PdfView> {

    /**
     * Log tag used for every message in this class.
     */
    private String TAG = PdfPresenter.class.getSimpleName();


    public PdfPresenter(PdfView impl) {
        super(impl);
    }

    public void download(String path) {
        // enqueue runs the request asynchronously and calls back onResponse or onFailure; neither
        // path goes through the base presenter's subscription handling.
        Call<ResponseBody> call = apiService.downloadFile(path);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // isSuccessful means an HTTP status from 200 to 299; any other status is logged
                // and the view is not called.
                if (response.isSuccessful()) {
                    Log.e(TAG, "server contacted and has file");
                    long time = new Date().getTime();
                    // The file name comes from the current millisecond time, so time 12345 gives
                    // ROOT_DIR_IMG + "12345.pdf"; two downloads collide only if they start in the
                    // same millisecond.
                    String pdfPath = Constants.ROOT_DIR_IMG + time + ".pdf";
                    final boolean writtenToDisk = writeResponseBodyToDisk(response.body(), pdfPath);
                    if (writtenToDisk) {
                        // The view receives the local path, not the remote one.
                        aView.downloadSuccess(pdfPath);
                    }
                    Log.e(TAG, "file download was a success? " + writtenToDisk);
                } else {
                    Log.e(TAG, "server contact failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures are only logged; the view is not told.
                Log.e(TAG, "error");
            }
        });
    }

    /**
     * Copies the body to filePath in 4096-byte chunks. Returns true only if the whole stream was
     * written and flushed.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String filePath) {
        try {
            // The directory is created before the file is opened, so FileOutputStream has an
            // existing parent to write into.
            File directory = new File(Constants.ROOT_DIR_IMG);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(filePath);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // contentLength can be -1 when the server sends no length; it feeds only the
                // progress log, so the copy works either way.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    // read fills up to 4096 bytes and returns the count, or -1 at the end of the
                    // stream, which ends the loop.
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    // Only the first read bytes of the buffer are written, because the last chunk
                    // is usually shorter than 4096.
                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.e(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                // A read or write error returns false, so download skips downloadSuccess.
                return false;
            } finally {
                // Both streams are closed whether the copy succeeded or not. An IOException from
                // close is caught by the outer catch, which turns even a finished copy into false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    public void getData(int type) {
        // The single key type carries the int as given.
        Map<String, Object> map = new ParamUtil("type").setValues(type).getParamMap();
        addSubscription(apiService.getldyplatformagreement(map), new ApiCallBack<String>() {
            @Override
            public void onSuccess(String model) {
                aView.getDataSuccess(model);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
