package app.data.error;

import kotlin.jvm.internal.Intrinsics;

public final
class NoConnectionException extends Throwable
{
	public final String message;

	public
	NoConnectionException(String customMessage)
	{
		Intrinsics.checkNotNullParameter(customMessage, "customMessage");

		message = customMessage;
	}

	public
	NoConnectionException()
	{
		this(null, 1);
	}

	/**
	 * When bit 0 of mask is set, the fixed no-connection message is used in place of the
	 * customMessage argument; otherwise customMessage is kept.
	 */
	public
	NoConnectionException(String customMessage, int mask)
	{
		this((mask & 1) != 0 ? "No internet connection. Make sure that Wi-fi or cellular mobile data is turn on, then try again." : customMessage);
	}

	@Override
	public
	String getMessage()
	{
		return message;
	}
}
