package com.elteren.aim;

import app.di.BaseApplication;

/**
 * The application named in the manifest; BaseApplication builds the hand-written component.
 */
public class MainApplication extends BaseApplication {
}
