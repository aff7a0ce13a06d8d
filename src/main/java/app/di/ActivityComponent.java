package app.di;

/**
 * Abstract type combining several component interfaces; it declares no members of its own.
 */
public abstract class ActivityComponent implements j.a.a.b.a, j.a.a.c.c.a.a_2, j.a.a.c.c.c.c_2,j.a.b.a  {

}
