package app.error.base;

/**
 * Empty class with no fields or behaviour.
 */
public final
class ErrorPlaceholder
{
}
