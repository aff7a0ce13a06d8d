package com.elteren.aim.presentation.base

import app.util.coroutine.launchCatchErrorCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches block in this scope; any throwable from it goes to onError instead of the scope (see
 * launchCatchErrorCoroutine). The one launcher every view model uses.
 */
fun CoroutineScope.launchCatching(
    block: suspend () -> Unit,
    onError: suspend (Throwable) -> Unit
): Job = launch { launchCatchErrorCoroutine(block, onError) }
