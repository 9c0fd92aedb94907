/*
 * Uploads images to Alibaba Cloud OSS. getInstance returns one process-wide object. Its OSS client
 * is created on the first upload from the application context, the endpoint and the two key
 * constants, and is then reused. upImage starts an asynchronous put and turns the SDK's progress,
 * success and failure callbacks into OssUpdateCallback calls, adding the public object URL on
 * success.
 */
package com.altetro.bee.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 阿里云 OSS 图片上传
 */
public class OSSUtils {
    /**
     * OSS 访问域名，可用系统属性 bee.oss.endpoint 指定
     */
    public static String ENDPOINT = System.getProperty("bee.oss.endpoint", "http://oss.bee.example");
    /**
     * 存储空间
     */
    public static String BUCKET_NAME = System.getProperty("bee.oss.bucket", "bee");
    /**
     * Together with ACCESS_KEY_SECRET, this feeds a plain-text key credential provider when the
     * client is first built.
     */
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private static OSSUtils instance;
    private OSS oss;

    /**
     * 上传回调，回调在 OSS 的工作线程执行
     */
    public interface OssUpdateCallback {
        /**
         * @param objectKey 上传的文件名(OSS 对象名)
         * @param url       上传后图片的访问地址
         */
        void successImg(String objectKey, String url);

        void successVideo(String url);

        void failureImg(String message);

        void inProgress(long currentSize, long totalSize);
    }

    private OSSUtils() {
    }

    /**
     * synchronized keeps two threads from each creating an instance.
     */
    public static synchronized OSSUtils getInstance() {
        if (instance == null) {
            instance = new OSSUtils();
        }
        return instance;
    }

    private synchronized OSS getOss(Context context) {
        // ENDPOINT is read only here, so changing it after the first upload has no effect;
        // BUCKET_NAME is read on every upload, so changing it does take effect.
        if (oss == null) {
            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
            oss = new OSSClient(context.getApplicationContext(), ENDPOINT, credentialProvider);
        }
        return oss;
    }

    /**
     * 以 name 为对象名上传本地图片 path，成功后回调对象名和图片地址
     */
    public void upImage(Context context, final OssUpdateCallback callback, final String name, String path) {
        final OSS client = getOss(context);
        // name is the object key in the bucket, so uploading twice with the same name overwrites
        // the earlier object.
        PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, name, path);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                callback.inProgress(currentSize, totalSize);
            }
        });
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is built from bucket and key without a signature, so it opens only if
                // the object is publicly readable.
                String url = client.presignPublicObjectURL(BUCKET_NAME, name);
                LogUtil.i("oss upload success:" + url);
                callback.successImg(name, url);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    LogUtil.e("oss upload clientException:" + clientException.getMessage());
                }
                if (serviceException != null) {
                    LogUtil.e("oss upload serviceException:" + serviceException.getErrorCode() + " " + serviceException.getRawMessage());
                }
                // Either exception may be null; whichever is present is logged, and the caller
                // always gets the same fixed message.
                callback.failureImg("图片上传失败，请重试");
            }
        });
    }
}
