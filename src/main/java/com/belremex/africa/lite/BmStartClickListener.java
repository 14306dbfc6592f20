/*
 * Stores each constructor argument in a final field and passes them back, in the same order, to
 * Activity_oyun_ekran.animateDecisionBars on every click. Because of this, the two signatures must
 * change together.
 */
package com.belremex.africa.lite;

import android.app.Dialog;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Click listener of the start button in the UN vote dialog. It hands the dialog's views, the nine
 * spans of the vote text, the proposal type and the tapped view to
 * Activity_oyun_ekran.animateDecisionBars, which runs the vote.
 */
public class BmStartClickListener implements View.OnClickListener {
    /**
     * The game screen the vote belongs to; it is passed first because animateDecisionBars is
     * static.
     */
    private final Activity_oyun_ekran host;
    private final LinearLayout choiceLayout;
    private final Button startButton;
    private final TextView questionText;
    /**
     * The nine spans are passed by position, so span1 to span9 must keep the order the caller
     * built them in.
     */
    private final SpannableString span1, span2, span3, span4, span5, span6, span7, span8, span9;
    private final TextView acceptPercentText, rejectPercentText;
    private final ProgressBar acceptBar, rejectBar, totalBar;
    private final String proposalType;
    private final Button closeButton;
    /**
     * All references are captured when the listener is made, so these views must already exist; a
     * view swapped in later is not seen.
     */
    private final Dialog dialog;

    public BmStartClickListener(Activity_oyun_ekran host, LinearLayout choiceLayout, Button startButton, TextView questionText,
                                SpannableString span1, SpannableString span2, SpannableString span3,
                                SpannableString span4, SpannableString span5, SpannableString span6,
                                SpannableString span7, SpannableString span8, SpannableString span9,
                                TextView acceptPercentText, TextView rejectPercentText,
                                ProgressBar acceptBar, ProgressBar rejectBar, ProgressBar totalBar,
                                String proposalType, Button closeButton, Dialog dialog) {
        this.host = host;
        this.choiceLayout = choiceLayout;
        this.startButton = startButton;
        this.questionText = questionText;
        this.span1 = span1;
        this.span2 = span2;
        this.span3 = span3;
        this.span4 = span4;
        this.span5 = span5;
        this.span6 = span6;
        this.span7 = span7;
        this.span8 = span8;
        this.span9 = span9;
        this.acceptPercentText = acceptPercentText;
        this.rejectPercentText = rejectPercentText;
        this.acceptBar = acceptBar;
        this.rejectBar = rejectBar;
        this.totalBar = totalBar;
        this.proposalType = proposalType;
        this.closeButton = closeButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // v is the view that was clicked, passed after the stored startButton; the listener adds
        // nothing of its own to the call.
        Activity_oyun_ekran.animateDecisionBars(host, choiceLayout, startButton, questionText,
                span1, span2, span3, span4, span5, span6, span7, span8, span9,
                acceptPercentText, rejectPercentText, acceptBar, rejectBar, totalBar,
                proposalType, closeButton, dialog, v);
    }
}
