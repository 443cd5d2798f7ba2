// Stand-in for the billing SDK (com.obrinex.sadpurchase), which no registry serves: called members only.
package com.obrinex.sadpurchase;

import com.obrinex.sadpurchase.structs.PurchaseProduct;
import com.obrinex.sadpurchase.structs.PurchaseStatus;
import java.util.List;

/** Answers of the store, delivered on the main thread. */
public interface PurchaseManagerObserver {
  void purchaseDidComplete(PurchaseStatus purchaseStatus);

  void updateStatusDidComplete(List<PurchaseStatus> purchaseStatusList);

  void updatePurchaseProduct(List<PurchaseProduct> purchaseProductList);

  void restoreDidComplete(List<PurchaseStatus> purchaseStatusList);
}
