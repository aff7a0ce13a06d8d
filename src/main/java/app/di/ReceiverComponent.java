package app.di;

/**
 * Abstract type combining two interfaces; it declares no members of its own.
 */
public abstract  class ReceiverComponent implements j.a.a.c.b.d.b,j.a.b.a{

}
