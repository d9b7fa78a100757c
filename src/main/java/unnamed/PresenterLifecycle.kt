package unnamed

import androidx.lifecycle.LifecycleObserver

/** A room presenter that follows its activity's lifecycle (BaseP detaches its view on destroy). */
interface PresenterLifecycle : LifecycleObserver
