package app.data.error;

import l.l.b.g;

public final
class DefaultErrorException extends Throwable
{
	public final String message;

	public
	DefaultErrorException(String errorMessage)
	{
		g.e(errorMessage, "errorMessage");

		message = errorMessage;
	}

	/**
	 * When bit 0 of mask is set, the fixed generic message is used. The errorMessage argument is
	 * ignored.
	 */
	public
	DefaultErrorException(String errorMessage, int mask)
	{
		this((mask & 1) != 0 ? "Something went wrong. Please try again later." : null);
	}

	@Override
	public
	String getMessage()
	{
		return message;
	}
}
