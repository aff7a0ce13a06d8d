/*
 * Custom ConstraintLayout whose only behavior is inflating the loading layout into itself at
 * construction; it exposes no other methods.
 */
package com.elteren.aim.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elteren.aim.R;

public final class LoadingView extends ConstraintLayout {
    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewGroup.inflate(context, R.layout.dialog_load, this);
    }
}
