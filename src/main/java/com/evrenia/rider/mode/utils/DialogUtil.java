/*
 * Hands out one lazily created, shared KProgressImpl as the app's DialogInter; the private
 * constructor blocks instances of the utility itself.
 */
package com.evrenia.rider.mode.utils;

import com.evrenia.rider.presenter.impl.KProgressImpl;
import com.evrenia.rider.presenter.myInterface.DialogInter;

/**
 * 描述： dialog 的界面配置类
 */

public class DialogUtil {

    private volatile static DialogInter dialogInter;

    private DialogUtil() {

    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock once it is set.
     */
    public static DialogInter getInstance() {
        if (dialogInter == null) {
            synchronized (DialogUtil.class) {
                if (dialogInter == null) {
                    dialogInter = new KProgressImpl();
                }
            }
        }
        return dialogInter;
    }

}
