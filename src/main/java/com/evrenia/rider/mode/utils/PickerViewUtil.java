/*
 * Shows bottom pickers from the Bigkoo pickerview library with one fixed look and passes the
 * confirmed choice to a PickerBack callback. Option pickers show one column of strings and return
 * the chosen string with its index. Time pickers return the chosen moment as epoch milliseconds.
 * The overloads differ only in whether a caller-supplied type code is echoed back and whether the
 * submit text is given or fixed to 完成. Each call builds a new picker, keeps it in a static field
 * and shows it at once.
 */
package com.evrenia.rider.mode.utils;

import android.app.Activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evrenia.rider.R;
import com.evrenia.rider.presenter.myInterface.PickerBack;

import java.util.List;

public class PickerViewUtil {

	/**
	 * Holds the options picker built most recently. Every showOptionsList call replaces it, so
	 * earlier pickers are no longer referenced here.
	 */
	private static OptionsPickerView pvOptions;
	/**
	 * Same as pvOptions but for time pickers: each showTimePicker call overwrites it.
	 */
	private static TimePickerView pvTime;

	//选项菜单(列表展示)
	public static void showOptionsList(String title, List<String> optionsList, Activity context, final PickerBack interfaceData, int initOptionsSelect) {
		// options1 is the index of the confirmed row. It is looked up in the same list that filled
		// the picker, so confirming index 2 of [a, b, c] sends c and 2.
		pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
			// A null or empty list sends no callback, so confirming an empty picker tells the
			// caller nothing.
			if (optionsList == null || optionsList.size() == 0) {
				return;
			} else {
				interfaceData.optionsBack(optionsList.get(options1), options1);
			}
		}).setSubmitText("完成")
				.setCancelText("取消")
				.setTitleText(title)
				.setSubCalSize(13)
				.setTitleSize(18)
				.setTitleColor(context.getResources().getColor(R.color.text_color_deep_black))
				.setSubmitColor(context.getResources().getColor(R.color.theme_color))
				.setCancelColor(context.getResources().getColor(R.color.theme_color))
				.setTitleBgColor(context.getResources().getColor(R.color.white))
				.setBgColor(context.getResources().getColor(R.color.white))
				.setContentTextSize(18)
				.isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
				.setCyclic(false, false, false)//循环与否
				.setSelectOptions(initOptionsSelect, 1, 1)  //设置默认选中项
				.setOutSideCancelable(false)//点击外部dismiss default true
				.isDialog(false)//是否显示为对话框样式
				.isRestoreItem(true)
				.build();
		// Only one list is given, so the picker has a single column, and initOptionsSelect sets
		// its starting row and should be a valid index into this list.
		pvOptions.setPicker(optionsList);
		pvOptions.show();
	}

	//选项菜单(列表展示)
	public static void showOptionsList(String title, List<String> optionsList, Activity context, final PickerBack interfaceData, int initOptionsSelect, int type) {
		// Same as the five-argument version, except the callback also gets type, so one PickerBack
		// can route picks from several pickers by that code.
		pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
			if (optionsList == null || optionsList.size() == 0) {
				return;
			} else {
				interfaceData.optionsBack(optionsList.get(options1), options1, type);
			}
		}).setSubmitText("完成")
				.setCancelText("取消")
				.setTitleText(title)
				.setSubCalSize(13)
				.setTitleSize(18)
				.setTitleColor(context.getResources().getColor(R.color.text_color_deep_black))
				.setSubmitColor(context.getResources().getColor(R.color.theme_color))
				.setCancelColor(context.getResources().getColor(R.color.theme_color))
				.setTitleBgColor(context.getResources().getColor(R.color.white))
				.setBgColor(context.getResources().getColor(R.color.white))
				.setContentTextSize(18)
				.isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
				.setCyclic(false, false, false)//循环与否
				.setSelectOptions(initOptionsSelect, 1, 1)  //设置默认选中项
				.setOutSideCancelable(false)//点击外部dismiss default true
				.isDialog(false)//是否显示为对话框样式
				.isRestoreItem(true)
				.build();
		pvOptions.setPicker(optionsList);
		pvOptions.show();
	}

	//选项菜单(列表展示)
	public static void showOptionsList(String title, String btn, List<String> optionsList, Activity context, final PickerBack interfaceData, int initOptionsSelect, int type) {
		// btn replaces the fixed 完成 submit label. Everything else matches the type-echoing
		// overload.
		pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
			if (optionsList == null || optionsList.size() == 0) {
				return;
			} else {
				interfaceData.optionsBack(optionsList.get(options1), options1, type);
			}
		}).setSubmitText(btn)
				.setCancelText("取消")
				.setTitleText(title)
				.setSubCalSize(13)
				.setTitleSize(18)
				.setTitleColor(context.getResources().getColor(R.color.text_color_deep_black))
				.setSubmitColor(context.getResources().getColor(R.color.theme_color))
				.setCancelColor(context.getResources().getColor(R.color.theme_color))
				.setTitleBgColor(context.getResources().getColor(R.color.white))
				.setBgColor(context.getResources().getColor(R.color.white))
				.setContentTextSize(18)
				.isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
				.setCyclic(false, false, false)//循环与否
				.setSelectOptions(initOptionsSelect, 1, 1)  //设置默认选中项
				.setOutSideCancelable(false)//点击外部dismiss default true
				.isDialog(false)//是否显示为对话框样式
				.isRestoreItem(true)
				.build();
		pvOptions.setPicker(optionsList);
		pvOptions.show();
	}

	//时间选择
	public static void showTimePicker(String title, boolean[] showType, Activity context, final PickerBack interfaceData) {

		// showType chooses which columns appear, in the order of the labels set below (year
		// through second). On confirm, date.getTime() hands the callback epoch milliseconds.
		pvTime = new TimePickerBuilder(context, (date, v) -> {
			interfaceData.optionsTimeBack(date.getTime());
		})
				.setType(showType)
				.setLabel("年", "月", "日", "时", "分", "秒")
				.setSubmitText("完成")
				.setCancelText("取消")
				.setTitleText(title)
				.setSubCalSize(13)
				.setTitleSize(18)
				.setTitleColor(context.getResources().getColor(R.color.text_color_deep_black))
				.setSubmitColor(context.getResources().getColor(R.color.theme_color))
				.setCancelColor(context.getResources().getColor(R.color.theme_color))
				.setTitleBgColor(context.getResources().getColor(R.color.white))
				.setBgColor(context.getResources().getColor(R.color.white))
				.build();
		pvTime.show();
	}

	//时间选择
	public static void showTimePicker(String title, boolean[] showType, Activity context, final PickerBack interfaceData, int dataType) {
		// dataType is echoed back with the time so the caller can tell which picker produced it.
		pvTime = new TimePickerBuilder(context, (date, v) -> {
			interfaceData.optionsTimeBack(date.getTime(), dataType);
		})
				.setType(showType)
				.setLabel("年", "月", "日", "时", "分", "秒")
				.setSubmitText("完成")
				.setCancelText("取消")
				.setTitleText(title)
				.setSubCalSize(13)
				.setTitleSize(18)
				.setTitleColor(context.getResources().getColor(R.color.text_color_deep_black))
				.setSubmitColor(context.getResources().getColor(R.color.theme_color))
				.setCancelColor(context.getResources().getColor(R.color.theme_color))
				.setTitleBgColor(context.getResources().getColor(R.color.white))
				.setBgColor(context.getResources().getColor(R.color.white))
				.build();
		pvTime.show();
	}

	//时间选择
	public static void showTimePicker(String title, String btn, boolean[] showType, Activity context, final PickerBack interfaceData, int dataType) {
		// Same as the dataType version, with a caller-chosen submit label.
		pvTime = new TimePickerBuilder(context, (date, v) -> {
			interfaceData.optionsTimeBack(date.getTime(), dataType);
		})
				.setType(showType)
				.setLabel("年", "月", "日", "时", "分", "秒")
				.setSubmitText(btn)
				.setCancelText("取消")
				.setTitleText(title)
				.setSubCalSize(13)
				.setTitleSize(18)
				.setTitleColor(context.getResources().getColor(R.color.text_color_deep_black))
				.setSubmitColor(context.getResources().getColor(R.color.theme_color))
				.setCancelColor(context.getResources().getColor(R.color.theme_color))
				.setTitleBgColor(context.getResources().getColor(R.color.white))
				.setBgColor(context.getResources().getColor(R.color.white))
				.build();
		pvTime.show();
	}
}
