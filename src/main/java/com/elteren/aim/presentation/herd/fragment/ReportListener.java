package com.elteren.aim.presentation.herd.fragment;

import app.base.item.ValueListener;

/**
 * Listener for report rows; ignores every value it receives.
 */
public final class ReportListener implements ValueListener  {

	@Override
	public void onValue(Object item) {
		// selecting a report has no action
	}
}
