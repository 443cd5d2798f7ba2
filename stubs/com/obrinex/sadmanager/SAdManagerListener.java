// Stand-in for the ad service SDK (com.obrinex.sadmanager), which no registry serves: called members only.
package com.obrinex.sadmanager;

import android.view.View;
import java.util.List;
import java.util.Map;

/** Events of the ad service, delivered on the main thread. */
public interface SAdManagerListener {
  void standardBannerCloseButtonClicked();

  void rewardedVideoWillAppear();

  void rewardedVideoIsReadyToShow();

  void rewardedVideoIsFailedToShow(RuntimeException e);

  void rewardedVideoDidDisappear(boolean isRewardedVideoEnded);

  void nativeContentWillAppear(String contentId);

  void nativeContentNeedClose(String contentId);

  void nativeContentIsReadyToShow(List<String> contentIds);

  void nativeContentDidDisappear(String contentId);

  void nativeCloseButtonClicked(String contentId);

  void fullScreenContentWillAppear(String contentId, String contentSource);

  void fullScreenContentDidDisappear(String contentSource);

  void contentViewIsFailedToShow(String contentId, RuntimeException e);

  void contentIsReady(List<Map<String, Map<String, Object>>> list);

  void standardBannerIsReadyToShow(View view, Map<String, Object> parameters);
}
