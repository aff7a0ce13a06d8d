/*
 * Custom ConstraintLayout that shows a message with a close button. The constructor inflates the
 * ticker layout, keeps the message text view, and passes this view to a TickerDismissListener on
 * the close button. The setters forward text and click handling to that message view.
 */
package com.elteren.aim.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elteren.aim.R;

import app.ui.ticker.TickerDismissListener;

public class TickerView extends ConstraintLayout {
    public AppCompatTextView tvMessage;
    public static final int DEFAULT_VALUE = 0;


    public final AppCompatTextView getTvMessage() {
        return tvMessage;
    }

    /**
     * Replacing the field sends later setMessage and setActionClickListener calls to the new view,
     * while the inflated one keeps its current text and listener.
     */
    public final void setTvMessage(AppCompatTextView tvMessage) {
        this.tvMessage = tvMessage;
    }


    public final void setActionClickListener(View.OnClickListener onClickListener) {
        this.tvMessage.setOnClickListener(onClickListener);
    }

    public final void setMessage(CharSequence text) {
        this.tvMessage.setText(text);
    }

    public final void setMessageWithType(CharSequence text, TextView.BufferType type) {
        this.tvMessage.setText(text, type);
    }

    public TickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View view = ViewGroup.inflate(context, R.layout.component_ticker, this);
        this.tvMessage = (AppCompatTextView) view.findViewById(R.id.message);
        AppCompatImageButton tickerImageButton = (AppCompatImageButton) view.findViewById(R.id.btn_close);

        tickerImageButton.setOnClickListener(new TickerDismissListener(this));
    }
}
