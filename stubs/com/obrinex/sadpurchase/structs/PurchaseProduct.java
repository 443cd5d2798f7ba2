// Stand-in for the billing SDK (com.obrinex.sadpurchase), which no registry serves: called members only.
package com.obrinex.sadpurchase.structs;

/** A product the store offers: the app's key, the store's name for it and its formatted price. */
public class PurchaseProduct {
  private final String key;
  private final String name;
  private final String price;

  public PurchaseProduct(String key, String name, String price) {
    this.key = key;
    this.name = name;
    this.price = price;
  }

  public String getKey() {
    return key;
  }

  public String getName() {
    return name;
  }

  public String getPrice() {
    return price;
  }

  @Override
  public String toString() {
    return key + " " + price;
  }
}
