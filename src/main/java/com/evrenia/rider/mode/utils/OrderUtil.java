/*
 * Static helpers for rider order screens that turn millisecond durations into short Chinese
 * labels, round durations up to whole minutes, and classify orders and riders by comparing numeric
 * type, status and id fields with fixed codes. Most checks have an OrderBean and an OrderDetails
 * overload that read the same getters, so both kinds of order are judged alike. Nothing is stored
 * between calls.
 */
package com.evrenia.rider.mode.utils;

import com.evrenia.rider.mode.bean.OrderBean;
import com.evrenia.rider.mode.bean.OrderDetails;
import com.evrenia.rider.mode.bean.UserInfo;

public class OrderUtil extends MyTimeUtil {

	//获取时间对象
	public static long getTimeByString(String time) {
		return getYYMMDDHHMMSSLByString(time);
	}

	//时间转换为字符串(秒)
	public static String timeTransformS(long allS) {
		String time = "";
		// Input is in milliseconds: 86400000 ms is one day, so any value of a day or more
		// collapses to one over-a-day label.
		if (allS / 86400000L > 0) {
			time = "超1天";
		} else {
			// Above an hour only whole hours are reported, so 5400000 ms gives h = 1 and 超1小时, and
			// the 30 minutes are dropped.
			long h = allS / 3600000L;
			if (h > 0) {
				time = "超" + h + "小时";
			} else {
				long m = allS / 60000L;
				// Seconds come from the remainder below a minute. 125000 ms gives m = 2 and s = 5,
				// so 2分5秒. 120000 ms gives 2分钟, and 45000 ms gives 45秒.
				long s = allS % 60000L / 1000L;
				if (m == 0) {
					time = s + "秒";
				} else if (s == 0) {
					time = m + "分钟";
				} else {
					time = m + "分" + s + "秒";
				}
			}
		}
		return time;
	}

	//时间转换为字符串(分钟)
	public static String timeTransform(long allS) {
		String time = "";
		if (allS / 86400000L > 0) {
			time = "超1天";
		} else {
			long h = allS / 3600000L;
			if (h > 0) {
				time = "超" + h + "小时";
			} else {
				long m = allS / 60000L;
				long s = allS % 60000L;
				// Any leftover milliseconds round the minute count up, so 61000 ms becomes 2分钟,
				// exactly 60000 ms stays 1分钟, and 0 gives 0分钟.
				if (s != 0) {
					m++;
				}
				time = m + "分钟";
			}
		}
		return time;
	}

	//毫秒转换成分钟(不足一分钟按一分钟)
	public static long getMinuteNumber(long time) {
		long min = time / 60 / 1000;
		long surplus = time % 60000;
		// 90000 ms gives min = 1 with surplus 30000, so 2 is returned.
		return (surplus != 0) ? min + 1 : min;
	}

	//是否是外卖订单
	public static boolean isWmOrder(OrderBean order) {
		if (order.getOrder_type() == 0 && order.getDelivery_type() == 0) {
			return true;
		}
		// With the branch above, this returns false only when order type is 1 and delivery type is
		// 0. Every other combination counts as takeout.
		return order.getOrder_type() != 1 || order.getDelivery_type() != 0;
	}

	//是否是外卖订单
	public static boolean isWmOrder(OrderDetails details) {
		if (details.getOrder_type() == 0 && details.getDelivery_type() == 0) {
			return true;
		}
		// Same rule as the OrderBean overload.
		return details.getOrder_type() != 1 || details.getDelivery_type() != 0;
	}

	//是否全职骑手新单(根据新单的ps_id 是否 <= 0 来判断)
	public static boolean isFullTimeNewOrder(OrderBean order) {
		return order.getPs_id() <= 0;
	}

	//是否全职骑手新单(根据新单的ps_id 是否 <= 0 来判断)
	public static boolean isFullTimeNewOrder(OrderDetails details) {
		return details.getPs_id() <= 0;
	}

	//是否兼职骑手新单(根据新单的relay_id 是否 <= 0 来判断)
	public static boolean isPartTimeNewOrder(OrderBean order) {
		return order.getRelay_id() <= 0;
	}

	//是否兼职骑手新单(根据新单的relay_id 是否 <= 0 来判断)
	public static boolean isPartTimeNewOrder(OrderDetails details) {
		return details.getRelay_id() <= 0;
	}

	//是否是已经取单的订单
	public static boolean isPickedOrder(OrderBean order) {
		return order.getOrder_status() == 1;
	}

	//是否是已经取单的订单
	public static boolean isPickedOrder(OrderDetails order) {
		return order.getOrder_status() == 1;
	}

	//是否是顾客确认订单已到的订单
	public static boolean isAppearedOrder(OrderBean order) {
		return order.getOrder_status() == 2;
	}

	//是否是顾客确认订单已到的订单
	public static boolean isAppearedOrder(OrderDetails order) {
		return order.getOrder_status() == 2;
	}

    //是否是已取餐的订单
    public static boolean isTakeMeals(OrderBean order){
        // The second test already covers the first, so any shipping status other than 0 counts as
        // meals taken.
        return (order.getShipping_status() == 1 ||
                order.getShipping_status() != 0);
    }

    //是否是已取餐的订单
    public static boolean isTakeMeals(OrderDetails details){
        return (details.getShipping_status() == 1 ||
                details.getShipping_status() != 0);
    }

	//是否是商家自配送的订单(true是,false不是)
	public static boolean isSellerDelivery(OrderBean order) {
		// The distribution status object must be non-null. Any key other than 0 is read as seller
		// delivery.
		return order.getDistribution_status().getKey() != 0;
	}

	//是否是商家自配送的订单(true是,false不是)
	public static boolean isSellerDelivery(OrderDetails details) {
		return details.getDistribution_status().getKey() != 0;
	}

	//是否是配送完成的订单
	public static boolean isCompletedOrder(OrderBean order) {
		return order.getOrder_status() == 4;
	}

	//是否是配送完成的订单
	public static boolean isCompletedOrder(OrderDetails order) {
		return order.getOrder_status() == 4;
	}

	//判断是否是全职骑手
	public static boolean isFullTimeRider(UserInfo userInfo) {
		// Rider types other than 0 and 1 make both this and isPartTimeRider return false.
		return userInfo.getRider_type() == 0;
	}

	//判断是否是兼职骑手
	public static boolean isPartTimeRider(UserInfo userInfo) {
		return userInfo.getRider_type() == 1;
	}

	//第一个时间不晚于第二个时间时返回true
	public static boolean isTimeout(long current, long limit) {
		// Equal timestamps give true, so only a current value strictly past limit yields false.
		return current <= limit;
	}
}
