package com.belremex.africa.lite;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Check listener of one box in the sports source dialog. It hands the dialog's ten boxes, its buy
 * button and the day counts, with the changed box and its new state, to
 * Activity_oyun_ekran.forwardCheckBoxes, which recomputes the cost shown on the button.
 */
public class SportCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final Activity_oyun_ekran activity;
    private final CheckBox box1, box2, box3, box4, box5, box6, box7, box8, box9, box10;
    private final Button costButton;
    private final int[] counts;

    public SportCheckListener(Activity_oyun_ekran activity, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4,
                              CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9,
                              CheckBox box10, Button costButton, int[] counts) {
        this.activity = activity;
        this.box1 = box1;
        this.box2 = box2;
        this.box3 = box3;
        this.box4 = box4;
        this.box5 = box5;
        this.box6 = box6;
        this.box7 = box7;
        this.box8 = box8;
        this.box9 = box9;
        this.box10 = box10;
        this.costButton = costButton;
        this.counts = counts;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Activity_oyun_ekran.forwardCheckBoxes(activity, box1, box2, box3, box4, box5, box6, box7, box8, box9, box10,
                costButton, counts, buttonView, isChecked);
    }
}
