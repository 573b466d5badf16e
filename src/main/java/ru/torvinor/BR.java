/*
 * Integer ids for bindable property names; zero stands for all properties.
 */
package ru.torvinor;

public class BR {
  public static final int _all = 0;

  public static final int buildConfig = 1;

  public static final int viewModel = 2;
}
