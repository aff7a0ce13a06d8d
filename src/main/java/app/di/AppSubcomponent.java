package app.di;

import app.base.MainActivityAware;
import app.presentation.owner.listeners.LoginInjector;

 /**
  * Abstract type gathering several injector interfaces; it declares no members of its own.
  */
 public abstract class AppSubcomponent implements MainActivityAware ,LoginInjector,j.a.a.c.b.a,j.a.a.c.c.f.a,j.a.b.a {

}
