package app.di;

import app.base.FragmentInjector;

 /**
  * Abstract type combining FragmentInjector with other interfaces; it declares no members of its
  * own.
  */
 public abstract class ServiceComponent implements FragmentInjector,j.a.a.c.b.b,j.a.b.a {

}
