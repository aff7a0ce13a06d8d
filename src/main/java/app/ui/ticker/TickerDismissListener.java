/*
 * Click listener that hides the TickerView it holds.
 */
package app.ui.ticker;

import android.view.View;

import com.elteren.aim.presentation.ui.widget.TickerView;

import kotlin.jvm.internal.Intrinsics;

public final
class TickerDismissListener implements View.OnClickListener {

    public final TickerView ticker;

    public
    TickerDismissListener(TickerView ticker) {
        super();
        this.ticker = ticker;
    }

    @Override
    public final
    void onClick(View v) {
        TickerView tickerView = ticker;
        int defaultIndex = TickerView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(tickerView, "this$0");
        // 8 is View.GONE, so the ticker also stops taking layout space.
        tickerView.setVisibility(8);
    }
}
