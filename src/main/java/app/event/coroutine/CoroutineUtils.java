/*
 * Gives Java callers one place to launch coroutines with error handling, plus small Android
 * helpers. Every launch variant forwards to the five-argument launch. That method picks the
 * context from mask, starts the coroutine in the given scope and passes the block to
 * launchCatchErrorCoroutine, deciding at run time whether the block receives the scope. The
 * remaining methods are stateless wrappers over Android and Hilt calls. The only shared state is
 * the date pattern constant.
 */
package app.event.coroutine;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.coroutine.LaunchCatchErrorCoroutineKt;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import kotlin.Function;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static helpers shared by the screens: coroutine launchers, view visibility, dates, files and the
 * Hilt entry points. The alias names are the ones the callers use; each delegates to the fullest one.
 */
public final class CoroutineUtils {
    /** Sortable, as the pending events are ordered by their date text. */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Never instantiated, because every member is static.
     */
    private CoroutineUtils() {
    }

    /**
     * Launches block in scope; any throwable from it goes to onError (see launchCatchErrorCoroutine).
     * block is a suspend lambda taking the scope (Function2) or nothing (Function1) besides its
     * continuation; onError is a suspend (Throwable) lambda. Bit 0 of mask set, or a null context,
     * means the default context (the Kotlin $default convention).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function<?> block,
                             Function2<? super Throwable, ? super Continuation<? super Unit>, ?> onError, int mask) {
        // With mask 1, any context gives EmptyCoroutineContext. With mask 0, a given dispatcher is
        // used. With mask 0 and a null context, it also falls back to EmptyCoroutineContext, so
        // the scope's own context decides where the coroutine runs.
        CoroutineContext launchContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // CoroutineStart.DEFAULT schedules the coroutine at once. launchedScope is the new
        // coroutine's own scope, not the scope passed in, and it is what a two-argument block
        // receives.
        return BuildersKt.launch(scope, launchContext, CoroutineStart.DEFAULT,
                (launchedScope, continuation) -> LaunchCatchErrorCoroutineKt.launchCatchErrorCoroutine(
                        blockContinuation -> invokeBlock(block, launchedScope, blockContinuation), onError, continuation));
    }

    @SuppressWarnings("unchecked")
    private static Object invokeBlock(Function<?> block, CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Function2 is tested first, so a block that implements both arities gets the scope. The
        // block's return value, including a suspension marker, is passed through unchanged.
        if (block instanceof Function2) {
            return ((Function2<Object, Object, ?>) block).invoke(scope, continuation);
        }
        if (block instanceof Function1) {
            return ((Function1<Object, ?>) block).invoke(continuation);
        }
        // This is thrown from inside the launched coroutine, not by launch itself.
        throw new IllegalArgumentException("Not a suspend block: " + block);
    }

    public static Job launch(CoroutineScope scope, Function<?> block,
                             Function2<? super Throwable, ? super Continuation<? super Unit>, ?> onError) {
        // Mask 1 forces the default context.
        return launch(scope, null, block, onError, 1);
    }

    /**
     * Each alias passes mask through unchanged, so launchSafely$default with mask 0 honours a
     * non-null context exactly as launchSafely does.
     */
    public static Job launchSafely(CoroutineScope scope, CoroutineContext context, Function<?> block,
                                   Function2<? super Throwable, ? super Continuation<? super Unit>, ?> onError, int mask) {
        return launch(scope, context, block, onError, mask);
    }

    public static Job launchSafely$default(CoroutineScope scope, CoroutineContext context, Function<?> block,
                                           Function2<? super Throwable, ? super Continuation<? super Unit>, ?> onError, int mask) {
        return launch(scope, context, block, onError, mask);
    }

    public static Job launchWithHandler(CoroutineScope scope, CoroutineContext context, Function<?> block,
                                        Function2<? super Throwable, ? super Continuation<? super Unit>, ?> onError, int mask) {
        return launch(scope, context, block, onError, mask);
    }

    public static Job launchCatching(CoroutineScope scope, CoroutineContext context, Function<?> block,
                                     Function2<? super Throwable, ? super Continuation<? super Unit>, ?> onError, int mask) {
        return launch(scope, context, block, onError, mask);
    }

    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, Function<?> block,
                                      Function2<? super Throwable, ? super Continuation<? super Unit>, ?> onError, int mask) {
        return launch(scope, context, block, onError, mask);
    }

    public static Job launchCoroutine$default(CoroutineScope scope, CoroutineContext context, Function<?> block,
                                              Function2<? super Throwable, ? super Continuation<? super Unit>, ?> onError, int mask) {
        return launch(scope, context, block, onError, mask);
    }

    /** Rethrows the failure a suspend lambda was resumed with. */
    public static void throwOnFailure(Object result) {
        // Returns normally for a success value, such as the Unit the handlers pass in. Throws the
        // exception held by a Result failure.
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        throwOnFailure(result);
    }

    /** The activity's content view, the parent the Snackbars are shown on. */
    public static View getRootView(Activity activity) {
        // android.R.id.content is the framework container that holds the layout set with
        // setContentView.
        return activity.findViewById(android.R.id.content);
    }

    public static View rootView(Activity activity) {
        return getRootView(activity);
    }

    public static View findRootView(Activity activity) {
        return getRootView(activity);
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void show(View view) {
        visible(view);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void hide(View view) {
        gone(view);
    }

    public static String formatDate(long millis) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps ASCII digits, and with fixed field widths the text sorts in time order.
        // The device's default time zone applies.
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(new Date(millis));
    }

    public static boolean isValidPhoneNumber(String number) {
        // matches() requires the whole string to fit Patterns.PHONE, not just part of it.
        return Patterns.PHONE.matcher(number).matches();
    }

    /**
     * The file behind uri with its path: a file URI as it is, any other content copied into the
     * cache folder. Null when it cannot be read.
     */
    public static Pair<File, String> uriToFile(Context context, Uri uri) {
        // A file URI is returned as its path without checking that the file exists.
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            return new Pair<>(file, file.getAbsolutePath());
        }
        // Any other scheme is copied to a cache file named after the current time. The name always
        // ends in .jpg, whatever the content is.
        File file = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream input = context.getContentResolver().openInputStream(uri);
             OutputStream output = new FileOutputStream(file)) {
            // openInputStream may return null. try-with-resources skips closing a null resource.
            if (input == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int read; (read = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // Any IOException, including FileNotFoundException from openInputStream, gives null.
            return null;
        }
        return new Pair<>(file, file.getAbsolutePath());
    }

    /** Hilt's activity view model factory around the activity's default one. */
    public static ViewModelProvider.Factory createViewModelFactory(ComponentActivity activity,
                                                                   ViewModelProvider.Factory delegateFactory) {
        // Hilt builds the activity's factory and is given delegateFactory to use with it.
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory wrap(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return createViewModelFactory(activity, delegateFactory);
    }

    public static <T> T getEntryPoint(Object component, Class<T> entryPoint) {
        // Returns component viewed as the entry point interface, as Hilt's EntryPoints.get does.
        return EntryPoints.get(component, entryPoint);
    }

    public static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        // When expression is false, this throws IllegalStateException with the template filled in
        // from the arguments.
        Preconditions.checkState(expression, errorMessageTemplate, errorMessageArgs);
    }
}
