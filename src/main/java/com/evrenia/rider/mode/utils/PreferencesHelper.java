/*
 * Keeps app settings and the logged-in account in one private SharedPreferences file named config,
 * reached through a lazily created singleton built from the application context. Account and user
 * info are stored as JSON strings through MyGsonUtil and parsed back into beans, and login state
 * is whether account info can be read back. Each typed put overload opens an editor, writes, and
 * applies. Getters return a default when the key is absent.
 */
package com.evrenia.rider.mode.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evrenia.rider.MyApplication;
import com.evrenia.rider.mode.bean.AccountInfo;
import com.evrenia.rider.mode.bean.UserInfo;

import java.util.Map;

/**
 * 用于保存数据
 */

public class PreferencesHelper {

	private SharedPreferences sharedPreferences;

	/**
	 * volatile plus the double check in getInstance lets other threads see a fully built instance.
	 * clear sets it back to null, so the next getInstance builds a new one.
	 */
	private static volatile PreferencesHelper preferencesHelper = null;

	private PreferencesHelper(Context context) {
		super();
		sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	private PreferencesHelper() {
	}

	public static PreferencesHelper getInstance() {
		if (preferencesHelper == null) {
			synchronized (PreferencesHelper.class) {
				if (preferencesHelper == null) {
					preferencesHelper = new PreferencesHelper(MyApplication.getContext());
				}
			}
		}
		return preferencesHelper;
	}

	/**
	 * 保存账户信息
	 */
	public void saveAccountInfo(AccountInfo accountInfo) {
		// This goes through getInstance rather than this, so it writes via the current singleton
		// even if clear replaced the object this method was called on.
		getInstance().put("account_key", MyGsonUtil.toJson(accountInfo));
	}

	public AccountInfo getAccountInfo() {
		return MyGsonUtil.getBeanByJson(getInstance().getString("account_key"), AccountInfo.class);
	}

	/**
	 * 保存用户信息
	 */
	public void saveUserInfo(UserInfo userInfo) {
		getInstance().put("userInfo_key", MyGsonUtil.toJson(userInfo));
	}

	public UserInfo getUserInfo() {
		return MyGsonUtil.getBeanByJson(getInstance().getString("userInfo_key"), UserInfo.class);
	}

	/**
	 * 保存是否自动接单
	 */
	public void saveAutoRefreshState(String state) {
		// The auto-accept flag is per rider, so user id 42 maps to key rider_42. A user info must
		// already be saved, since its id is read here.
		String key = "rider_" + getUserInfo().getUser_id();
		getInstance().put(key, state);
	}

	/**
	 * 判断是否自动接单
	 */
	public boolean isAutoRefresh(){
	    String key = "rider_" + getUserInfo().getUser_id();
	    String state = getInstance().getString(key);
	   // Only the exact string 1 means on. A missing key gives null and counts as off.
	   return !TextUtils.isEmpty(state) && state.equals("1");
    }

	/**
	 * 判断是否登录过
	 */
	public boolean isLogin() {
		// Login depends only on whether the stored account JSON parses back to a non-null object.
		return getAccountInfo() != null;
	}

	/**
	 * 保存数据的方法，我们需要拿到保存数据的具体类型，根据类型调用不同的保存方法
	 *
	 * @param key
	 * @param object
	 */

	public void put(String key, int object) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, object);
		editor.apply();//提交
	}

	public void put(String key, String object) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, object);
		editor.apply();//提交
	}

	public void put(String key, boolean object) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, object);
		editor.apply();//提交
	}

	public void put(Map<String, String> object) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// All entries share one editor and one apply, so the map is written as a single batch.
		for (String key : object.keySet()) {
			editor.putString(key, object.get(key));
		}
		editor.apply();//提交
	}

	public void put(String key, long object) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong(key, object);
		editor.apply();//提交
	}

	public void put(String key, float object) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putFloat(key, object);
		editor.apply();//提交
	}

	/**
	 * 累加保存float
	 *
	 * @param key
	 */

	public void superposition(String key) {
		// The count is read and written back as a float under the same key.
		float object = sharedPreferences.getFloat(key, 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// A missing key reads as 0, so the first call stores 1.0.
		editor.putFloat(key, object + 1);
		editor.apply();//提交
	}

	/**
	 * 根据类型调用不同获取数据的方法
	 *
	 * @param key
	 * @return 默认返回传入的默认值
	 */
	public int getInt(String key, int defValue) {
		return sharedPreferences.getInt(key, defValue);
	}

	/**
	 * 根据类型调用不同获取数据的方法
	 *
	 * @param key
	 * @return 默认返回传入的类型的空值
	 */
	public int getInt(String key) {
		return sharedPreferences.getInt(key, 0);
	}

	public boolean getBoolean(String key) {
		// A missing key reads as true here, unlike the 0 and null defaults of the other
		// one-argument getters.
		return sharedPreferences.getBoolean(key, true);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return sharedPreferences.getBoolean(key, defValue);
	}

	public String getString(String key) {
		// Returns null when absent, which is what getAccountInfo and getUserInfo pass to
		// MyGsonUtil before anything is saved.
		return sharedPreferences.getString(key, null);
	}

	public String getString(String key, String defValue) {
		return sharedPreferences.getString(key, defValue);
	}

	public long getLong(String key, long defValue) {
		return sharedPreferences.getLong(key, defValue);
	}

	public long getLong(String key) {
		return sharedPreferences.getLong(key, 0);
	}

	/**
	 * 回收单例
	 */
	public void clear() {
		// Only the static reference is dropped. Stored values stay in the file and are visible
		// again through the next getInstance.
		preferencesHelper=null;
	}

	/**
	 * 保存对象数据，使用json方式保存
	 * @param key
	 * @param object
	 */
	public void putObject(String key, Object object) {
		if (object == null) {
			// A null object resolves to the String overload, because the other two-argument
			// overloads take primitives. SharedPreferences treats a null string as removing the
			// key.
			put(key, null);
		} else {
			put(key, new Gson().toJson(object));
		}
	}
}
