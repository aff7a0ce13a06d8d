package com.elteren.aim.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.herd.uimodel.SignUiModel;
import app.presentation.listeners.SignViewClickListener;
import app.presentation.listeners.SignViewOnClickListener;

import com.elteren.aim.R;

import kotlin.jvm.functions.Function0;

/**
 * One sign row: a field that opens the sign picker and a "+" or "-" action button. The picked sign
 * is kept in signModel.
 */
public final class SignView extends LinearLayout {
    /**
     * Leading digits of every sign row's request code; sign, disease and drug rows use different
     * ones, so their codes never meet.
     */
    public static final int DEFAULT_ID = 11;
    public SignUiModel signModel;
    public EditText signInput;
    public AppCompatButton actionButton;
    public int viewChildId;

    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(HORIZONTAL);
        // With this as root, the layout's views join this row and the lookups below search only
        // this row.
        View view = inflate(context, R.layout.component_sign_view, this);
        signInput = (EditText) view.findViewById(R.id.et_sign);
        actionButton = (AppCompatButton) view.findViewById(R.id.btn_sign_action);
    }

    /**
     * The request code the picker for this row is started with: DEFAULT_ID followed by the row's
     * child id, e.g. 111 for the first row.
     */
    public final int getViewId() {
        // Concatenated, not added: 11 and child id 10 give 1110. Child ids of up to eight digits
        // fit an int; longer or negative ones make parseInt throw NumberFormatException.
        return Integer.parseInt(DEFAULT_ID + String.valueOf(viewChildId));
    }

    public final int getViewChildId() {
        return viewChildId;
    }

    public final void setViewChildId(int childId) {
        viewChildId = childId;
    }

    public final void bindAction(String label, Function0 action) {
        actionButton.setText(label);
        actionButton.setOnClickListener(new SignViewClickListener(action));
    }

    public final void setupChooseSign(Function0 onChoose) {
        signInput.setOnClickListener(new SignViewOnClickListener(onChoose));
    }

    public final void setSignModel(SignUiModel model) {
        signModel = model;
        // Clears the mark showFieldError left, once a sign has been picked.
        signInput.setError(null);
        signInput.setText(model.label);
    }

    public final void showFieldError() {
        signInput.setError(getContext().getString(R.string.field_error_message, getContext().getString(R.string.label_sign)));
    }
}
