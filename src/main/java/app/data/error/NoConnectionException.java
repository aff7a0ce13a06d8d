package app.data.error;

import l.l.b.g;

public final
class NoConnectionException extends Throwable
{
	public final String message;

	public
	NoConnectionException(String customMessage)
	{
		g.e(customMessage, "customMessage");

		message = customMessage;
	}

	/**
	 * When bit 0 of mask is set, the fixed no-connection message is used. The customMessage
	 * argument is ignored.
	 */
	public
	NoConnectionException(String customMessage, int mask)
	{
		this((mask & 1) != 0 ? "No internet connection. Make sure that Wi-fi or cellular mobile data is turn on, then try again." : null);
	}

	@Override
	public
	String getMessage()
	{
		return message;
	}
}
