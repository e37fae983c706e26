/*
 * Integer ids for binding variables. setVariable compares against them, for example viewModel 28,
 * and onFieldChange treats _all, which is 0, as a change to the whole observed object.
 */
package main.smart.gaoyou;

/** Binding variable ids of the app's layouts. */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int handler = 9;

  public static final int lis = 13;

  public static final int topAdapter = 23;

  public static final int vm = 25;

  public static final int entity = 27;

  public static final int viewModel = 28;

  public static final int record = 29;

  public static final int poiAdapter = 30;
}
