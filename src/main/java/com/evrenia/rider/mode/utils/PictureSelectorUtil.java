package com.evrenia.rider.mode.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Single holder around PictureSelector. The selector itself is recreated on every getInstance call
 * and bound to the caller passed in.
 */
public class PictureSelectorUtil {

	/**
	 * Only this wrapper object is lazily created once. The static pictureSelector below changes
	 * with each getInstance call.
	 */
	private static volatile PictureSelectorUtil pictureSelectorUtil = null;
	private static PictureSelector pictureSelector;

	private PictureSelectorUtil() {
	}

	//activity 获取单例
	public static PictureSelectorUtil getInstance(Activity context) {
		// Assigned before the null check, so every call rebinds the selector even when the
		// instance already exists. openGallery and openCamera use whichever host called
		// getInstance last.
		pictureSelector = PictureSelector.create(context);
		if (pictureSelectorUtil == null) {
			// Double-checked creation: volatile plus the second null check inside the lock means
			// only one instance is built.
			synchronized (PictureSelectorUtil.class) {
				if (pictureSelectorUtil == null) {
					pictureSelectorUtil = new PictureSelectorUtil();
				}
			}
		}
		return pictureSelectorUtil;
	}

	//fragment 获取单例
	public static PictureSelectorUtil getInstance(Fragment fragment) {
		// The Fragment variant rebinds in the same way, so results return to that fragment.
		pictureSelector = PictureSelector.create(fragment);
		if (pictureSelectorUtil == null) {
			synchronized (PictureSelectorUtil.class) {
				if (pictureSelectorUtil == null) {
					pictureSelectorUtil = new PictureSelectorUtil();
				}
			}
		}
		return pictureSelectorUtil;
	}

	//选择图片
	public void openGallery(int maxSelectNum, boolean enableCrop) {
		// Multi-select image picker. The caller must handle request code 188 in its
		// onActivityResult.
		pictureSelector.openGallery(PictureMimeType.ofImage())
				.maxSelectNum(maxSelectNum)// 最大图片选择数量 int
				.minSelectNum(1)// 最小选择数量 int
				.imageSpanCount(4)// 每行显示个数 int
				.selectionMode(2)// 多选
				.previewImage(true)// 是否可预览图片 true or false
				.previewVideo(true)// 是否可预览视频 true or false
				.enablePreviewAudio(false) // 是否可播放音频 true or false
				.isCamera(true)// 是否显示拍照按钮 true or false
				.imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
				.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
				.sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
				.enableCrop(enableCrop)// 是否裁剪 true or false
				.compress(true)// 是否压缩 true or false
				.glideOverride(100, 100)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
				.withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
				.hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
				.isGif(true)// 是否显示gif图片 true or false
				.freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
				.circleDimmedLayer(false)// 是否圆形裁剪 true or false
				.showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
				.showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
				.openClickSound(true)// 是否开启点击声音 true or false
				.previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
				.cropCompressQuality(90)// 裁剪压缩质量 默认90 int
				.minimumCompressSize(100)// 小于多少kb的图片不压缩
				.synOrAsy(true)// 同步or异步压缩
				.rotateEnabled(true) // 裁剪是否可旋转图片 true or false
				.scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
				.videoQuality(1)// 视频录制质量 0 or 1  int
				.videoMaxSecond(15)// 显示多少秒以内的视频
				.videoMinSecond(10)// 显示多少秒以上的视频
				.recordVideoSecond(60)//视频秒数录制 int
				.isDragFrame(false)// 是否可拖动裁剪框(固定)
				.forResult(188);
	}

	//拍照
	public void openCamera() {
		// Single-shot camera capture. It returns through the same request code 188 as the gallery,
		// so the receiver cannot tell the two apart by code.
		pictureSelector.openCamera(PictureMimeType.ofImage())
				.minSelectNum(1)// 最小选择数量 int
				.imageSpanCount(4)// 每行显示个数 int
				.selectionMode(1)// 单选
				.previewImage(true)// 是否可预览图片 true or false
				.previewVideo(true)// 是否可预览视频 true or false
				.enablePreviewAudio(false) // 是否可播放音频 true or false
				.isCamera(true)// 是否显示拍照按钮 true or false
				.imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
				.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
				.sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
				.enableCrop(false)// 是否裁剪 true or false
				.compress(true)// 是否压缩 true or false
				.glideOverride(100, 100)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
				.withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
				.hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
				.isGif(true)// 是否显示gif图片 true or false
				.freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
				.circleDimmedLayer(true)// 是否圆形裁剪 true or false
				.showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
				.showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
				.openClickSound(true)// 是否开启点击声音 true or false
				.previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
				.cropCompressQuality(90)// 裁剪压缩质量 默认90 int
				.minimumCompressSize(100)// 小于多少kb的图片不压缩
				.synOrAsy(true)// 同步or异步压缩
				.rotateEnabled(true) // 裁剪是否可旋转图片 true or false
				.scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
				.videoQuality(1)// 视频录制质量 0 or 1  int
				.videoMaxSecond(15)// 显示多少秒以内的视频
				.videoMinSecond(10)// 显示多少秒以上的视频
				.recordVideoSecond(60)//视频秒数录制 int
				.isDragFrame(false)// 是否可拖动裁剪框(固定)
				.forResult(188);
	}

}
