/*
 * Single-method callback that delivers an integer code and an arbitrary result object.
 */
package org.torvivan.phone;

public interface ResultCallback
{
  public void onResult(int what, Object obj);
}
