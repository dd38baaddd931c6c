/*
 * Launches activities from the Context last passed to getInstance, optionally putting one to three
 * values into the Intent under data_key1, data_key2 and data_key3. The singleton holds no state of
 * its own. The context and its Activity cast live in static fields that every getInstance call
 * overwrites, so callers should fetch the instance right before launching. Result-returning
 * launches go through the Activity, so the result arrives in its onActivityResult with the given
 * request code.
 */
package com.evrenia.rider.mode.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

public class SkipUtil {

	private static volatile SkipUtil skipUtil = null;
	/**
	 * Shared by all callers. It points at the last context given and stays referenced until the
	 * next getInstance call.
	 */
	private static Context context;
	private static Activity activity;

	private SkipUtil() {
	}

	public static SkipUtil getInstance(Context mcontext) {
		context = mcontext;
		// The cast requires an Activity. Any other Context throws ClassCastException here, before
		// the singleton is created.
		activity = (Activity) mcontext;
		if (skipUtil == null) {
			synchronized (SkipUtil.class) {
				if (skipUtil == null) {
					skipUtil = new SkipUtil();
				}
			}
		}
		return skipUtil;
	}

	/**
	 * 开启一个新的activity
	 */
	public void startNewActivity(Class<?> activityName) {
		Intent intent = new Intent(context, activityName);
		context.startActivity(intent);
	}

	/**
	 * 开启一个新的activity 带一个 parcelable 类型数据参数
	 */
	public void startNewActivityWithParcelableData(Class<?> activityName, Object parcelableData) {
		Intent intent = new Intent(context, activityName);
		// The object must implement Parcelable or the cast throws. The started screen reads it
		// back under data_key1.
		intent.putExtra("data_key1", (Parcelable) parcelableData);
		context.startActivity(intent);
	}

	/**
	 * 开启一个新的activity 带一个 serializable 类型数据参数
	 */
	public void startNewActivityWithOneData(Class<?> activityName, Object serializableData) {
		Intent intent = new Intent(context, activityName);
		// The cast selects the Serializable putExtra overload, so data that is not Serializable
		// throws ClassCastException here.
		intent.putExtra("data_key1", (Serializable) serializableData);
		context.startActivity(intent);
	}

	/**
	 * 开启一个新的activity 带两个 serializable 类型数据参数
	 */
	public void startNewActivityWithTwoData(Class<?> activityName, Object serializableData1, Object
			serializableData2) {
		Intent intent = new Intent(context, activityName);
		intent.putExtra("data_key1", (Serializable) serializableData1);
		intent.putExtra("data_key2", (Serializable) serializableData2);
		context.startActivity(intent);
	}

	/**
	 * 开启一个带有回调的新的activity 带两个 serializable 类型数据参数
	 */
	public void startNewActivityWithThreeData(Class<?> activityName, Object serializableData1, Object
			serializableData2, int requestCode) {
		Intent intent = new Intent(context, activityName);
		intent.putExtra("data_key1", (Serializable) serializableData1);
		intent.putExtra("data_key2", (Serializable) serializableData2);
		// Unlike the plain starters, this goes through the Activity, so the result comes back to
		// its onActivityResult with requestCode.
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 开启一个新的activity 带三个 serializable 类型数据参数
	 */
	public void startNewActivityWithFourData(Class<?> activityName, Object serializableData1, Object
			serializableData2, Object serializableData3) {
		Intent intent = new Intent(context, activityName);
		intent.putExtra("data_key1", (Serializable) serializableData1);
		intent.putExtra("data_key2", (Serializable) serializableData2);
		intent.putExtra("data_key3", (Serializable) serializableData3);
		context.startActivity(intent);
	}

	/**
	 * 开启一个带有回调的新的activity
	 */
	public void startNewActivityForResult(Class<?> activityName, int requestCode) {
		Intent intent = new Intent(context, activityName);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 开启一个带有回调的 新的activity 带一个 serializable 类型数据参数
	 */
	public void startNewActivityWithDataForResult(Class<?> activityName, Object serializableData, int requestCode) {
		Intent intent = new Intent(context, activityName);
		intent.putExtra("data_key1", (Serializable) serializableData);
		activity.startActivityForResult(intent, requestCode);
	}
}
