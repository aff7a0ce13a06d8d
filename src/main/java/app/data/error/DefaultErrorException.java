package app.data.error;

import kotlin.jvm.internal.Intrinsics;

public final
class DefaultErrorException extends Throwable
{
	public final String message;

	public
	DefaultErrorException(String errorMessage)
	{
		Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

		message = errorMessage;
	}

	public
	DefaultErrorException()
	{
		this(null, 1);
	}

	/**
	 * When bit 0 of mask is set, the fixed generic message is used in place of the errorMessage
	 * argument; otherwise errorMessage is kept.
	 */
	public
	DefaultErrorException(String errorMessage, int mask)
	{
		this((mask & 1) != 0 ? "Something went wrong. Please try again later." : errorMessage);
	}

	@Override
	public
	String getMessage()
	{
		return message;
	}
}
