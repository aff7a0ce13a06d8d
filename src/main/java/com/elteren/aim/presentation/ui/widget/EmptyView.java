/*
 * Custom ConstraintLayout that inflates a title and message layout into itself and fills both
 * texts with default strings at construction. Callers later replace either text through setTitle
 * and setMessage.
 */
package com.elteren.aim.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elteren.aim.R;

public final class EmptyView extends ConstraintLayout {
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvMessage;


    public EmptyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With this as the root, the layout's children are attached here and the returned view is
        // this layout, so the lookups below search the inflated children.
        View view = ViewGroup.inflate(context, R.layout.component_empty, this);
        tvTitle = (AppCompatTextView) view.findViewById(R.id.tv_empty_title);
        tvMessage = (AppCompatTextView) view.findViewById(R.id.tv_empty_message);
        this.tvTitle.setText(context.getString(R.string.empty_title_default));
        tvMessage.setText(context.getString(R.string.empty_message_default));
    }
    public final void setMessage(String message) {
        this.tvMessage.setText(message);
    }

    public final void setTitle(String title) {
        this.tvTitle.setText(title);
    }
}
