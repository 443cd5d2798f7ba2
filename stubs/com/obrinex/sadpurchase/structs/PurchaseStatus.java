// Stand-in for the billing SDK (com.obrinex.sadpurchase), which no registry serves: called members only.
package com.obrinex.sadpurchase.structs;

/** The store's answer for one product: its state, whether it runs in a trial period, and the error. */
public class PurchaseStatus {
  public enum State { PURCHASED, FAILED }

  /** Why a purchase did not complete; id 1 is the user's cancel. */
  public static class Error {
    private final int errorId;

    public Error(int errorId) {
      this.errorId = errorId;
    }

    public int getErrorId() {
      return errorId;
    }
  }

  private final State state;
  private final boolean trialPeriod;
  private final Error error;

  public PurchaseStatus(State state, boolean trialPeriod, Error error) {
    this.state = state;
    this.trialPeriod = trialPeriod;
    this.error = error;
  }

  public State getState() {
    return state;
  }

  public boolean isTrialPeriod() {
    return trialPeriod;
  }

  /** Null when the state is PURCHASED. */
  public Error getError() {
    return error;
  }
}
