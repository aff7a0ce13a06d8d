package app.data.error;

import l.l.b.g;

/**
 * Throwable carrying a required message, which getMessage returns as is.
 */
public final
class ErrorMessageException extends Throwable
{
	public final String message;

	public
	ErrorMessageException(String errorMessage)
	{
		g.e(errorMessage, "errorMessage");

		message = errorMessage;
	}

	@Override
	public
	String getMessage()
	{
		return message;
	}
}
