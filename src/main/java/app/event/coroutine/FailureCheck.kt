package app.event.coroutine

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/*
 * The helpers the event screens call as FailureCheckKt or as top-level functions; each one
 * delegates to CoroutineUtils.
 */

fun getRootView(activity: Activity): View = CoroutineUtils.getRootView(activity)

fun formatDate(millis: Long): String = CoroutineUtils.formatDate(millis)

/**
 * The JVM name is what callers link against; context and mask behave as in CoroutineUtils.launch.
 */
@JvmName("launchSafely\$default")
fun launchSafely(
    scope: CoroutineScope,
    context: CoroutineContext?,
    block: Function<*>,
    onError: Function2<Throwable, Continuation<Unit>, Any?>,
    mask: Int
): Job = CoroutineUtils.launchSafely(scope, context, block, onError, mask)

/**
 * GONE, so the bar also gives up its layout space.
 */
fun hideProgress(progressBar: ProgressBar) = CoroutineUtils.hide(progressBar)

fun show(view: View) = CoroutineUtils.show(view)

fun hide(view: View) = CoroutineUtils.hide(view)

/** The file behind uri and its path, or null when it cannot be read. */
fun Context.getFileFromUri(uri: Uri): Pair<File, String>? = CoroutineUtils.uriToFile(this, uri)
