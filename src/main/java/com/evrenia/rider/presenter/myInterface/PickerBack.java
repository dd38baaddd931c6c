package com.evrenia.rider.presenter.myInterface;

/**
 * Picker result callbacks; the tag lets one receiver tell several pickers apart.
 */
public interface PickerBack {
    void optionsBack(String content, int position);
    /**
     * type is the tag the picker was opened with, so one receiver can tell several pickers apart.
     */
    void optionsBack(String content, int position, int type);

    void optionsTimeBack(long time);
    void optionsTimeBack(long time, int tag);

    void optionDismiss(int tag);

}
