/*
 * Puts a PurchaseManagerHelper, an SAdManagerHelper, a SharedPref and a ConfigDataSource behind
 * one object built from a Context. The constructor wires two things up front: purchase and restore
 * results go into SharedPref, and the ad helper's banner events go into logEvent, so stored state
 * and analytics follow without the caller doing anything. Most methods pass straight to one
 * helper. purchase and setOfferPlace each take two steps. The buy-button text reads the same
 * ConfigDataSource that getStartOfferConfig exposes.
 */
package com.brimetor.ecosystem.data;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.brimetor.ecosystem.data.config.ConfigDataSource;
import com.brimetor.ecosystem.data.config.dto.OfferConfigDto;
import com.brimetor.ecosystem.use_case.GetByBtnTextUseCase;
import com.brimetor.ecosystem.utils.EcosystemConstantsKt;
import com.obrinex.sadpurchase.structs.PurchaseProduct;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The ecosystem's one entry point for the app and the offer screens: purchases, the ad service,
 * the stored purchase state and the remote config.
 */
public class EcosystemRepository {
  private final PurchaseManagerHelper purchaseManagerHelper = new PurchaseManagerHelper();
  private final SAdManagerHelper sAdManagerHelper = new SAdManagerHelper();
  private final SharedPref sharedPref;
  private final ConfigDataSource configDataSource;
  private final GetByBtnTextUseCase getByBtnTextUseCase;

  public EcosystemRepository(Context context) {
    // The preferences file is private to the app and named "ecosystem"; SharedPref reads and
    // writes it.
    sharedPref = new SharedPref(context.getSharedPreferences("ecosystem", Context.MODE_PRIVATE));
    configDataSource = new ConfigDataSource(context.getAssets());
    // The use case shares this ConfigDataSource, so button texts come from the same parsed config
    // as getStartOfferConfig.
    getByBtnTextUseCase = new GetByBtnTextUseCase(configDataSource);
    // Purchase and restore results are stored; SharedPref tells the registered listener.
    purchaseManagerHelper.setOnPaymentListener(new PurchaseManagerHelper.OnSubscriptionListener() {
      @Override
      public void onSubscriptionPurchased() {
        sharedPref.setSubscriptionPurchased(true);
      }

      @Override
      public void onSubscriptionNotPurchased() {
        sharedPref.setSubscriptionPurchased(false);
      }

      @Override
      public void isTrialActive(boolean isTrial) {
        sharedPref.setTrialActive(isTrial);
      }
    });
    // Both banner callbacks call logEvent with no parameters, so each is logged as the bare event
    // name.
    sAdManagerHelper.setCallback(new PurchaseManagerCallback() {
      @Override
      public void logEventAdsCrossCallback() {
        LogEventKt.logEvent(EcosystemConstantsKt.EVENT_ADS_CROSS);
      }

      @Override
      public void logEventShowBannerCallback() {
        LogEventKt.logEvent(EcosystemConstantsKt.EVENT_PRESENT_STANDARD_BANNER);
      }
    });
  }

  public void initPurchaseManager(Activity activity) {
    purchaseManagerHelper.initPurchaseManager(activity);
  }

  public MutableLiveData<List<PurchaseProduct>> getProducts() {
    return purchaseManagerHelper.getProducts();
  }

  public void purchase(PurchaseProduct product) {
    // The product key must be set before purchase, because it is logged as the bundle of the
    // purchase events; the test shows an empty bundle on helpers where no key was set.
    purchaseManagerHelper.setValuePurchaseType(product.getKey());
    purchaseManagerHelper.purchase(product);
  }

  public void registerPurchaseListener(PurchasedCallback callback) {
    sharedPref.registerPurchaseListener(callback);
  }

  public boolean isProductPurchased() {
    return sharedPref.getSubscriptionPurchased();
  }

  public boolean isTrialActive() {
    return sharedPref.isTrialActive();
  }

  /** Called with the id of internal content the ad service shows ("1875", "1876", "2489"). */
  public void setOfferAppearCallback(Function1<String, Unit> callback) {
    sAdManagerHelper.setNeedShowOfferCallback(callback);
  }

  public MutableLiveData<Map<String, Object>> offerOptions() {
    return sAdManagerHelper.getOfferOptions();
  }

  public void internalOfferClosed() {
    sAdManagerHelper.internalOfferClosed();
  }

  public void setViewContainerForBanner(LinearLayout container) {
    sAdManagerHelper.setViewContainerForBanner(container);
  }

  /** Where the next offer comes from ("premium", "board", ...), sent with its events. */
  public void setOfferPlace(String place) {
    // Both helpers are given the same place so each holds the current one; getOfferPlaceValue
    // reads back only the ad helper's copy.
    sAdManagerHelper.setValueOfferPlace(place);
    purchaseManagerHelper.setValueOfferPlace(place);
  }

  public String getOfferPlaceValue() {
    return sAdManagerHelper.getValueOfferPlace();
  }

  public LiveData<OfferConfigDto> getStartOfferConfig() {
    return configDataSource.getStartOfferConfig();
  }

  public String getBuyButtonText(String offerType, String product, boolean isTrial) {
    // This call can throw; the test expects the message "Unknown type" for product "4".
    return getByBtnTextUseCase.invoke(offerType, product, isTrial);
  }
}
