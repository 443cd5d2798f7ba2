// Stand-in for the billing SDK (com.obrinex.sadpurchase), which no registry serves: called members only.
// There is no store behind it, so it answers unpaid: a restore finds no purchase and a purchase does not
// complete. Products are built from the requests it is given, priced from the system property
// "sadpurchase.price.KEY" (default "$4.99"), which a run can change.
package com.obrinex.sadpurchase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.obrinex.sadpurchase.structs.ProductRequest;
import com.obrinex.sadpurchase.structs.PurchaseProduct;
import com.obrinex.sadpurchase.structs.PurchaseStatus;
import java.util.ArrayList;
import java.util.List;

public class PurchaseManager {
  private static PurchaseManager instance;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final List<PurchaseManagerObserver> observers = new ArrayList<>();
  private final List<PurchaseProduct> products = new ArrayList<>();
  /** What the store knows this user owns; nothing, as nobody can pay here. */
  final List<PurchaseStatus> owned = new ArrayList<>();

  private PurchaseManager() {}

  public static PurchaseManager getInstance(Activity activity) {
    if (instance == null) {
      instance = new PurchaseManager();
    }
    return instance;
  }

  public void setProductRequest(List<ProductRequest> requests) {
    products.clear();
    for (ProductRequest request : requests) {
      String price = System.getProperty("sadpurchase.price." + request.getKey(), "$4.99");
      products.add(new PurchaseProduct(request.getKey(), request.getProductId(), price));
    }
  }

  public void addObserver(PurchaseManagerObserver observer) {
    observers.add(observer);
  }

  public void removeObserver(PurchaseManagerObserver observer) {
    observers.remove(observer);
  }

  /** Sends the product list, then the purchases the store knows of. */
  public void restore() {
    List<PurchaseProduct> productList = new ArrayList<>(products);
    List<PurchaseStatus> statusList = new ArrayList<>(owned);
    handler.post(() -> {
      for (PurchaseManagerObserver observer : new ArrayList<>(observers)) {
        observer.updatePurchaseProduct(productList);
        observer.restoreDidComplete(statusList);
      }
    });
  }

  /** No store can take the payment: the purchase ends with an error (id 2, billing unavailable). */
  public void purchase(PurchaseProduct product) {
    PurchaseStatus status =
        new PurchaseStatus(PurchaseStatus.State.FAILED, false, new PurchaseStatus.Error(2));
    handler.post(() -> {
      for (PurchaseManagerObserver observer : new ArrayList<>(observers)) {
        observer.purchaseDidComplete(status);
      }
    });
  }
}
