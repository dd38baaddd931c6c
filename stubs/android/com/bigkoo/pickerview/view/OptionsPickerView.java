/*
 * Stand-in for the Android-PickerView library (not served here): show() opens an AlertDialog with
 * the title and the options as a single-choice list (the initial one checked); submit answers the
 * listener with the checked index, cancel closes.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView {

    private final OptionsPickerBuilder builder;
    private CharSequence[] items = new CharSequence[0];
    private int selected;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<?> options) {
        items = new CharSequence[options == null ? 0 : options.size()];
        for (int i = 0; i < items.length; i++) {
            // Items show their toString; the library shows getPickerViewText for IPickerViewData
            // items.
            items[i] = String.valueOf(options.get(i));
        }
    }

    public void show() {
        // like the wheel, some option is always selected
        selected = builder.selectOption >= 0 && builder.selectOption < items.length ? builder.selectOption : 0;
        AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setSingleChoiceItems(items, items.length > 0 ? selected : -1, (d, which) -> selected = which)
                .setPositiveButton(builder.submitText, (d, which) -> builder.listener.onOptionsSelect(selected, 0, 0, null))
                .setNegativeButton(builder.cancelText, null)
                .create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.submitColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.cancelColor);
    }
}
