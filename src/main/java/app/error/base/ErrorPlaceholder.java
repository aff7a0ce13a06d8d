package app.error.base;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatchers every view model is handed: io for blocking work, default for computation and
 * main for the UI.
 */
public final
class ErrorPlaceholder
{
    public CoroutineDispatcher getIO() {
        return Dispatchers.getIO();
    }

    public CoroutineDispatcher getDefault() {
        return Dispatchers.getDefault();
    }

    public CoroutineDispatcher getMain() {
        return Dispatchers.getMain();
    }
}
