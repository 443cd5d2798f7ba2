// Stand-in for the ad service SDK (com.obrinex.sadmanager), which no registry serves: called members only,
// with no ad network behind it. It keeps the listeners and the app's internal content handler and shows a
// banner in the container it is given. A run plays the service's part with showInternalContent and
// readyStandardBanner.
package com.obrinex.sadmanager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SadManager {
  /** The app's handler for content it shows itself; true when it took the content. */
  public interface InternalContentHandler {
    boolean handle(String contentId, Map<String, Object> options);
  }

  private static final List<SAdManagerListener> listeners = new ArrayList<>();
  private static InternalContentHandler internalContentHandler;
  private static String shownContentId;

  private SadManager() {}

  public static void addSAdManagerListener(SAdManagerListener listener) {
    listeners.add(listener);
  }

  public static void setInternalContent(InternalContentHandler handler) {
    internalContentHandler = handler;
  }

  /** Hands the content to the app's handler, as the service does when it decides to show it. */
  public static boolean showInternalContent(String contentId, Map<String, Object> options) {
    if (internalContentHandler == null || !internalContentHandler.handle(contentId, options)) {
      return false;
    }
    shownContentId = contentId;
    return true;
  }

  /** The internal content on screen, or null. */
  public static String getShownContentId() {
    return shownContentId;
  }

  public static void closeInternalContent() {
    shownContentId = null;
  }

  /** Tells the listeners that a banner is ready, as the service does once one has loaded. */
  public static void readyStandardBanner(View banner, Map<String, Object> parameters) {
    for (SAdManagerListener listener : new ArrayList<>(listeners)) {
      listener.standardBannerIsReadyToShow(banner, parameters);
    }
  }

  /** Shows the banner in the container, with a close button that removes it and tells the listeners. */
  public static void presentStandardBannerWithParameters(
      View banner, LinearLayout container, Map<String, Object> parameters) {
    if (banner.getParent() != null) {
      ((ViewGroup) banner.getParent()).removeView(banner);
    }
    container.removeAllViews();
    container.addView(banner);
    Button close = new Button(container.getContext());
    close.setText("×");
    close.setOnClickListener(view -> {
      container.removeAllViews();
      for (SAdManagerListener listener : new ArrayList<>(listeners)) {
        listener.standardBannerCloseButtonClicked();
      }
    });
    container.addView(close);
  }
}
