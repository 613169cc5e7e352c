/*
 * onSuccess casts the result to SessionData, so any other type throws ClassCastException; the
 * constructor keeps neither argument.
 */
package com.lanbetec.duplicates;

public final class ResultCallback implements SuccessListener
{
  public ResultCallback(final SessionStore sessionStore, final ErrorListener errorListener)
  {

  }

  @Override
  public final void onSuccess(final Object result)
  {
    final SessionData responseModel = (SessionData) result;
  }
}
