// Stand-in for androidx.viewbinding (Android Gradle Plugin's view binding runtime), which no registry
// here serves: only the members the generated bindings call.
package androidx.viewbinding;

import android.view.View;

/** A generated binding of one layout: its root view and the views it names. */
public interface ViewBinding {
  View getRoot();
}
