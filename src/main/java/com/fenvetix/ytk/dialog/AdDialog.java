/*
 * Shows a full-screen promotional dialog for one HomeActivityBean, either as a Lottie animation
 * packed in a downloaded zip or as a single image loaded with Glide. setAdBean has to run before
 * the view is created, because onViewCreated reads the bean, the caller's animator listener and
 * the home fragment it stores. For an animation, the zip name in the URL decides a file in the
 * app's external "activity" folder. If the folder unpacked from that zip already exists, the
 * animation plays at once; otherwise the zip is downloaded, written to that file, unpacked to a
 * temporary folder, renamed into place and played about a second later. Closing an animated ad is
 * handed to the caller's listener, while a tap on the ad dismisses the dialog and passes the bean
 * to the home fragment.
 */
package com.fenvetix.ytk.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.bumptech.glide.Glide;
import com.fenvetix.ytk.R;
import com.fenvetix.ytk.api.ApiClient;
import com.fenvetix.ytk.resp.HomeActivityBean;
import com.fenvetix.ytk.ui.home.HomeFragment;
import com.leo618.zip.IZipCallback;
import com.leo618.zip.ZipManager;
import com.velrorio.base.BaseActivity;

import api.converter.ApiCallback;
import api.converter.TokenManager;

import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import retrofit2.Response;

public class AdDialog extends DialogFragment {

    /**
     * Static, so it stays true across instances once any ad view has been created; this class
     * never sets it back to false.
     */
    public  static boolean  sHasShowAnim = false;
    private HomeActivityBean mHomeActivityBean;
    private Animator.AnimatorListener mAnimatorListener;
    private LottieAnimationView mLottieAnimationView;
    /**
     * Local path of the downloaded zip; the unpacked folder is the same path with ".zip" removed.
     */
    private File mFile;
    private HomeFragment mHomeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullSreenDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_detail_ad, null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the same view passed in here, so the two can be used interchangeably
        // from this point.
        mLottieAnimationView = getView().findViewById(R.id.iv_ad);
        sHasShowAnim = true;
        if (mHomeActivityBean.getExt() != null && !TextUtils.isEmpty(mHomeActivityBean.getExt().getAnimationUrl())) {
            // With close mode "autoClose" the close button is hidden and the ad shows no close
            // control of its own.
            if (mHomeActivityBean.getExt() == null || "autoClose".equals(mHomeActivityBean.getExt().getCloseMode())) {
                getView().findViewById(R.id.iv_close).setVisibility(View.GONE);
            }
            String url = mHomeActivityBean.getExt().getAnimationUrl();
            // Only the last URL segment is kept; for example, a URL ending in "/spring/fx.zip"
            // gives the file fx.zip in the "activity" folder, so two URLs with the same file name
            // share one cache entry.
            mFile = new File(getActivity().getExternalFilesDir("activity"), url.substring(url.lastIndexOf("/") + 1));
            // Every ".zip" in the path is removed, turning fx.zip into the folder fx. That folder
            // only appears after a complete unzip has been renamed into place, so its presence
            // means the animation can play without downloading.
            if (new File(mFile.getPath().replace(".zip", "")).exists()) {
                startAnim();
            } else {
                // Only success leads anywhere: the body is written and unpacked by parseZip, while
                // onFailure and onFinish leave the dialog as it is.
                TokenManager.TokenHelper.request(ApiClient.INSTANCE.retrofit().downLoadZip(url), new ApiCallback<ResponseBody, Response<ResponseBody>>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            parseZip(responseBody, url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String error) {

                    }

                    @Override
                    public void onFinish() {

                    }
                }, (BaseActivity) getActivity(), null);
            }
        } else {
            // Without an animation URL, the image URL is shown as a still picture in the same
            // view.
            Glide.with(this).load(mHomeActivityBean.getImageUrl()).into(mLottieAnimationView);
        }
        getView().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an animated ad, the caller's listener gets a cancel event built on a new
                // ObjectAnimator and is left to decide whether to dismiss; for a still image the
                // dialog closes here.
                if (mHomeActivityBean.getExt() != null && !TextUtils.isEmpty(mHomeActivityBean.getExt().getAnimationUrl())) {
                    mAnimatorListener.onAnimationCancel(new ObjectAnimator());
                } else {
                    dismiss();
                }
            }
        });
        mLottieAnimationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the bean is handed to the home fragment so
                // it can act on the click.
                dismiss();
                mHomeFragment.onBannerClick(mHomeActivityBean);
            }
        });
    }

    /**
     * Returns this so it can be chained on the new instance before it is shown.
     */
    public AdDialog setAdBean(HomeFragment fragment, HomeActivityBean homeActivityBean, Animator.AnimatorListener animatorListener) {
        mHomeActivityBean = homeActivityBean;
        mAnimatorListener = animatorListener;
        mHomeFragment = fragment;
        return this;
    }

    private void parseZip(ResponseBody responseBody, String url) throws Exception {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        // Copies the body in 4 KB chunks; read returns -1 at the end of the stream, which ends the
        // loop.
        byte[] data = new byte[1024 * 4];
        try {
            inputStream = responseBody.byteStream();
            // A zip left from an earlier attempt is deleted, so the new download never mixes with
            // it.
            if (mFile.exists()) {
                mFile.delete();
            }
            mFile.getParentFile().mkdir();
            mFile.createNewFile();
            fileOutputStream = new FileOutputStream(mFile);
            int len = 0;
            while ((len = inputStream.read(data)) != -1) {
                fileOutputStream.write(data, 0, len);
            }
            fileOutputStream.flush();
        } catch (Exception e) {
            // If writing fails, the dialog is dismissed and no unzip is tried; the finally block
            // still closes both streams.
            e.printStackTrace();
            dismiss();
            return;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {

                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {

                }
            }
        }
        String unzipPath = mFile.getPath().replace(".zip", "");
        // Unpacked beside the final folder and moved in whole, so an unzip that fails or is cut
        // short never leaves the folder that onViewCreated takes as ready.
        new File(unzipPath + ".tmp").mkdirs();
        ZipManager.unzip(mFile.getPath(), unzipPath + ".tmp", new IZipCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(boolean success) {
                // unpacked is true only when the unzip reports success and the temporary folder
                // was renamed to the final name.
                boolean unpacked = success && new File(unzipPath + ".tmp").renameTo(new File(unzipPath));
                // The result is applied after 1000 ms through the animation view, which runs the
                // step on the UI thread; if the fragment has been detached by then, nothing is
                // done.
                mLottieAnimationView.postDelayed(() -> {
                    if (isDetached()) {
                        return;
                    }
                    if (unpacked) {
                        startAnim();
                    } else {
                        dismiss();
                    }
                }, 1000);
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    private void startAnim() {
        // The unpacked folder is expected to contain data.json and an images subfolder.
        String path = mFile.getPath().replace(".zip", "");
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(path + "/data.json");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ImageAssetDelegate delegate = new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                // Each image asset named by the composition is decoded from images/ inside the
                // unpacked folder; for example, asset img_0.png resolves to fx/images/img_0.png.
                Bitmap bitmap = BitmapFactory.decodeFile(path + "/images/" + asset.getFileName());
                String assetPath = path + "/images/" + asset.getFileName() + bitmap;
                return bitmap;
            }
        };
        mLottieAnimationView.setImageAssetDelegate(delegate);
        // The composition arrives in the callback and is set on the view there; the listener is
        // attached and playback is requested straight after this call returns.
        LottieComposition.Factory.fromInputStream(fileInputStream, composition -> {
            mLottieAnimationView.setComposition(composition);
        });
        // The caller's listener receives this animation's events; it is the same listener the
        // close button sends its cancel event to.
        mLottieAnimationView.addAnimatorListener(mAnimatorListener);
        mLottieAnimationView.playAnimation();
    }


    /**
     * Extracts every entry of desFile under destination, creating directory entries as folders and
     * copying file entries through getRealFileName, then deletes desFile whether or not the
     * extraction threw.
     */
    private void unZipFile(File desFile, String destination) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(desFile);
            for (Enumeration entries = zipFile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();

                if (entry.isDirectory()) {
                    //获取文件名称
                    String FileName = destination + File.separator + entry.getName();
                    //将乱码以正确编码解析
                    FileName = new String(FileName.getBytes("8859_1"), "GB2312");
                    File file1 = new File(FileName);
                    // Entries whose resolved path lands outside destination, such as a name
                    // starting with "../", are skipped.
                    if (!isWithinDir(new File(destination), file1)) {
                        continue;
                    }
                    file1.mkdirs();

                    continue;
                }

                if (!isWithinDir(new File(destination), new File(destination, entry.getName()))) {
                    continue;
                }
                //输出文件路径信息
                OutputStream out = new BufferedOutputStream(new FileOutputStream(getRealFileName(destination, entry.getName())));
                //读取 压缩文件信息
                InputStream ins = new BufferedInputStream(zipFile.getInputStream(entry));

                // Each file entry is copied 1 KB at a time, and both streams are closed before the
                // next entry.
                byte[] buf1 = new byte[1024];
                int len;
                while ((len = ins.read(buf1, 0, 1024)) != -1) {
                    out.write(buf1, 0, len);
                }
                ins.close();
                out.close();
            }

            zipFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        deleteDir(desFile);
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links; for example, base /a/fx and
     * target /a/fx/../x give /a/x, which fails. The separator added to the prefix stops /a/fx2
     * from passing as inside /a/fx.
     */
    private static boolean isWithinDir(File baseDir, File target) throws IOException {
        String base = baseDir.getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    /**
     * Deletes depth first: a folder's children are removed before the folder itself, since
     * File.delete does not remove a folder that still has content.
     */
    public void deleteDir(File dir) {
        if (!dir.exists()) {
            return;
        }
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null || files.length == 0) {
                dir.delete(); // 删除空目录
            }
            for (int i = 0; i < files.length; i++) {
                deleteDir(files[i]);
            }
        }
        dir.delete(); // 删除非空目录下文件和目录
    }

    /**
     * Builds the output file for an entry name split on "/": every segment but the last is
     * re-decoded and turned into a folder, then the last segment becomes an empty file. For
     * "images/img_0.png" this makes baseDir/images and the file baseDir/images/img_0.png; a name
     * with no "/" is used as is, with no re-decoding.
     */
    public File getRealFileName(String baseDir, String absFileName) {
        //创建一个文件地址
        String[] dirs = absFileName.split("/");
        File ret = new File(baseDir);
        //判断是否有文件集
        if (dirs.length > 1) {
            //循环遍历 每一条
            for (int i = 0; i < dirs.length - 1; i++) {
                String dir = dirs[i];
                try {
                    //编码转换
                    dir = new String(dir.getBytes("8859_1"), "GB2312");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                ret = new File(ret, dir);
            }

            if (!ret.exists()) {
                ret.mkdirs();
            }
            String substr = dirs[dirs.length - 1];
            try {
                substr = new String(substr.getBytes("8859_1"), "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ret = new File(ret, substr);
            try {
                ret.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return ret;
        } else {
            ret = new File(ret, absFileName);

            //判断该文件是否存在
            if (!ret.exists()) {
                try {
                    ret.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * Reads the file as lines joined with no line breaks; if an exception is thrown, whatever was
     * read so far is returned, or an empty string if nothing was.
     */
    private String getFileFromSD(String path) {
        String result = "";
        try {
            FileInputStream f = new FileInputStream(path);
            BufferedReader bis = new BufferedReader(new InputStreamReader(f));
            String line = "";
            while ((line = bis.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
