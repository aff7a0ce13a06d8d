package app.util.coroutine

/**
 * Any throwable from block goes to onError, including cancellation; nothing is rethrown.
 */
suspend fun launchCatchErrorCoroutine(
	block: suspend () -> Unit,
	onError:suspend (Throwable) -> Unit
) {
	try {
		block()
	}catch (e:Throwable){
		try {
			onError(e)
		}catch (e1:Throwable){
			// failures inside the error handler are ignored
		}
	}
}
