package com.evrenia.rider.presenter.myInterface;

/**
 * Picker result callbacks; the tag lets one receiver tell several pickers apart.
 */
public interface PickerBack {
    void optionsBack(String content, int position);
    /**
     * otherPosition is the index selected in a second column.
     */
    void optionsBack(String content, int position,  int otherPosition);

    void optionsTimeBack(long time);
    void optionsTimeBack(long time, int tag);

    void optionDismiss(int tag);

}
