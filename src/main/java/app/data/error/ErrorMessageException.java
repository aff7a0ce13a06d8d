/*
 * Throwable whose getMessage returns the non-null message given to its constructor, kept in its
 * own public field.
 */
package app.data.error;

import kotlin.jvm.internal.Intrinsics;

public final
class ErrorMessageException extends Throwable
{
	public final String message;

	public
	ErrorMessageException(String errorMessage)
	{
		Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

		message = errorMessage;
	}

	@Override
	public
	String getMessage()
	{
		return message;
	}
}
