package com.elteren.aim.presentation.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.herd.uimodel.DiseaseUiModel;
import app.presentation.listeners.DiseaseViewClickListener;
import app.presentation.listeners.DiseaseViewOnClickListener;

import com.elteren.aim.R;

import kotlin.jvm.functions.Function0;

/**
 * One disease row: a field that opens the disease picker and a "+" or "-" action button. The picked
 * disease is kept in diseaseModel.
 */
public final class DiseaseView extends LinearLayout {
    /**
     * Leading digits of every disease row's request code; sign, disease and drug rows use different
     * ones, so their codes never meet.
     */
    public static final int DEFAULT_ID = 12;
    public DiseaseUiModel diseaseModel;
    public EditText diseaseInput;
    public AppCompatButton actionButton;
    public int viewChildId;

    public DiseaseView(Context context) {
        this(context, null);
    }

    public DiseaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Set after super, so it overrides any orientation given in XML attributes.
        setOrientation(HORIZONTAL);
        // With this as root, the layout's views are added to this row and the row itself is
        // returned, so the lookups below search only this row.
        View view = inflate(context, R.layout.component_disease_view, this);
        diseaseInput = (EditText) view.findViewById(R.id.et_disease);
        actionButton = (AppCompatButton) view.findViewById(R.id.btn_disease_action);
    }

    /**
     * The request code the picker for this row is started with: DEFAULT_ID followed by the row's
     * child id, e.g. 121 for the first row.
     */
    public final int getViewId() {
        // String concatenation, not addition: 12 and child id 10 give 1210, not 22. Child ids of
        // up to eight digits fit an int; longer ones, or a negative id ("12-3"), make parseInt
        // throw NumberFormatException.
        return Integer.parseInt(DEFAULT_ID + String.valueOf(viewChildId));
    }

    public final int getViewChildId() {
        return viewChildId;
    }

    public final void setViewChildId(int childId) {
        viewChildId = childId;
    }

    /**
     * A view keeps one click listener, so binding again swaps the action rather than adding one.
     */
    public final void bindAction(String label, Function0 action) {
        actionButton.setText(label);
        actionButton.setOnClickListener(new DiseaseViewClickListener(action));
    }

    public final void setupChooseDisease(Function0 onChoose) {
        diseaseInput.setOnClickListener(new DiseaseViewOnClickListener(onChoose));
    }

    public final void setDiseaseModel(DiseaseUiModel model) {
        diseaseModel = model;
        // Clears the mark showFieldError left, once a disease has been picked.
        diseaseInput.setError(null);
        diseaseInput.setText(model.label);
    }

    public final void showFieldError() {
        diseaseInput.setError(getContext().getString(R.string.field_error_message, getContext().getString(R.string.label_disease)));
    }
}
