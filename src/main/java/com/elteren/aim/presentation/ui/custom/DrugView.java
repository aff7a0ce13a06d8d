package com.elteren.aim.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.herd.uimodel.DrugUiModel;
import app.presentation.listeners.DrugViewClickListener;
import app.presentation.listeners.DrugViewOnClickListener;

import com.elteren.aim.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * One drug row: a field that opens the drug picker, the dose with the drug's unit, and a "+" or
 * "-" action button. A row is complete once a drug is picked and a dose entered.
 */
public final class DrugView extends LinearLayout {
    /**
     * Leading digits of every drug row's request code; the treatment screen picks drug results
     * out by these digits.
     */
    public static final int DEFAULT_ID = 13;
    public DrugUiModel drugModel;
    public EditText drugInput;
    public EditText doseInput;
    public TextView unitLabel;
    public AppCompatButton actionButton;
    public int viewChildId;

    public DrugView(Context context) {
        this(context, null);
    }

    public DrugView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(HORIZONTAL);
        // With this as root, the layout's views join this row and the lookups below search only
        // this row.
        View view = inflate(context, R.layout.component_drug_view, this);
        drugInput = (EditText) view.findViewById(R.id.et_drug);
        doseInput = (EditText) view.findViewById(R.id.et_dose);
        unitLabel = (TextView) view.findViewById(R.id.tv_dose_unit);
        actionButton = (AppCompatButton) view.findViewById(R.id.btn_drug_action);
    }

    /**
     * The request code the picker for this row is started with: DEFAULT_ID followed by the row's
     * child id, e.g. 131 for the first row.
     */
    public final int getViewId() {
        // Concatenated, not added: 13 and child id 10 give 1310. Child ids of up to eight digits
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
        actionButton.setOnClickListener(new DrugViewClickListener(action));
    }

    public final void setupChooseDrug(Function0 onChoose) {
        drugInput.setOnClickListener(new DrugViewOnClickListener(onChoose));
    }

    public final void setDrugModel(DrugUiModel model) {
        drugModel = model;
        drugInput.setError(null);
        drugInput.setText(model.label);
        // The unit comes from the picked drug, so it changes whenever another drug is picked.
        unitLabel.setText(model.doseUnit);
    }

    public final String getDose() {
        return String.valueOf(doseInput.getText());
    }

    /**
     * A dose of only spaces counts as missing.
     */
    public final boolean isComplete() {
        return drugModel != null && !StringsKt.isBlank(getDose());
    }

    /**
     * Marks the first missing part: the drug, else the dose.
     */
    public final void showValidationError() {
        // Only one error shows at a time; the dose is checked only once a drug is picked.
        if (drugModel == null) {
            drugInput.setError(getContext().getString(R.string.field_error_message, getContext().getString(R.string.label_drug)));
        } else if (StringsKt.isBlank(getDose())) {
            doseInput.setError(getContext().getString(R.string.field_error_message, getContext().getString(R.string.label_dose)));
        }
    }

    /**
     * drugModel is null here unless isComplete was checked first.
     */
    public final Pair<DrugUiModel, String> getDrugAndDose() {
        return new Pair<>(drugModel, getDose());
    }

    public final void clearInputs() {
        // Back to the empty state: isComplete is false again and earlier error marks are gone.
        drugModel = null;
        drugInput.setError(null);
        drugInput.setText("");
        doseInput.setError(null);
        doseInput.setText("");
        unitLabel.setText("");
    }
}
