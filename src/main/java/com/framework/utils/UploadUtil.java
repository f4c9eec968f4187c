package com.framework.utils;

import android.content.Context;
import android.net.Uri;

import com.framework.base.BaseKTApplication;
import com.framework.http.RetrofitClient;
import com.lm.sgb.app.Config;
import com.lm.sgb.app.entity.UploadpicEntity;
import com.lm.sgb.entity.houses.UpImageInfo;
import com.lm.sgb.ui.toast.ToastBlack;
import com.luck.picture.lib.entity.LocalMedia;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import sgb.lm.com.commonlib.tools.KLog;

/**
 * 文件上传: files go one at a time, as multipart form part "file", through the app's HTTP client
 * (server address and session token as for every other request).
 */
public class UploadUtil {

    /**
     * success comes once per uploaded file, in order, with its index: for a LocalMedia the server
     * path, for an UpImageInfo the same id with the server path. allSuccess comes after the last.
     * Both run on the main thread; a failed upload stops the rest and allSuccess does not come.
     */
    public interface UpServerCallback {
        void success(Object picBean, int position);

        void allSuccess();
    }

    /**
     * Uploads one file to url and returns the server's reply text, or null when the upload could
     * not be made. Blocks: call it off the main thread.
     */
    public static String uploadPicFile(Context context, File file, String url) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = RetrofitClient.getInstance().getRetrofit().callFactory().newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String json = responseBody == null ? null : responseBody.string();
            KLog.e("---上传返回" + json);
            return json;
        } catch (IOException e) {
            KLog.e("---上传失败", e);
            return null;
        }
    }

    public static void uploadListImage(Context context, LocalMedia[] medias, UpServerCallback callback) {
        String[] paths = new String[medias.length];
        for (int i = 0; i < medias.length; i++) {
            LocalMedia media = medias[i];
            // A media built by hand carries only its compressPath.
            paths[i] = media.isCompressed() || media.getPath() == null ? media.getCompressPath() : media.getPath();
        }
        upload(context, paths, null).subscribe(observer(callback));
    }

    public static void uploadListImage(Context context, List<UpImageInfo> infos, UpServerCallback callback) {
        uploadInfos(context, infos.toArray(new UpImageInfo[0])).subscribe(observer(callback));
    }

    public static void uploadListImage(Context context, UpImageInfo[] infos, ScopeProvider scope, UpServerCallback callback) {
        uploadInfos(context, infos).as(AutoDispose.<Object[]>autoDisposable(scope)).subscribe(observer(callback));
    }

    private static Observable<Object[]> uploadInfos(Context context, UpImageInfo[] infos) {
        String[] paths = new String[infos.length];
        for (int i = 0; i < infos.length; i++) {
            paths[i] = infos[i].ImagPath;
        }
        return upload(context, paths, infos);
    }

    /**
     * Emits {result, index} per file on the main thread, where result is the server path or, when
     * infos is given, a new UpImageInfo with the id of infos[index] and the server path.
     */
    private static Observable<Object[]> upload(final Context context, final String[] paths, final UpImageInfo[] infos) {
        return Observable.range(0, paths.length)
                .concatMap(new Function<Integer, ObservableSource<Object[]>>() {
                    @Override
                    public ObservableSource<Object[]> apply(final Integer index) {
                        return Observable.fromCallable(new Callable<Object[]>() {
                            @Override
                            public Object[] call() throws Exception {
                                // A picture already on the server (an edited event's) stays; a picked one is a path or a file uri.
                                String path = paths[index].startsWith("http") ? paths[index]
                                        : uploadedPath(uploadPicFile(context, new File(Uri.parse(paths[index]).getPath()), Config.UPLOAD));
                                Object result = infos == null ? path : new UpImageInfo(infos[index].Id, path);
                                return new Object[]{result, index};
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The stored file's path from an upload reply; throws with the server's message when the
     * upload was refused.
     */
    private static String uploadedPath(String json) throws IOException {
        UploadpicEntity entity = GsonTool.parserResponse(json, UploadpicEntity.class);
        if (entity == null || !"1".equals(entity.resultCode) || StringUtil.isEmpty(entity.data)) {
            throw new IOException(entity == null || StringUtil.isEmpty(entity.message) ? "上传失败" : entity.message);
        }
        return entity.data;
    }

    private static Observer<Object[]> observer(final UpServerCallback callback) {
        return new Observer<Object[]>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object[] item) {
                callback.success(item[0], (Integer) item[1]);
            }

            @Override
            public void onError(Throwable e) {
                KLog.e("---上传失败", e);
                DialogHelper.stopLoadingDialog();
                ToastBlack.showText(BaseKTApplication.getSApplication(), e.getMessage(), false);
            }

            @Override
            public void onComplete() {
                callback.allSuccess();
            }
        };
    }
}
