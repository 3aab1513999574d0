package com.valtaza.endic.lib;

/**
 * Binding resource ids of this module. No layout declares a variable, so only _all exists.
 */
public class BR {
  public static final int _all = 0;
}
