/*
 * Opens image-picking screens through two gallery libraries: Matisse in the first overload and
 * PictureSelector in the rest. Each overload configures a builder chain that ends in forResult, so
 * the picks come back to the passed Activity's onActivityResult under a request code.
 * getSelectImage hands out a lazily created shared instance and selectImageAir drops it; the
 * instance holds no state and only groups the overloads. The overloads that take an earlier
 * selection first prune that list in place and pass what is left in as preselected items.
 */
package com.framework.utils.imag;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;

import com.lm.sgb.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.List;

public class SelectImage
{

    /**
     * Creates the instance on the first call and returns that same one until selectImageAir clears
     * it.
     */
    public static SelectImage getSelectImage()
    {
        if(selectimage==null)
        {
            selectimage=new SelectImage();
        }
        return selectimage;
    }
    /**
     * Null until the first getSelectImage call, and null again after selectImageAir.
     */
    private static SelectImage selectimage;
    /**
     * Request codes for single and multi picks; only the Matisse overload uses these two, while
     * the others pass literal codes.
     */
    public static int  RADIO_CHOICE=111;
    public static int  MULTIPLE_CHOICE=666;

    /**
     * 清除单例对象
     */
    public static void selectImageAir()
    {
        // After this, the next getSelectImage call builds a fresh instance.
        selectimage=null;
    }

    /**
     * Opens Matisse for up to Capacity images, with camera capture, images only and portrait lock.
     * The request code is MULTIPLE_CHOICE when Capacity exceeds 1, else RADIO_CHOICE, so Capacity
     * 1 gives 111 and Capacity 3 gives 666.
     */
    public void UpImag(int Capacity, Activity mActivit)
    {

                // Camera capture stores its files through the FileProvider authority named here.
                // Both listeners below are empty, so picks reach the caller only through the
                // activity result.
                Matisse.from(mActivit)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.lm.sgb.fileprovider","test"))
                .maxSelectable(Capacity)
                .addFilter(new GifSizeFilter(320, 320, 5*1024*1024/*5 M*/))
                /***设置 表格 高度*/
                .gridExpectedSize(mActivit.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(List<Uri> uriList, List<String> pathList) {
                    }
                })
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(new OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                    }
                })
                .forResult(Capacity>1?MULTIPLE_CHOICE:RADIO_CHOICE);

    }
    /**
     * Opens PictureSelector for up to Capacity images, cropped 1:1 to 800x800 and compressed, with
     * the pruned localMedia preselected. Capacity 1 uses request code 1; any other value uses code
     * 2. Only Capacity 6 turns off direct return on a single pick.
     */
    public void UpImag(int Capacity, Activity mActivit,List<LocalMedia> localMedia)
    {
        // A null list skips pruning and is handed to selectionMedia unchanged.
        if(localMedia!=null) {
            for (int i = 0; i < localMedia.size(); i++) {
                if (localMedia.get(i).getPath().isEmpty()
                        || (!localMedia.get(i).isCompressed())) {
                    //移除没有图片的地址
                    localMedia.remove(i);
                    // The caller's list is changed in place. After remove(i) the next item shifts
                    // down to index i, so i-- makes the loop check it. E.g. for [bad, good], i=0
                    // removes bad, i drops to -1 and then rises to 0, so good is checked and not
                    // skipped.
                    i--;
                }
            }
        }
        PictureSelector.create(mActivit)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(Capacity)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示打开摄像头
                .isZoomAnim(true)// 图片列表点击 是否需要缩放动画
                .setOutputCameraPath(mActivit.getExternalFilesDirs(Environment.DIRECTORY_MOVIES)[0].getPath())
                .enableCrop(true)  // 是否裁剪
                .compress(true)    // 是否压缩
                .selectionMedia(localMedia)  // 历史 已选中 的图片数据
                .queryMaxFileSize(10)// 图片或视频选择的最大大小 单位:M
                .sizeMultiplier(0.5f)        // 列表图片缩放比例
                .glideOverride(160, 160)        // glide 加载的图片大小
                .withAspectRatio(1, 1)      // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .cropWH(800,800)      // 裁剪输出大小
                .rotateEnabled(false)           // 裁剪是否可旋转图片
                .minimumCompressSize(100)// 小于多少kb的图片 不压缩
                .compressQuality(70)        // 图片压缩后输出质量
                .synOrAsy(false)
                .setTitleBarBackgroundColor(mActivit.getResources().getColor(R.color.qzF60))// 图片列表标题栏背景色
                .setStatusBarColorPrimaryDark(mActivit.getResources().getColor(R.color.qzF60))// 状态栏背景色
                .isSingleDirectReturn(Capacity!=6?true:false)
                .forResult(Capacity!=1?2:1);

    }
    /**
     * Single-image pick cropped at 3:2 to picWidth x picHeight and returned under request code 1.
     * The Capacity-1 case of the list overload uses the same code, so a result handler can't tell
     * the two apart by code alone.
     */
    public void UpImag(Activity mActivit,int picWidth,int picHeight)
    {

        PictureSelector.create(mActivit)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示打开摄像头
                .isZoomAnim(true)// 图片列表点击 是否需要缩放动画
                .setOutputCameraPath(mActivit.getExternalFilesDirs(Environment.DIRECTORY_MOVIES)[0].getPath())
                .enableCrop(true)// 是否裁剪
                .compress(true)    // 是否压缩
                .queryMaxFileSize(10)// 图片或视频选择的最大大小 单位:M
                .sizeMultiplier(0.5f)        // 列表图片缩放比例
                .glideOverride(160, 160)        // glide 加载的图片大小
                .withAspectRatio(3, 2)      // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .cropWH(picWidth, picHeight)// 裁剪输出大小
                .rotateEnabled(false)           // 裁剪是否可旋转图片
                .minimumCompressSize(100)// 小于多少kb的图片 不压缩
                .cutOutQuality(90)
                .compressQuality(70)
                .synOrAsy(false)
                .setTitleBarBackgroundColor(mActivit.getResources().getColor(R.color.qzF60))// 图片列表标题栏背景色
                .setStatusBarColorPrimaryDark(mActivit.getResources().getColor(R.color.qzF60))// 状态栏背景色
                .isSingleDirectReturn(true)
                .forResult(1);

    }

    /**
     * Single-image pick cropped square to 200x200, also returned under request code 1.
     */
    public void UpImag(Activity mActivit)
    {
        PictureSelector.create(mActivit)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示打开摄像头
                .isZoomAnim(true)// 图片列表点击 是否需要缩放动画
                .setOutputCameraPath(mActivit.getExternalFilesDirs(Environment.DIRECTORY_MOVIES)[0].getPath())
                .enableCrop(true)// 是否裁剪
                .compress(true)    // 是否压缩
                .queryMaxFileSize(10)// 图片或视频选择的最大大小 单位:M
                .sizeMultiplier(0.5f)        // 列表图片缩放比例
                .glideOverride(160, 160)        // glide 加载的图片大小
                .withAspectRatio(1, 1)      // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .cropWH(200, 200)// 裁剪输出大小
                .rotateEnabled(false)           // 裁剪是否可旋转图片
                .minimumCompressSize(100)// 小于多少kb的图片 不压缩
                .cutOutQuality(90)
                .compressQuality(70)
                .synOrAsy(false)
                .setTitleBarBackgroundColor(mActivit.getResources().getColor(R.color.qzF60))// 图片列表标题栏背景色
                .setStatusBarColorPrimaryDark(mActivit.getResources().getColor(R.color.qzF60))// 状态栏背景色
                .isSingleDirectReturn(true)
                .forResult(1);

    }
    /**
     * Multi-pick of up to Capacity images with compression and no cropping. The pruned localMedia
     * is preselected, and the result returns under the caller's requestCode so the caller can
     * route it.
     */
    public void UpImag(Activity mActivit,int Capacity,int requestCode,List<LocalMedia> localMedia)
    {
        if(localMedia!=null) {
            for (int i = 0; i < localMedia.size(); i++) {
                if (localMedia.get(i).getPath().isEmpty()
                        || (!localMedia.get(i).isCompressed())) {
                    //移除没有图片的地址
                    localMedia.remove(i);
                    // Same in-place pruning as the other list overload: a kept entry needs a
                    // non-empty path and the compressed flag.
                    i--;
                }

            }
        }

        // No aspect ratio or crop size is set here, unlike the cropping overloads, because
        // enableCrop is false further down the chain.
        PictureSelector.create(mActivit)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(Capacity)// 最大图片选择数量
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示打开摄像头
                .isZoomAnim(true)// 图片列表点击 是否需要缩放动画
                .setOutputCameraPath(mActivit.getExternalFilesDirs(Environment.DIRECTORY_MOVIES)[0].getPath())
                .selectionMedia(localMedia)    // 历史 已选中 的图片数据
                .isZoomAnim(true)// 图片列表点击 是否需要缩放动画
                .enableCrop(false)  // 是否裁剪
                .compress(true)    // 是否压缩
                .minimumCompressSize(100)// 小于多少kb的图片 不压缩
                .synOrAsy(false)
                .queryMaxFileSize(10)// 图片或视频选择的最大大小 单位:M
                .sizeMultiplier(0.5f)        // 列表图片缩放比例
                .glideOverride(160, 160)        // glide 加载的图片大小
                .setTitleBarBackgroundColor(mActivit.getResources().getColor(R.color.qzF60))// 图片列表标题栏背景色
                .setStatusBarColorPrimaryDark(mActivit.getResources().getColor(R.color.qzF60))// 状态栏背景色
                .compressQuality(70)
                .glideOverride(160, 160)
                .rotateEnabled(false)           // 裁剪是否可旋转图片
                .forResult(requestCode);

    }

}
